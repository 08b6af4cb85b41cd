/*
 * Exercises the Apps carousel: where it starts, how taps on the radio buttons and direct page
 * jumps move it, how the centre page is drawn at full size and its neighbours at 0.7, and how an
 * entry's launch button and web view open its link. Pages are looked up by the
 * "android:switcher:<pager id>:<position>" tag that the support library's FragmentPagerAdapter
 * gives its fragments, so only pages the pager keeps alive can be checked. The main looper is
 * drained after each step because page changes and fragment work are posted to it.
 */
package com.p66.hrmobileconnect.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AppsMain openApps() {
		// visible() attaches the window so the pager is measured and laid out and creates its
		// pages; page() relies on those fragments existing.
		AppsMain apps = Robolectric.buildActivity(AppsMain.class).setup().visible().get();
		idle();
		return apps;
	}

	private static View page(AppsMain apps, int position) {
		return apps.getSupportFragmentManager().findFragmentByTag("android:switcher:" + apps.pager.getId() + ":" + position).getView();
	}

	private static String title(AppsMain apps, int position) {
		return ((TextView) page(apps, position).findViewById(R.id.TxtView1)).getText().toString();
	}

	@Test
	public void carouselOpensInTheMiddleAndFollowsSwipesAndRadios() {
		AppsMain apps = openApps();
		// AppsMain starts at 2500 / 2 = 1250, the middle of the range, and that position shows
		// entry 0.
		assertEquals(1250, apps.pager.getCurrentItem());
		assertEquals("Aetna Health Mobile", title(apps, 1250));
		assertEquals(1f, page(apps, 1250).findViewById(R.id.root).getScaleX(), 0.001);
		// The page to the right of the centre is drawn shrunk from the start, before any move.
		assertEquals(0.7f, page(apps, 1251).findViewById(R.id.root).getScaleX(), 0.001);

		RadioGroup radios = apps.findViewById(R.id.pagerid);
		// a tap jumps straight to its page at full size and shrinks the middle page it left
		apps.findViewById(R.id.radio2).performClick();
		idle();
		assertEquals(1251, apps.pager.getCurrentItem());
		assertEquals(1f, page(apps, 1251).findViewById(R.id.root).getScaleX(), 0.001);
		assertEquals(0.7f, page(apps, 1250).findViewById(R.id.root).getScaleX(), 0.001);

		// a page one round away shows entry 1 too: the radio check that follows must not move it
		apps.pager.setCurrentItem(1276, false);
		idle();
		assertEquals("Alex", title(apps, 1276));
		// The indicator shows the entry index, 1276 mod 25 = 1, matching the checked radio2.
		assertEquals(1, apps.pageIndicatorView.getSelection());
		assertEquals(R.id.radio2, radios.getCheckedRadioButtonId());
		assertEquals(1276, apps.pager.getCurrentItem());
		assertEquals(1f, page(apps, 1276).findViewById(R.id.root).getScaleX(), 0.001);
		assertEquals(0.7f, page(apps, 1277).findViewById(R.id.root).getScaleX(), 0.001);

		// radio5 is index 4, so the jump lands on 1250 + 4 = 1254, and both neighbours 1253 and
		// 1255 must be shrunk.
		apps.findViewById(R.id.radio5).performClick();
		idle();
		assertEquals(1254, apps.pager.getCurrentItem());
		assertEquals("Bright Horizons", title(apps, 1254));
		assertEquals(4, apps.pageIndicatorView.getSelection());
		assertEquals(1f, page(apps, 1254).findViewById(R.id.root).getScaleX(), 0.001);
		assertEquals(0.7f, page(apps, 1253).findViewById(R.id.root).getScaleX(), 0.001);
		assertEquals(0.7f, page(apps, 1255).findViewById(R.id.root).getScaleX(), 0.001);
	}

	@Test
	public void launchOpensTheEntryLinkOnlineAndWarnsOffline() {
		AppsMain apps = openApps();
		MainActivity.setNetworkstatus(true);
		// Page 1251 holds entry 1, whose link is a web address, and 1250 entry 0, whose link is a
		// store address, so both kinds of launch are checked.
		page(apps, 1251).findViewById(R.id.launch).performClick();
		Intent alex = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, alex.getAction());
		assertEquals("https://www.myalex.com/p66", alex.getDataString());
		page(apps, 1250).findViewById(R.id.launch).performClick();
		assertEquals("market://details?id=com.aetna.aetnahealth", shadowOf(apps).getNextStartedActivity().getDataString());

		MainActivity.setNetworkstatus(false);
		page(apps, 1251).findViewById(R.id.launch).performClick();
		assertEquals("Internet not available!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Offline the click only shows the dialog and starts nothing.
		assertNull(shadowOf(apps).getNextStartedActivity());
	}

	@Test
	public void webviewLoadsTheSiteOfItsKeyAndOpensItOutside() {
		// The key extra picks both the title shown and the site loaded.
		AppsWebview alex = Robolectric.buildActivity(AppsWebview.class, new Intent().putExtra("key", "ALEX")).setup().get();
		assertEquals("Alex", ((TextView) alex.findViewById(R.id.apptitle)).getText().toString());
		assertEquals("https://www.myalex.com/p66", shadowOf((WebView) alex.findViewById(R.id.appswebView)).getLastLoadedUrl());
		// The open-outside button asks first; the positive button confirms, and after the looper
		// drains, the started intent carries the same address.
		alex.findViewById(R.id.ebrowser).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("https://www.myalex.com/p66", shadowOf(alex).getNextStartedActivity().getDataString());

		// A second key runs the same confirm-then-open path and must give an ACTION_VIEW for its
		// own site.
		AppsWebview vsp = Robolectric.buildActivity(AppsWebview.class, new Intent().putExtra("key", "VSP")).setup().get();
		assertEquals("VSP", ((TextView) vsp.findViewById(R.id.apptitle)).getText().toString());
		vsp.findViewById(R.id.ebrowser).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent open = shadowOf(vsp).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://www.vsp.com", open.getDataString());
	}
}
