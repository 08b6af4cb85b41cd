/*
 * Plays the bundled About Us video in a larger view, with a go-back link that finishes the
 * activity. Half a second after creation it places the video container a third of the way down its
 * parent at 700 pixels high, with the link just below that top edge. On later orientation changes
 * it fits the container to the full display in landscape, or offsets it by half the parent height
 * in portrait.
 */
package com.p66.hrmobileconnect.aboutus;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.p66.hrmobileconnect.R;

/**
 * This Class renders AboutUsVideo.Class to show about us videos
 * 
 *
 */
public class AboutUsVideo extends Activity {
	/**
	 * In the following code segment all the UI related views are defined from the
	 * xml file.
	 * 
	 * @see R.layout.aboutus_video
	 */
	TextView txtVw_goback;
	LinearLayout lyt_videoHolder;
	/**
	 * In the following code segment onCreate(Bundle savedInstanceState) method is overridden.Here,
	 * mediaController,Uri video variables are initialized with default value
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus_video);
		// play video		
		VideoView videoView = (VideoView) findViewById(R.id.videoViewFull);	
		lyt_videoHolder=(LinearLayout)findViewById(R.id.vidlayout);
		MediaController mediaController = new MediaController(this);
		mediaController.setAnchorView(videoView);
		System.out.println("------------- inside create About Us Video ---------------");
		videoView.setMediaController(mediaController);
		// video bundled in res/raw
		Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.youtube);
		videoView.setVideoURI(video);
		txtVw_goback = (TextView) findViewById(R.id.goback);
		txtVw_goback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// The 500 ms delay gives the first layout pass time to finish; before it, getHeight
		// returns 0, which would leave the two top margins at 0 and 10.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				View parent = (View) lyt_videoHolder.getParent();
				LinearLayout.MarginLayoutParams newMarginParam = (LinearLayout.MarginLayoutParams) txtVw_goback.getLayoutParams();

				// With a parent 1800 pixels tall, the link gets a top margin of 610 and the
				// container a top margin of 600.
				newMarginParam.setMargins(10, (parent.getHeight() / 3) + 10, 0, 0);
				// 700 is a height in raw pixels, not dp.
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 700, Gravity.NO_GRAVITY);
				lp.setMargins(0, parent.getHeight() / 3, 0, 0);
				lyt_videoHolder.setLayoutParams(lp);

			}
		},500);


		videoView.requestFocus();
		videoView.start();

	}
	/**
	 * Runs only when the system hands this activity the configuration change instead of recreating
	 * it.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Checks the orientation of the screen
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			int height=metrics.heightPixels;
			int width=metrics.widthPixels;
			// The container is sized to the display metrics, for example 1920 by 1080 pixels, with
			// no margins, so it covers the screen.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.NO_GRAVITY);
			lyt_videoHolder.setLayoutParams(lp);

			LinearLayout.MarginLayoutParams newMarginParam = (LinearLayout.MarginLayoutParams) txtVw_goback.getLayoutParams();
			newMarginParam.setMargins(20, 10, 0, 0);

		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			View parent = (View) lyt_videoHolder.getParent();
			LinearLayout.MarginLayoutParams newMarginParam = (LinearLayout.MarginLayoutParams) txtVw_goback.getLayoutParams();
			// Uses half the parent height, so a 1800-pixel parent puts the link at 910 and the
			// container at 900.
			newMarginParam.setMargins(10, (parent.getHeight() / 2) + 10, 0, 0);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 700, Gravity.NO_GRAVITY);
			lp.setMargins(0, parent.getHeight() / 2, 0, 0);
			lyt_videoHolder.setLayoutParams(lp);
		}

	}
}
