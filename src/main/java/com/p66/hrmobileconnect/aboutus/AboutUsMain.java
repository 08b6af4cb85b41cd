/*
 * Shows the About Us screen. It plays a bundled video that is paused after one second with its
 * controls shown, and it makes the web URLs in the description clickable. Buttons open a larger
 * video view, jump to the first tab, show an info popup, or open social pages. Social pages open
 * in AboutUsWebview with a key naming the site, but only when the shared network flag is on;
 * otherwise a dialog offers the wireless settings. An analytics event naming the screen is logged
 * from onCreate and on every resume, and swipes on the main layout switch tabs through the static
 * tab host.
 */
package com.p66.hrmobileconnect.aboutus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.p66.hrmobileconnect.ActivitySwipeMotion;
import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.MainTabhost;
import com.p66.hrmobileconnect.R;

/**
 * This Class renders AboutUsMain.Class to show videos related to
 * About Us and share the URLs related to FaceBook,LinkedIn,Twitters 
 *
 */
public class AboutUsMain extends MainActivity {
	/**
	 * In the following code segment all the UI related views are defined from the
	 * xml file.
	 *
	 * @see R.layout.aboutus_main
	 */

	VideoView videoHolder=null;
	MediaController mediaController;

	private FirebaseAnalytics mFirebaseAnalytics;
	private String name="About Us";
	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first display of the screen logs the
		// event twice.
		eventTracking();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Both fields are assigned in onCreate, which always runs before onPause; pausing here
		// stops playback while the screen is hidden.
		videoHolder.pause();
		mediaController.hide();
	}

	/**
	 * In the following code segment onCreate(Bundle savedInstanceState) method is overridden.Here, onClick(View view) method is
	 * executed . This method is used to get the duration of the videos playing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The analytics instance must be assigned before eventTracking runs, because that method
		// dereferences it.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		eventTracking();
		setContentView(R.layout.aboutus_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		RelativeLayout aboutUsLayout = (RelativeLayout) findViewById(R.id.relLayout_AboutUs);
		// mActivitySwipeMotion is set by a field initializer, so it already exists when onCreate
		// runs.
		aboutUsLayout.setOnTouchListener(mActivitySwipeMotion);
		videoHolder = (VideoView)findViewById(R.id.videoViewMain);		
		mediaController = new MediaController(this);
		mediaController.setAnchorView(videoHolder);
		videoHolder.setMediaController(mediaController);
		// video bundled in res/raw
		Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.youtube);
		// The android.resource URI is built from the package name and the raw resource id, so the
		// video plays from the app package without network access.
		videoHolder.setVideoURI(video);
		videoHolder.start();
		Handler handler = new Handler();
		// After 1000 ms on the main thread the video is paused and its controller shown, so it
		// plays for only about one second on its own.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				videoHolder.pause();
				mediaController.show();
			}
		}, 1000);
		TextView tv = (TextView) findViewById(R.id.textViewdes);
		Linkify.addLinks(tv, Linkify.WEB_URLS);
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		ImageButton resize = (ImageButton)findViewById(R.id.resize);
		resize.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// The duration is only printed; AboutUsVideo loads the same raw video itself and
				// starts it from the beginning.
				int dur=videoHolder.getDuration();
				System.out.println("duration :"+dur);
				Intent i=new Intent(AboutUsMain.this,AboutUsVideo.class);
				startActivity(i);
			}

		});
		ImageView logo = (ImageView) findViewById(R.id.logo);
		logo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				System.out.println(	"on click IC Launcher:");
				// Tab 0 is the HR Website tab, the first one MainTabhost adds; tabHost is static
				// and is set in MainTabhost.onCreate.
				MainTabhost.tabHost.setCurrentTab(0);
			}
		});
		final ImageButton btn = (ImageButton)findViewById(R.id.aboutusinfo);
		System.out.println("----------Inside on create-----------");
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				System.out.println("u clicked info icon");

				PopupMenu popup = new PopupMenu(AboutUsMain.this,btn);

				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.aboutus_menu_info, popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						// ONE opens the terms screen and TWO composes a feedback email through a
						// chooser; true is returned for every item so the click counts as handled.
						if (item.getItemId() == R.id.ONE) {
							Intent i=new Intent(AboutUsMain.this,AboutUsTermsandConditions.class);
							startActivity(i);
						} else if (item.getItemId() == R.id.TWO) {
							Intent send = new Intent(Intent.ACTION_SENDTO,
									Uri.fromParts("mailto", "feedback@mobileapp.example", null));
							send.putExtra(Intent.EXTRA_SUBJECT, "Feedback-HR App");
							startActivity(Intent.createChooser(send, "Send Email"));
						}
						return true;
					}
				});
				popup.show();
			}
		});
	}
	public void eventTracking (){
		Bundle params = new Bundle();
		params.putString("Name", name);
		mFirebaseAnalytics.logEvent("About_Us_Screen", params);
	}
	/**
	 * Reads the static network flag, which this class never sets; the key extra is added only for
	 * the three social button ids, and any other view starts AboutUsWebview without it.
	 */
	public void openSocialLinks(View v){
		if(!isNetworkstatus()){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Mobile Data is Turned Off");
			builder.setMessage("Turn on Mobile data or use Wi-Fi to access data.");
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int which) {
							dialog.cancel();
						}
					});
			builder.setNegativeButton("Settings",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int which) {
							dialog.cancel();
							// FLAG_ACTIVITY_NEW_TASK starts the system wireless settings in its
							// own task.
							Intent settings = new Intent("android.settings.WIRELESS_SETTINGS");
							settings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(settings);
						}
					});
			AlertDialog dg = builder.create();
			dg.show();
		}
		else{
			Intent i=new Intent(this,AboutUsWebview.class);
			String key="";
			switch(v.getId()){
			case R.id.btn_Facebook:
				key="facebook";
				i.putExtra("key", key);
				break;
			case R.id.btn_twitter:
				key="twitter";
				i.putExtra("key", key);
				break;
			case R.id.btn_linkedin:
				key="linkedin";
				i.putExtra("key", key);
				break;
			}
			startActivity(i);
		}
	}
	/**
	 * Tabs are added in the order HR Website, Apps, Featured, Contacts, About Us, so from this tab
	 * (index 4) a left swipe wraps to index 0 and a right swipe goes back to index 3, Contacts; up
	 * and down swipes only log.
	 */
	ActivitySwipeMotion mActivitySwipeMotion = new ActivitySwipeMotion(this) {

		@Override
		public void onSwipeLeft() {
			Log.i("swipe","Swiping Left");
			MainTabhost.tabHost.setCurrentTab(0);
		}
		@Override
		public void onSwipeRight() {
			Log.i("swipe","Swiping Right");
			MainTabhost.tabHost.setCurrentTab(3);
		}
		@Override
		public void onSwipeDown() {
			Log.i("swipe","Swiping Down");
		}
		@Override
		public void onSwipeUp() {
			Log.i("swipe","Swiping Up");
		}
	};



}
