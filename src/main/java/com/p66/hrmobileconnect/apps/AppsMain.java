package com.p66.hrmobileconnect.apps;

import android.os.Bundle;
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
	/** Set to 1 by AppsPagerAdapter.onPageSelected after a swipe, before it checks the radio. */
	public static int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps_main);

		pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
		pageIndicatorView.setCount(25);

		pager = (ViewPager) findViewById(R.id.pager);
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.pagerid);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// radio k shows entry k - 1
				int entry = group.indexOfChild(group.findViewById(checkedId));
				// onPageSelected's check after a swipe is for the entry already shown, so the
				// pager stays where the swipe left it.
				if (flag == 1 && entry == pager.getCurrentItem() % 25) {
					flag = 0;
					return;
				}
				flag = 0;
				radioclicked = true;
				pager.setCurrentItem(2500 / 2 + entry);
			}
		});

		AppsPagerAdapter adapter = new AppsPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(adapter);
		// the middle page, so the carousel can be swiped either way
		pager.setCurrentItem(2500 / 2);
	}
}
