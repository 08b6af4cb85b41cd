/*
 * Tests the Featured news screens against a local feed served by the Feed helper, whose address is
 * handed to the screen through the featured.rss.url system property. Async tasks run on the
 * calling thread and are reset after each test, with the property cleared, so one test's feed
 * never reaches the next. The tests cover online download and storage, failure and offline
 * fallbacks, the detail and web view screens, both feed readers and the database's two tables.
 */
package com.p66.hrmobileconnect.fnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.R;
import com.p66.hrmobileconnect.resourcespage.ResourcesRssPhoto;
import com.p66.hrmobileconnect.resourcespage.ResourcesRssReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeaturedTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Built on the test application, whose storage Robolectric starts empty for each test, so
	 * counts begin at 0.
	 */
	private final FeaturedDatabaseHandler db = new FeaturedDatabaseHandler(app);

	@Before
	public void runTasksAtOnce() {
		// The background part of each AsyncTask runs at once on the calling thread; its result
		// still posts to the main looper, which openFeatured drains.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void reset() {
		ShadowPausedAsyncTask.reset();
		// Cleared so a test that passes null never reuses an earlier test's feed address.
		System.clearProperty("featured.rss.url");
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void offline() {
		// With no active network the connectivity manager reports no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private FeaturedMain openFeatured(String feedUrl) {
		// null leaves the property unset.
		if (feedUrl != null)
			System.setProperty("featured.rss.url", feedUrl);
		FeaturedMain main = Robolectric.buildActivity(FeaturedMain.class).setup().get();
		idle();
		return main;
	}

	private static AlertDialog dialog(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Item 0 becomes the headline and list row i shows item i + 1. Item 3's date is Feed.BAD_DATE
	 * and is shown unchanged; the other rows show a formatted date whose day follows from the row
	 * index.
	 */
	private static void assertShowsFeed(FeaturedMain main, int rows) {
		assertEquals("Title 0", text(main, R.id.headline));
		ListView list = main.findViewById(R.id.newsfeed);
		assertEquals(rows, list.getAdapter().getCount());
		for (int i = 0; i < rows; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals("Title " + (i + 1), ((TextView) row.findViewById(R.id.feeddesc)).getText().toString());
			String date = ((TextView) row.findViewById(R.id.feedtitle)).getText().toString();
			assertEquals(i + 1 == 3 ? Feed.BAD_DATE : "Oct 0" + (i + 2) + ", 2024", date);
		}
	}

	@Test
	public void onlineShowsHeadlineAndSixRowsAndStoresEveryItem() throws Exception {
		// Eight items fill the headline and six rows, but all eight are stored, the last with link
		// index 7.
		try (Feed feed = new Feed(Feed.rss(8))) {
			FeaturedMain main = openFeatured(feed.url());
			assertShowsFeed(main, 6);
			List<FeaturedRssItem> stored = db.getAllitems();
			assertEquals(8, stored.size());
			assertEquals("https://news.example/7", stored.get(7).getLink());
			// A successful download also sets the shared network flag.
			assertTrue(MainActivity.isNetworkstatus());
		}
	}

	@Test
	public void failedOrEmptyDownloadShowsErrorAndKeepsStoredItems() throws Exception {
		// Stored before the downloads; it must survive both failures.
		FeaturedRssItem kept = new FeaturedRssItem();
		kept.setTitle("Kept");
		db.additem(kept);
		// A feed with no items is reported as an error, like an unreachable address.
		try (Feed empty = new Feed(Feed.rss(0))) {
			openFeatured(empty.url());
			dialog("Error");
		}
		// The address is taken before close, so afterwards nothing answers at it and the download
		// fails to connect.
		Feed closed = new Feed("");
		String unreachable = closed.url();
		closed.close();
		openFeatured(unreachable);
		dialog("Error");
		// Neither failure clears or adds rows.
		assertEquals(1, db.getFeaturedItemsCount());
		assertEquals("Kept", db.getAllitems().get(0).getTitle());
	}

	@Test
	public void offlineWithoutStoredItemsClosesOnOk() {
		offline();
		// Offline with an empty table the screen shows "No Data Available !!", and OK finishes it.
		FeaturedMain main = openFeatured(null);
		press(dialog("No Data Available !!"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void offlineWithStoredItemsShowsThemOnOk() throws Exception {
		// The first, online open fills the database; the second, offline, finds stored items and
		// after OK shows them as a download would, leaving the network flag false.
		try (Feed feed = new Feed(Feed.rss(8))) {
			openFeatured(feed.url());
		}
		offline();
		FeaturedMain main = openFeatured(null);
		press(dialog("Internet not available !!"), DialogInterface.BUTTON_POSITIVE);
		assertShowsFeed(main, 6);
		assertTrue(!MainActivity.isNetworkstatus());
	}

	@Test
	public void headlineAndRowsOpenTheirDetailAndWebview() throws Exception {
		FeaturedMain main;
		try (Feed feed = new Feed(Feed.rss(8))) {
			main = openFeatured(feed.url());
		}
		// The headline opens the detail for position 0; list row 2 opens position 3, one more than
		// its row, because the headline takes item 0.
		main.findViewById(R.id.newsonimage).performClick();
		assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("position", -1));
		ListView list = main.findViewById(R.id.newsfeed);
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(FeaturedDetail.class.getName(), open.getComponent().getClassName());
		assertEquals(3, open.getIntExtra("position", -1));

		FeaturedDetail detail = Robolectric.buildActivity(FeaturedDetail.class, open).setup().get();
		assertEquals("Title 3", text(detail, R.id.text));
		assertEquals(Feed.BAD_DATE, text(detail, R.id.pubdate));
		detail.findViewById(R.id.email).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		// The share chooser wraps the send intent, whose text is the item's link.
		assertEquals("https://news.example/3", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		detail.findViewById(R.id.browser).performClick();
		// The browser button asks first; the positive button opens the link outside.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("https://news.example/3", shadowOf(detail).getNextStartedActivity().getDataString());
		detail.findViewById(R.id.readmore).performClick();
		Intent web = shadowOf(detail).getNextStartedActivity();
		assertEquals(FeaturedWebview.class.getName(), web.getComponent().getClassName());

		FeaturedWebview webview = Robolectric.buildActivity(FeaturedWebview.class, web).setup().get();
		WebView page = webview.findViewById(R.id.webnews);
		assertEquals("https://news.example/3", shadowOf(page).getLastLoadedUrl());
		// The page's client takes over mailto links: it returns true and starts an ACTION_VIEW for
		// the address instead of loading it in the view.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:hr@news.example"));
		Intent mail = shadowOf(webview).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:hr@news.example", mail.getDataString());
		webview.findViewById(R.id.browser).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// Menu item ONE shares the link through a chooser; item TWO opens it outside.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.ONE));
		chooser = shadowOf(webview).getNextStartedActivity();
		assertEquals("https://news.example/3", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.TWO));
		assertEquals("https://news.example/3", shadowOf(webview).getNextStartedActivity().getDataString());
	}

	@Test
	public void detailOfflineShowsConnectionErrorAndSettingsDialog() throws Exception {
		try (Feed feed = new Feed(Feed.rss(8))) {
			openFeatured(feed.url());
		}
		// With the static flag false and no feed reachable, the detail still shows item 1's
		// formatted date.
		MainActivity.setNetworkstatus(false);
		FeaturedDetail detail = Robolectric.buildActivity(FeaturedDetail.class, new Intent().putExtra("position", 1)).setup().get();
		assertEquals("Oct 02, 2024", text(detail, R.id.pubdate));
		// Read more offline shows a connection error and starts nothing; the browser button, once
		// confirmed, leads to a second dialog whose negative button opens wireless settings.
		detail.findViewById(R.id.readmore).performClick();
		dialog("Connection Error!");
		assertNull(shadowOf(detail).getNextStartedActivity());
		detail.findViewById(R.id.browser).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		press(dialog("Mobile Data is Turned Off"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(detail).getNextStartedActivity().getAction());
	}

	@Test
	public void readersReturnItemsInFeedOrderWithPhotos() throws Exception {
		try (Feed feed = new Feed(Feed.rss(8))) {
			// Items come back in feed order, item 3 keeping its unreadable date text unchanged.
			List<FeaturedRssItem> items = new FeaturedRssReader(feed.url()).getItems();
			assertEquals(8, items.size());
			assertEquals("Title 0", items.get(0).getTitle());
			assertEquals("Line one line two 5", items.get(5).getDescription());
			assertEquals(Feed.BAD_DATE, items.get(3).getPubdate());
			// The resources reader also collects one photo per item, both in its images field and
			// through getPhotos.
			ResourcesRssReader reader = new ResourcesRssReader(feed.url());
			assertEquals("https://news.example/7", reader.getItems().get(7).getLink());
			List<ResourcesRssPhoto> photos = reader.getPhotos();
			assertEquals(8, photos.size());
			for (int i = 0; i < 8; i++) {
				assertEquals("https://news.example/p" + i + ".jpg", reader.images.get(i).getPhoto());
				assertEquals("https://news.example/p" + i + ".jpg", photos.get(i).getPhoto());
			}
			String closed = feed.url();
			feed.close();
			// An unreachable feed makes getItems throw IOException rather than return an empty
			// list.
			try {
				new FeaturedRssReader(closed).getItems();
				throw new AssertionError("an unreachable feed must throw");
			} catch (java.io.IOException expected) {
			}
		}
	}

	@Test
	public void databaseStoresCountsAndClearsBothTables() {
		assertEquals(0, db.getFeaturedItemsCount());
		FeaturedRssItem item = new FeaturedRssItem();
		item.setTitle("News");
		item.setLink("https://news.example/n");
		item.setDescription("About it");
		item.setPubdate("today");
		item.setShorttitle("N");
		// The same item added twice gives two rows; nothing deduplicates.
		db.additem(item);
		db.additem(item);
		FeaturedRssItem read = db.getAllitems().get(1);
		assertEquals("https://news.example/n", read.getLink());
		assertEquals("About it", read.getDescription());
		assertEquals("today", read.getPubdate());
		assertEquals(2, db.getFeaturedItemsCount());

		// The resources table counts separately; its first row has id 1 and no image path until
		// updateimage, which returns 1 for the one row changed.
		db.addresitem(item);
		assertEquals(1, db.getResourcesItemsCount());
		assertNull(db.getresimagepath(1));
		assertEquals(1, db.updateimage(1, "/data/img1.png"));
		assertEquals("/data/img1.png", db.getresimagepath(1));
		FeaturedRssItem res = db.getAllresitems().get(0);
		assertEquals("News", res.getTitle());
		assertEquals("N", res.getShorttitle());
		assertEquals("https://news.example/n", res.getLink());

		// Each delete clears only its own table, so both are called to empty both.
		db.deleteitems();
		db.deleteresitems();
		assertEquals(0, db.getFeaturedItemsCount());
		assertEquals(0, db.getResourcesItemsCount());
	}
}
