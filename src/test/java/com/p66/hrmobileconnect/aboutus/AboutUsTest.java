/*
 * Drives the About Us tab inside the real tab host: opening it, its social button online and
 * offline, its menu and video buttons, and the swipes that move to neighbouring tabs. Menus and
 * swipes are fired by calling the listeners Robolectric recorded, so no layout or real touch
 * dispatch is needed. The second test builds the page's web view on its own from a key extra.
 */
package com.p66.hrmobileconnect.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.MainTabhost;
import com.p66.hrmobileconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

	/**
	 * Clicking the anchor opens its popup; the newest popup's listener is then called with the
	 * wanted item, as a tap on that entry would.
	 */
	private static void clickMenu(View anchor, int item) {
		anchor.performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
	}

	/**
	 * Sends one down and one up event straight to the layout's touch listener, moved dx pixels
	 * sideways and none vertically; 300 is above ActivitySwipeMotion's 100 pixel minimum, so each
	 * call counts as a swipe.
	 */
	private static void swipe(View layout, float dx) {
		View.OnTouchListener listener = shadowOf(layout).getOnTouchListener();
		listener.onTouch(layout, MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 200, 200, 0));
		listener.onTouch(layout, MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 200 + dx, 200, 0));
	}

	@Test
	public void aboutUsOpensSocialPagesTermsAndSwitchesTabs() {
		MainTabhost tabs = Robolectric.buildActivity(MainTabhost.class).setup().get();
		MainTabhost.tabHost.setCurrentTab(4);
		Activity about = tabs.getLocalActivityManager().getCurrentActivity();
		assertTrue(about instanceof AboutUsMain);
		// The screen logs its analytics event when created, which shows the tab was really shown.
		assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("About_Us_Screen")));

		// The network flag is static on MainActivity, so it is set directly instead of faking
		// connectivity.
		MainActivity.setNetworkstatus(true);
		about.findViewById(R.id.btn_twitter).performClick();
		Intent social = shadowOf(about).getNextStartedActivity();
		assertEquals(AboutUsWebview.class.getName(), social.getComponent().getClassName());
		assertEquals("twitter", social.getStringExtra("key"));
		MainActivity.setNetworkstatus(false);
		about.findViewById(R.id.btn_twitter).performClick();
		assertEquals("Mobile Data is Turned Off", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Null proves the offline click showed only the dialog and started nothing.
		assertNull(shadowOf(about).getNextStartedActivity());

		clickMenu(about.findViewById(R.id.aboutusinfo), R.id.ONE);
		assertEquals(AboutUsTermsandConditions.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		about.findViewById(R.id.resize).performClick();
		assertEquals(AboutUsVideo.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

		View layout = about.findViewById(R.id.relLayout_AboutUs);
		// dx 300 gives downX - upX = -300, a right swipe, which moves from tab 4 to tab 3; dx -300
		// is a left swipe and wraps from the last tab, 4, to tab 0.
		swipe(layout, 300);
		assertEquals(3, MainTabhost.tabHost.getCurrentTab());
		// Reset so the second swipe starts from the same tab as the first.
		MainTabhost.tabHost.setCurrentTab(4);
		swipe(layout, -300);
		assertEquals(0, MainTabhost.tabHost.getCurrentTab());
	}

	@Test
	public void webviewLoadsThePageOfItsKeyAndOpensItOutside() {
		AboutUsWebview page = Robolectric.buildActivity(AboutUsWebview.class, new Intent().putExtra("key", "linkedin")).setup().get();
		// The key extra picks the page; the same address must be both loaded in the view and
		// handed out by the menu's open-outside item.
		String link = "https://www.linkedin.com/company/examplecompany";
		assertEquals(link, shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
		clickMenu(page.findViewById(R.id.ebrowser), R.id.TWO);
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(link, open.getDataString());
	}
}
