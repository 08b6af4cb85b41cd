/*
 * Shows the HR website in an embedded WebView as one tab of the app's tab host, logs an analytics
 * screen event, and maps horizontal swipes to neighbouring tabs. onCreate checks connectivity,
 * records the result in shared MainActivity state, and then either configures and loads the
 * WebView or shows an offline alert. Back presses walk the WebView history before offering to
 * exit. The inner task downloads an RSS feed in the background, publishes the items and photos to
 * MainActivity, and replaces the stored items in the database with the first three.
 */
package com.p66.hrmobileconnect.resourcespage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.p66.hrmobileconnect.ActivitySwipeMotion;
import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.MainTabhost;
import com.p66.hrmobileconnect.R;
import com.p66.hrmobileconnect.fnews.FeaturedDatabaseHandler;
import com.p66.hrmobileconnect.fnews.FeaturedRssItem;

import java.util.List;

public class ResourcespageMain extends MainActivity {

	/**
	 * Assigned on the background thread and read in onPostExecute for the photos gathered during
	 * getItems.
	 */
	ResourcesRssReader rssReader;
	private FirebaseAnalytics mFirebaseAnalytics;
	WebView webView;
	
	FeaturedDatabaseHandler db; // database handler object
	 boolean dataready;
	 List<FeaturedRssItem> resarray;
		FeaturedRssItem rowitem;
		FeaturedRssItem rowitem2;
		FeaturedRssItem rowitem3;
		FeaturedRssItem rowitem4;
		private String name = " HR Website";
	
	
	/**
	 * A left swipe selects tab index 3 and a right swipe tab index 1; vertical swipes are only
	 * logged.
	 */
	ActivitySwipeMotion mActivitySwipeMotion = new ActivitySwipeMotion(this) {

		@Override
		public void onSwipeLeft() {

			Log.i("swipe", "Swiping Left");
			MainTabhost.tabHost.setCurrentTab(3);
		}

		@Override
		public void onSwipeRight() {
			Log.i("swipe", "Swiping Right");
			MainTabhost.tabHost.setCurrentTab(1);
		}

		@Override
		public void onSwipeDown() {
			Log.i("swipe", "Swiping Down");
		}

		@Override
		public void onSwipeUp() {
			Log.i("swipe", "Swiping Up");
		}

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Obtain the FirebaseAnalytics instance.
				mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// Must follow getInstance, because eventTracking uses mFirebaseAnalytics.
		eventTracking();
		setContentView(R.layout.resources_main);
		
	
		//relative layout
		final RelativeLayout resLayout = (RelativeLayout) findViewById(R.id.relLayout_Resources);
		// Swipes are detected only on touches that reach this root layout.
		resLayout.setOnTouchListener(mActivitySwipeMotion);
	
		db = new FeaturedDatabaseHandler(this);
		 dataready=false;
		
		
		ImageView logo = (ImageView) findViewById(R.id.logo);
		logo.setOnClickListener(new View.OnClickListener() {
		   public void onClick(View v) {
		    System.out.println("on click IC Launcher:");
		    // The logo returns to the first tab.
		    MainTabhost.tabHost.setCurrentTab(0);
		   }
		});
		
		//check for network status first
		//WebView network check
			ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(Service.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is active, hence the null check
			// before isConnected.
			NetworkInfo networkinfo=connectivityManager.getActiveNetworkInfo();
				
			if(networkinfo !=null && networkinfo.isConnected()){
			MainActivity.setNetworkstatus(true);
			}
			
			else {
			MainActivity.setNetworkstatus(false);
			}
			
			if(MainActivity.isNetworkstatus()){
			// Marked as downloaded as soon as a network is present, before the page has actually
			// loaded.
			MainActivity.setResdownloaded(true);
			
			webView = (WebView) findViewById(R.id.hrWebsiteWebview);
			WebSettings webSettings = webView.getSettings();
			//enabling javascript
			webSettings.setJavaScriptEnabled(true);
			
			// Set DOM storage for Web View
			webSettings.setDomStorageEnabled(true);
			
			// Together with the wide viewport, this zooms out so the page width fits the screen.
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setUseWideViewPort(true);
	
			webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			
			// using no cache
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			// Intercepts link taps so navigation happens inside this WebView.
			webView.setWebViewClient(new WebViewClient() {
	
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Mail and phone links go to the app that handles them, as the WebView cannot load them.
					if (url.startsWith("mailto:") || url.startsWith("tel:")) {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						} catch (ActivityNotFoundException e) {
							Toast.makeText(ResourcespageMain.this, "No app can open this link.", Toast.LENGTH_SHORT).show();
						}
						return true;
					}
					// PDFs are shown through the Google Docs viewer
					if(url.endsWith(".pdf") && !url.startsWith("http://docs.google.com") && !url.startsWith("https://docs.google.com")){
							url = "https://docs.google.com/gview?embedded=true&url="+url;
							view.loadUrl(url);
						}else{
							view.loadUrl(url);
						}
					// Returning true keeps every other link inside this WebView instead of handing it
					// to another app.
					return true;
	
				}
			});
			
			
			webView.loadUrl("https://hr.employer.example");
	
				}
			else {
			// Offline path: the WebView is never configured and the webView field stays null.
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			d.setTitle("Internet not available!"); // popup error
			d.setMessage("Please connect to a network");
			d.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
										int arg1) {
									
			 dialog.cancel();
	
										}
									});
				AlertDialog alrt = d.create();
				alrt.show();
			}
		
		}
	
	
	
	  public void eventTracking() {
			Bundle params = new Bundle();
			params.putString("Name", name);
			// Logs a "HR_Website_Screen" event whose Name parameter is " HR Website".
			mFirebaseAnalytics.logEvent("HR_Website_Screen", params);
		}
	@Override
	public void onBackPressed() {
		// Null check needed because webView is assigned only when a network was available in
		// onCreate.
		if (webView != null && webView.canGoBack()){
			webView.goBack();
		} else {
			final AlertDialog exitDialog = new AlertDialog.Builder(this).create();
			exitDialog.setTitle(" Confirm ");
			exitDialog.setMessage("Are you sure you want to exit?");
			// "Yes" closes the activity; "No" only dismisses the dialog.
			exitDialog.setButton("Yes", new DialogInterface.OnClickListener() {
				  public void onClick(DialogInterface dialog, int which) {
				    dialog.dismiss();
				    // Finish current activity
					ResourcespageMain.this.finish();
				   }
				});	
			exitDialog.setButton2("No", new DialogInterface.OnClickListener() {
				  public void onClick(DialogInterface dialog, int which) {
				    dialog.dismiss();
				   }
				});	
			exitDialog.show();
		}
	}
	
	/**
	 * Takes the feed URL as its first argument and yields the parsed items, or null on failure.
	 */
	private class GetRSSDataTask extends AsyncTask<String, Void, List<FeaturedRssItem>> {
		ProgressDialog bar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
						
			// Shown on the UI thread before the download and dismissed in both branches of
			// onPostExecute.
			bar = new ProgressDialog(ResourcespageMain.this);
			bar.setMessage("Loading... Please Wait.");
			bar.setIndeterminate(true);
			bar.show();	
		}
		@Override
		protected List<FeaturedRssItem> doInBackground(String... urls) {
			
			Log.d("Resources-Load-Text", Thread.currentThread().getName());
			
			try {
				// Kept in the field so onPostExecute can read the images filled in by getItems.
				rssReader = new ResourcesRssReader(urls[0]);
				return rssReader.getItems();		
			} catch (Exception e) {
				Log.e("Resources-Load-Text", String.valueOf(e.getMessage()));
				e.printStackTrace();
		}
			// Null signals failure; onPostExecute treats it the same as an empty list.
			return null;
		}
			
		@Override
		protected void onPostExecute(List<FeaturedRssItem> result) {
			
			if (result !=null && result.size() > 0) {
				MainActivity.setresarray(result);
				//add array and read image
				if (rssReader.images !=null && rssReader.images.size() > 0){
					MainActivity.setPhotoarray(rssReader.images);
				}
				// Clearing first leaves the table holding only items from this download.
				db.deleteresitems();
				
				// store up to the first three items
				for (int i = 0; i <= 2 && i < result.size(); i++) {
					FeaturedRssItem rssitem=result.get(i);
					db.addresitem(rssitem);
				} 
				// Safe to index 0 here because the branch requires at least one item.
				rowitem=result.get(0);
				
				bar.dismiss();
				
			} 
			else {
				// The progress dialog is dismissed before the failure alert appears.
				bar.dismiss();
				 AlertDialog.Builder d = new AlertDialog.Builder(ResourcespageMain.this);
		    		d.setTitle("RSS download failed!");	//popup error
		    		d.setMessage("Please check the network."); 
		    		d.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog,
		    	         int arg1) {
		    		 dialog.cancel();
		    	         }
		    	      });
		    	AlertDialog alrt = d.create();
		    	alrt.show();
				
			}}
			
	}
			
}
