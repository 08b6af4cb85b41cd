/*
 * Checks the launch path end to end: the package's launcher activity, found through the package
 * manager rather than by name, is run, its delayed hand-off is waited out, and the tab host it
 * starts is then built from the intent it recorded. The static download flag on MainActivity links
 * the two screens, so the test sets it first and expects the splash to clear it.
 */
package com.p66.hrmobileconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabWidget;
import android.widget.TextView;

import com.p66.hrmobileconnect.resourcespage.ResourcespageMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherShowsSplashThenTabsOnHrWebsite() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// Set before the splash is built, so the later assert proves the splash resets it before
		// handing over.
		MainActivity.setResdownloaded(true);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		// Five seconds of simulated main-looper time runs any work the splash posted with a delay
		// up to that long, without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainTabhost.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertTrue(!MainActivity.isResdownloaded());

		// Robolectric records a started activity but does not launch it, so the tab host is built
		// here from that same intent.
		MainTabhost tabs = Robolectric.buildActivity(MainTabhost.class, next).setup().get();
		TabWidget widget = MainTabhost.tabHost.getTabWidget();
		String[] labels = {"HR Website", "Apps", "Featured", "Contacts", "About Us"};
		assertEquals(labels.length, widget.getTabCount());
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], ((TextView) widget.getChildTabViewAt(i).findViewById(R.id.TabTextView)).getText());
		// The first tab is current on start and its hosted activity is the resources page.
		assertEquals(0, MainTabhost.tabHost.getCurrentTab());
		assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof ResourcespageMain);
	}
}
