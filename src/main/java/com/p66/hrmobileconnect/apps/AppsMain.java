package com.p66.hrmobileconnect.apps;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.R;
import com.rd.PageIndicatorView;

/**
 * The Apps tab: a carousel of the 25 benefit apps, with a page indicator and a radio button for
 * each of the first 19 entries.
 */
public class AppsMain extends MainActivity {

	public ViewPager pager;
	public PageIndicatorView pageIndicatorView;
	/** Set by a tap on a radio button; AppsPagerAdapter.onPageSelected takes it over. */
	public static boolean radioclicked;
	/** 1 when the page shown was reached by a swipe, 0 after a tap on a radio button. */
	public static int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps_main);

		pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
		pageIndicatorView.setCount(25);

		pager = (ViewPager) findViewById(R.id.pager);
		// A tap jumps the pager straight (no smooth scroll, as AppsPagerAdapter expects) to the
		// radio's entry near the middle; the checks that onPageSelected makes after a swipe are
		// no clicks, so they leave the pager where it is.
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.pagerid);
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			// radio k shows entry k - 1
			final int entry = i;
			radioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					flag = 0;
					radioclicked = true;
					pager.setCurrentItem(2500 / 2 + entry, false);
				}
			});
		}

		AppsPagerAdapter adapter = new AppsPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(adapter);
		// the middle page, so the carousel can be swiped either way
		pager.setCurrentItem(2500 / 2);
	}
}
