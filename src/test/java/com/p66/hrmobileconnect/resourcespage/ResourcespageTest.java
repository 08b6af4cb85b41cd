/*
 * Robolectric tests for the HR resources screen that build the activity or the whole tab host,
 * then call its WebViewClient, touch listener and dialogs directly and check loaded URLs, the
 * current tab and whether the activity finishes.
 */
package com.p66.hrmobileconnect.resourcespage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.p66.hrmobileconnect.MainTabhost;
import com.p66.hrmobileconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResourcespageTest {

	@Test
	public void onlineLoadsHrSiteAndSendsPdfLinksThroughTheViewer() {
		ResourcespageMain hr = Robolectric.buildActivity(ResourcespageMain.class).setup().get();
		WebView web = hr.findViewById(R.id.hrWebsiteWebview);
		assertEquals("https://hr.employer.example", shadowOf(web).getLastLoadedUrl());
		// The analytics class writes each event with Log.i, so ShadowLog sees the screen event as
		// the first entry under that tag.
		assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("HR_Website_Screen"));

		// True means the client handled the link itself, loading the PDF through the Google Docs
		// viewer instead.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://hr.employer.example/plan.pdf"));
		assertEquals("https://docs.google.com/gview?embedded=true&url=https://hr.employer.example/plan.pdf", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://hr.employer.example/pay");
		assertEquals("https://hr.employer.example/pay", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void swipesOnTheHrTabSwitchTabs() {
		MainTabhost tabs = Robolectric.buildActivity(MainTabhost.class).setup().get();
		// The tab host's LocalActivityManager returns the current tab's activity, which owns the
		// resources layout.
		View layout = tabs.getLocalActivityManager().getCurrentActivity().findViewById(R.id.relLayout_Resources);
		View.OnTouchListener swipe = shadowOf(layout).getOnTouchListener();
		// A drag from x 300 to x 100 moves left by 200 pixels and expects tab 3; the reverse drag
		// expects tab 1 even though tab 3 is now current.
		swipe.onTouch(layout, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		swipe.onTouch(layout, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
		assertEquals(3, MainTabhost.tabHost.getCurrentTab());
		swipe.onTouch(layout, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		swipe.onTouch(layout, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 100, 0));
		assertEquals(1, MainTabhost.tabHost.getCurrentTab());
	}

	@Test
	public void offlineWarnsAndBackAsksBeforeExit() {
		// No active network must be set before the activity is built, since the offline dialog is
		// checked right after setup.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ResourcespageMain hr = Robolectric.buildActivity(ResourcespageMain.class).setup().get();
		assertEquals("Internet not available!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		hr.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running queued main-thread work lets the click's handler finish the activity before
		// isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(hr.isFinishing());
	}
}
