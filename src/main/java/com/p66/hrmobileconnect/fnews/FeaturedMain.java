/*
 * Featured news tab screen that shows one headline plus a short list of further items. On creation
 * it logs an analytics event and attaches swipe handling. If a network is active, a background
 * task downloads the RSS feed. It then publishes the items through MainActivity.setarray, replaces
 * the database rows with them and fills the headline and list views. When offline, a dialog comes
 * first; on OK the screen loads the cached rows, or closes if none are stored. Detail screens are
 * opened with a position that indexes into the shared array.
 */
package com.p66.hrmobileconnect.fnews;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.p66.hrmobileconnect.ActivitySwipeMotion;
import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.MainTabhost;
import com.p66.hrmobileconnect.R;

import java.util.ArrayList;
import java.util.List;

public class FeaturedMain extends MainActivity {
	/**
	 * Set by ontextclick when the headline is tapped; onResume checks it to reset the headline
	 * area background once, then clears it.
	 */
	private boolean statechanged;
	//create database instance
	FeaturedDatabaseHandler db;
	/**
	 * Sent as the "Name" parameter of every Featured_Screen analytics event.
	 */
	private String name="Featured";
	private FirebaseAnalytics mFirebaseAnalytics;

  //Swipe motion initalisation
	ActivitySwipeMotion mActivitySwipeMotion = new ActivitySwipeMotion(this) {
		@Override
		public void onSwipeLeft() {
			Log.i("swipe", "Swiping Left");
			// Swiping left moves the shared tab host to tab index 1; swiping right moves it to tab
			// index 4.
			MainTabhost.tabHost.setCurrentTab(1);
		}

		@Override
		public void onSwipeRight() {
			Log.i("swipe", "Swiping Right");
			MainTabhost.tabHost.setCurrentTab(4);
		}
		
		@Override
	    public void onSwipeDown(){
	        Log.i("swipe", "Swiping Down");
	    }
		
		@Override
	    public void onSwipeUp(){
	        Log.i("swipe", "Swiping Up");
	    }
	};

	
	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// eventTracking uses mFirebaseAnalytics, so it must run after getInstance above.
		eventTracking();
		setContentView(R.layout.fnews_master);
		//Lock in portrait
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		RelativeLayout layout =(RelativeLayout)findViewById(R.id.relLayout_FNews);
		// Swipe gestures are detected on the screen's root layout.
		layout.setOnTouchListener(mActivitySwipeMotion);

		long count;

		// check if you are connected or not 
		ConnectivityManager  connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
		// Null when no network is active, which the check below treats as offline.
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo(); 
		// check database 
		db = new FeaturedDatabaseHandler(this);

		if(activeNetwork != null && activeNetwork.isConnected()){
			// The stored status is read later by FeaturedWebview before it opens a link in an
			// external browser.
			MainActivity.setNetworkstatus(true);
			//get RSS data
			final String rssUrl = System.getProperty("featured.rss.url", "https://investor.company.example/rss/pressrelease.aspx");
			// Download and parsing run off the main thread; the views are filled in onPostExecute.
			new GetRSSDataTask().execute(rssUrl);
			Log.d("Featured News", Thread.currentThread().getName());
		}
		else
		{
			MainActivity.setNetworkstatus(false);
			// offline: fall back to the items stored in the database, if any
			count = db.getFeaturedItemsCount();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			String title,message;

			// With no cached rows, OK closes the screen. With cached rows, OK shows them instead.
			if(count == 0){
				title ="No Data Available !!";
				message="Please run the App in Online mode once to work in Offline mode.";
			} else
			{
				title = "Internet not available !!";
				message = "Please connect to a network for full access.";
			}

			builder.setTitle(title);
			builder.setMessage(message);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					dialog.cancel();
					// Cached items appear only after the user dismisses the dialog.
					if(count>0){
						fetchSqlDBdata( );
					}else{
						finish();
					}
				}
			});

			AlertDialog alert = builder.create();
			alert.show();			

		}


	}

	@Override
	protected void onResume() {
		super.onResume();
		eventTracking();
		if(statechanged)
		{
			// Runs only on the resume that follows a headline tap.
			RelativeLayout layout2=(RelativeLayout)findViewById(R.id.newsonimage);
			layout2.setBackgroundColor(getResources().getColor(R.color.whitebackground));
			statechanged = false ;
		}
	} 

	@Override
	protected void onStart() {
		super.onStart();
		// The headline area background is reset on every start, whether or not the headline was
		// tapped.
		RelativeLayout layout2=(RelativeLayout)findViewById(R.id.newsonimage);
		layout2.setBackgroundColor(getResources().getColor(R.color.whitebackground));

	}


	/**
	 * Called only when the database count is above zero, so items.get(0) below always has an
	 * element.
	 */
	public void fetchSqlDBdata(){

		List<FeaturedRssItem> items = db.getAllitems();
		// Published first so that positions sent to detail screens index into this same list.
		MainActivity.setarray(items);
		List<FeaturedRssItem> listItems = new ArrayList<FeaturedRssItem>();
		int k = items.size();
		Log.i("Result List Size: ", ""+k);
		// Example: 4 rows give list items 1 to 3; 10 rows give items 1 to 6; a single row gives an
		// empty list with only the headline.
		if(k>=1  && k< 7) {
			listItems = new ArrayList<FeaturedRssItem>(items.subList(1, k));
		}else if(k>=7) {
			listItems= new ArrayList<FeaturedRssItem>(items.subList(1, 7));
		}
		Log.i("List Feed Items Size: ", ""+listItems.size());
		FeaturedRssItem headline = items.get(0);

		TextView textheading = (TextView) findViewById(R.id.headline);
		textheading.setText(headline.getTitle());

		// headlines after the first one
		ListView lv = (ListView)findViewById(R.id.newsfeed);
		lv.setAdapter(new FeaturedListAdapter(this,R.layout.fnews_itemlist_row, listItems));
		// The listener adds 1 to each row position, so row 0 maps to index 1 of the published
		// array.
		lv.setOnItemClickListener(new FeaturedListListener(listItems,this));

	}

	/**
	 * Runs in onCreate and again in every onResume, so each return to the screen logs another
	 * event.
	 */
	public void eventTracking(){
		Bundle bundle = new Bundle();
		bundle.putString ("Name", name);

		mFirebaseAnalytics.logEvent("Featured_Screen", bundle);
	}

	/**
	 * Fetches and parses the feed in the background, then applies the result on the main thread.
	 */
	private class GetRSSDataTask extends AsyncTask<String, Void, List<FeaturedRssItem>> {
		private ProgressDialog bar ;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Touches outside the dialog do not close it; both branches of onPostExecute dismiss
			// it.
			bar = new ProgressDialog(FeaturedMain.this);
			bar.setMessage("Loading..");
			bar.setIndeterminate(true);
			bar.setCanceledOnTouchOutside(false);
			bar.show();
		}

		@Override
		protected List<FeaturedRssItem> doInBackground(String... params) {
			Log.d("FeedNews-RSS-Read", Thread.currentThread().getName());
			// Stays null if any exception occurs; onPostExecute treats null the same as an empty
			// list.
			List<FeaturedRssItem> rssItems = null;
			try {
				FeaturedRssReader rssReader = new FeaturedRssReader(params[0]);
				rssItems = rssReader.getItems();

			} catch (Exception e) {
				Log.e("FeedNews-RSS-Read", String.valueOf(e.getMessage()));
			}
			return rssItems;
		}

		@Override
		protected void onPostExecute(List<FeaturedRssItem> result) {
			// On failure the cached rows are left untouched and the views are not filled.
			if (result == null || result.size()==0) {
				// show dialog for failure with ok button
				bar.dismiss();
				AlertDialog.Builder builder = new AlertDialog.Builder(FeaturedMain.this);
				builder.setTitle("Error");
				builder.setMessage("RSS download failed, please check network connection !");
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();	
					}
				});

				AlertDialog alert = builder.create();
				alert.show();
				return;
			}

			MainActivity.setarray(result);

			List<FeaturedRssItem> listItems = new ArrayList<FeaturedRssItem>();
			int k = result.size();
			Log.i("Result List Size: ", ""+k);
			if(k>=1 && k< 7) {
				listItems = new ArrayList<FeaturedRssItem>(result.subList(1, k));
			} else if(k>=7) {
				listItems = new ArrayList<FeaturedRssItem>(result.subList(1, 7));
			}
			// The cache is replaced only after a non-empty download: all old rows are deleted,
			// then every downloaded item is stored, not just the seven shown.
			Log.i("List Feed Items Size: ", "" + listItems.size());
			//update data base 
			db.deleteitems();
			//add featured rss resutls to db 
			for (int z=0; z<k ; z++){
				FeaturedRssItem item = result.get(z);
				db.additem(item);
			}
			// Size is at least 1 here, so index 0 exists.
			FeaturedRssItem headline = result.get(0);

			//set  headline
			TextView textheading = (TextView) findViewById(R.id.headline);
			textheading.setText(headline.getTitle());

			// headlines after the first one
			ListView lv = (ListView)findViewById(R.id.newsfeed);
			lv.setAdapter(new FeaturedListAdapter(FeaturedMain.this,R.layout.fnews_itemlist_row, listItems));
			lv.setOnItemClickListener(new FeaturedListListener(listItems,FeaturedMain.this));

			bar.dismiss();
		}
	}

	// Code to initiate details activity on clicking the headline

	public void ontextclick(View view)
	{    
		// Opens FeaturedDetail at position 0, the headline in the shared array, and flags the tap
		// for onResume.
		statechanged = true;
		Intent intent = new Intent(this,FeaturedDetail.class);
		intent.putExtra("position",0);
		startActivity(intent);
	}
}
