/*
 * Covers the Contacts tab: the indexed list with letter headings, its search filter and side
 * index, the detail screen's dial, permission and add-contact actions, and the swipes that change
 * tabs. The list screen is opened with a tab bar height of 0 and made visible, so the side index
 * has a real height to share among its letters. Detail screens are reached as a user reaches them,
 * by clicking a row and replaying the intent the list started.
 */
package com.p66.hrmobileconnect.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.p66.hrmobileconnect.MainTabhost;
import com.p66.hrmobileconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A single-pointer event at (x, y) stamped with the current uptime.
	 */
	private static MotionEvent touch(int action, float x, float y) {
		return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
	}

	private static ContactsIndexTable openContacts() {
		ContactsIndexTable contacts = Robolectric.buildActivity(ContactsIndexTable.class,
				new Intent().putExtra("tabbarheight", 0)).setup().visible().get();
		idle();
		return contacts;
	}

	/**
	 * Heading rows are ContactsInfo too, titled with just their letter, as row 0, "A", shows.
	 */
	private static String title(ListView list, int row) {
		return ((ContactsInfo) list.getAdapter().getItem(row)).getTitle();
	}

	/** The filter publishes its result from its own thread. */
	private static void waitForCount(ListView list, int count) throws InterruptedException {
		// Polls at most 200 times, 10 ms apart, about two seconds in all, draining the main looper
		// each time so the published result reaches the adapter; the assert after fails if the
		// count never arrives.
		for (int i = 0; i < 200 && list.getAdapter().getCount() != count; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(count, list.getAdapter().getCount());
	}

	@Test
	public void directoryHasHeadingsSearchAndSideIndex() throws Exception {
		ContactsIndexTable contacts = openContacts();
		ListView list = contacts.findViewById(R.id.booksLV);
		int full = list.getAdapter().getCount();
		// A heading row precedes each letter's contacts, so the first contact is row 1.
		assertEquals("A", title(list, 0));
		assertEquals("Aetna - Medical Benefits & Claims", title(list, 1));

		EditText search = contacts.findViewById(R.id.inputsearch);
		View sideIndex = contacts.findViewById(R.id.sideIndex);
		search.setText("cross");
		// While filtered text is in place the list shrinks to the matches and the side index is
		// hidden; clearing the text restores the full count and shows it again.
		waitForCount(list, 2);
		assertEquals("Blue Cross Blue Shield - Medical Benefits and Claims", title(list, 0));
		assertEquals(View.INVISIBLE, sideIndex.getVisibility());
		search.setText("");
		waitForCount(list, full);
		assertEquals(View.VISIBLE, sideIndex.getVisibility());

		// letters A B C F G H I K M P R T V W Z: a tap on the centre of "K", the 8th
		LinearLayout letters = (LinearLayout) sideIndex;
		assertEquals("K", ((TextView) letters.getChildAt(7)).getText().toString());
		// Each letter has an equal share, so the centre of the eighth is height × 7.5 / count;
		// displayListItem turns y back into k = (int)(y / (height / count)). With 15 letters in
		// 600 pixels, y = 300, 300 / 40 = 7.5, so k = 7, the "K".
		float y = letters.getHeight() * 7.5f / letters.getChildCount();
		// dispatchTouchEvent goes through the real touch listener, which records the down position
		// and does not consume the events, so the up event becomes the click that calls
		// displayListItem.
		sideIndex.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, y));
		sideIndex.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, y));
		idle();
		assertEquals("K", ((TextView) contacts.findViewById(R.id.selectedIndex)).getText().toString());
		// The list scrolls to K's heading row, letterStarts.get(7) + 7, so the first visible row
		// is that heading.
		assertEquals("K", title(list, list.getFirstVisiblePosition()));
	}

	/**
	 * Builds the matching row's view through the adapter, clicks its name area, then replays the
	 * intent the click started to build the detail screen.
	 */
	private static ContactsDetails openDetails(ContactsIndexTable contacts, String name) {
		ListView list = contacts.findViewById(R.id.booksLV);
		for (int row = 0; ; row++) {
			if (title(list, row).equals(name)) {
				View view = list.getAdapter().getView(row, null, list);
				view.findViewById(R.id.nameLL).performClick();
				break;
			}
		}
		Intent open = shadowOf(contacts).getNextStartedActivity();
		return Robolectric.buildActivity(ContactsDetails.class, open).setup().get();
	}

	private static String text(ContactsDetails details, int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	@Test
	public void detailsShowNumbersAndCallAfterPermission() {
		ContactsIndexTable contacts = openContacts();
		ContactsDetails details = openDetails(contacts, "Benefits Center");
		assertEquals("Benefits Center", text(details, R.id.ctext));
		assertEquals("Primary No", text(details, R.id.name1));
		assertEquals("646-555-0102", text(details, R.id.num2));
		// This entry has two numbers, so the third number row is hidden.
		assertEquals(View.GONE, details.findViewById(R.id.contactdetail3).getVisibility());

		// Without the permission the first tap only requests CALL_PHONE; the call starts once
		// onRequestPermissionsResult reports it granted, and dials the number of the row pressed.
		details.findViewById(R.id.image2).performClick();
		assertEquals(Manifest.permission.CALL_PHONE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		details.onRequestPermissionsResult(1, new String[] {Manifest.permission.CALL_PHONE},
				new int[] {PackageManager.PERMISSION_GRANTED});
		Intent call = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:646-555-0102", call.getDataString());

		// The insert intent carries the name and the numbers present; with no third number there
		// is no tertiary phone extra.
		details.findViewById(R.id.addtocontact).performClick();
		Intent add = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, add.getAction());
		assertEquals("Benefits Center", add.getStringExtra(ContactsContract.Intents.Insert.NAME));
		assertEquals("800-555-0101", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));
		assertEquals("Secondary", add.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE));
		assertTrue(!add.hasExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE));
		// A tap on the description text also starts a dial intent.
		details.findViewById(R.id.textMssg1).performClick();
		assertEquals("tel:5555550100", shadowOf(details).getNextStartedActivity().getDataString());
	}

	@Test
	public void workersCompHasItsOwnLabelsAndItsFaxNeverDials() {
		// Granted up front, so each tap dials at once with no request step.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		ContactsDetails details = openDetails(openContacts(), "Workers Comp");
		// This entry uses its own labels for the three rows.
		assertEquals("P66 Employee", text(details, R.id.name1));
		assertEquals("OCIP Employee", text(details, R.id.name2));
		assertEquals("Fax", text(details, R.id.name3));
		assertEquals("866-555-0111", text(details, R.id.num3));
		// The fax row's tap starts nothing even with the permission, while the first row dials.
		details.findViewById(R.id.image3).performClick();
		assertEquals(null, shadowOf(details).getNextStartedActivity());
		details.findViewById(R.id.image1).performClick();
		assertEquals("tel:866-555-0109", shadowOf(details).getNextStartedActivity().getDataString());
	}

	/**
	 * Down at (200, 200) and up moved by (dx, dy); ActivitySwipeMotion compares |dx| with |dy| and
	 * ignores a winning move under 100 pixels.
	 */
	private static void swipe(View layout, float dx, float dy) {
		View.OnTouchListener listener = shadowOf(layout).getOnTouchListener();
		listener.onTouch(layout, touch(MotionEvent.ACTION_DOWN, 200, 200));
		listener.onTouch(layout, touch(MotionEvent.ACTION_UP, 200 + dx, 200 + dy));
	}

	@Test
	public void swipesSwitchTabsOnlyForLongHorizontalMoves() {
		// offline, so the Featured tab that a swipe opens downloads nothing
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainTabhost tabs = Robolectric.buildActivity(MainTabhost.class).setup().get();
		MainTabhost.tabHost.setCurrentTab(3);
		View layout = tabs.getLocalActivityManager().getCurrentActivity().findViewById(R.id.relLayout_Contacts);
		// (-300, 20): horizontal wins and downX - upX = 300 > 0, a left swipe from tab 3 to tab 4.
		// The listener stays the Contacts screen's, so the right swipe that follows moves relative
		// to tab 3 and lands on tab 2.
		swipe(layout, -300, 20);
		assertEquals(4, MainTabhost.tabHost.getCurrentTab());
		swipe(layout, 300, -20);
		assertEquals(2, MainTabhost.tabHost.getCurrentTab());
		ShadowLog.clear();
		// 40 beats 30 but is under 100, so no callback runs and nothing is logged.
		swipe(layout, 40, 30);
		assertTrue(ShadowLog.getLogsForTag("swipe").isEmpty());
		// Vertical wins: downY - upY = 300 > 0 calls onSwipeUp, and +300 calls onSwipeDown; both
		// only log, so the tab stays 2.
		swipe(layout, 20, -300);
		assertEquals("Swiping Up", ShadowLog.getLogsForTag("swipe").get(0).msg);
		swipe(layout, 20, 300);
		assertEquals("Swiping Down", ShadowLog.getLogsForTag("swipe").get(1).msg);
		assertEquals(2, MainTabhost.tabHost.getCurrentTab());
	}
}
