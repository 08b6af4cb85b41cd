package com.p66.hrmobileconnect;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * This Class renders MainSplashScreen.CLass to show the app icon,
 * @see MainTabhost
 * 
 *
 */
public class MainSplashScreen extends MainActivity {

	/** 
	 * In the following code segment all the UI related views are defined from the xml file.
	 * @see R.layout.appmain_splash
	 */
	ImageView image;
	Animation delay;

	/** 
	 *In the following code segment onCreate(Bundle savedInstanceState) method is overridden.
	 * Here startAnimation method is executed
	 * @see startAnimation().
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appmain_splash);

		// The length of appmain_splash_wait decides how long the splash stays on screen before the
		// tabs open.
		delay = AnimationUtils.loadAnimation(MainSplashScreen.this, R.anim.appmain_splash_wait);
		image = (ImageView) findViewById(R.id.logo);
		image.startAnimation(delay);

		// The listener is attached after startAnimation. This still works because the animation
		// only starts once the view is next drawn.
		delay.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation arg0) {
			}
			public void onAnimationRepeat(Animation arg0) {
			}

			/** 
			 * In the following code segment onAnimationEnd(Animation arg0) method is overridden.
			 * Here setResdownloaded(), startActivity() and finish methods are called.
			 */
			public void onAnimationEnd(Animation arg0) {
				// Resets the shared flag before the tabs open, so each launch starts with
				// resources marked as not downloaded.
				setResdownloaded(false);
				Intent i = new Intent(MainSplashScreen.this, MainTabhost.class);
				startActivity(i);
				// Finishing removes the splash from the back stack, so Back from the tabs does not
				// return here.
				MainSplashScreen.this.finish();
			}
		});
	}

	/** 
	 * It is set xml representation of the hierarchy of an individual view.
	 * @param menu the options menu to inflate into
	 * @return true so the menu is displayed
	 * @see R.menu.splash.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.splash, menu);
		return true;
	}
}
