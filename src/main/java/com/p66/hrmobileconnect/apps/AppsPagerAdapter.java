/*
 * Drives the app carousel as 2500 pages cycling through the 25 entries, starting from the middle
 * page so the user can swipe either way. While the user scrolls, it shrinks the current page and
 * grows the next one between 0.7 and 1. When a page is selected, it updates the indicator and
 * radio group. It also swaps click flags with AppsMain.
 */
package com.p66.hrmobileconnect.apps;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.p66.hrmobileconnect.R;

public class AppsPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    public AppsMain context;
    private FragmentManager fm;
    private float scale;
    /**
     * This is set in onPageSelected when a radio click caused the page change. It is cleared by
     * the next onPageScrolled call.
     */
    private boolean radioclicked;

    private AppsLinearLayout cur = null;
    private AppsLinearLayout next = null;
    RadioGroup radioGroup;

    public AppsPagerAdapter(AppsMain context, FragmentManager fm) {
        super(fm);
        this.fm = fm;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // the middle page is the one shown first, at full size
        if (position == (2500 / 2))
            scale = 1;
        else
            scale = 0.7f;
        // For example, 1250 % 25 is 0, so the starting page shows entry 0, and 1251 shows entry 1.
        int entry = position % 25;
        return AppsFragment.newInstance(context, entry, scale);
    }


    @Override
    public int getCount() {
        // That is 100 cycles of the 25 entries.
        return 2500;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset >= 0f && positionOffset <= 1f) {
            cur = getRootView(position);
            // The lookup needs the fragment at position + 1 and its view to exist already.
            next = getRootView(position + 1);

            // Both scales meet in the middle of a swipe. At an offset of 0.5 each page is 0.85, at
            // 0 they are 1 and 0.7, and at 1 they are 0.7 and 1.
            cur.setScaleBoth(1f - 0.3f * positionOffset);
            next.setScaleBoth(0.7f + 0.3f * positionOffset);

            if (radioclicked) {
                radioclicked = false;
                // After a radio-driven change, the page at 1250 gets the same growing scale as the
                // next page.
                if (position == 1251) {
                    getRootView(position - 1).setScaleBoth(0.7f + 0.3f * positionOffset);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        int entry = position % 25;
        context.pageIndicatorView.setSelected(entry);
        radioGroup = (RadioGroup) context.findViewById(R.id.pagerid);
        // Each radio click is consumed once: the static flag is cleared and handed to this
        // adapter's own flag. Otherwise AppsMain.flag is set to 1.
        if (!AppsMain.radioclicked)
            AppsMain.flag = 1;
        else {
            radioclicked = true;
            AppsMain.radioclicked = false;
        }

        // Entry n checks radio button n + 1.
        switch (entry) {
            case 0:
                radioGroup.check(R.id.radio1);
                break;
            case 1:
                radioGroup.check(R.id.radio2);
                break;
            case 2:
                radioGroup.check(R.id.radio3);
                break;
            case 3:
                radioGroup.check(R.id.radio4);
                break;
            case 4:
                radioGroup.check(R.id.radio5);
                break;
            case 5:
                radioGroup.check(R.id.radio6);
                break;
            case 6:
                radioGroup.check(R.id.radio7);
                break;
            case 7:
                radioGroup.check(R.id.radio8);
                break;
            case 8:
                radioGroup.check(R.id.radio9);
                break;
            case 9:
                radioGroup.check(R.id.radio10);
                break;
            case 10:
                radioGroup.check(R.id.radio11);
                break;
            case 11:
                radioGroup.check(R.id.radio12);
                break;
            case 12:
                radioGroup.check(R.id.radio13);
                break;
            case 13:
                radioGroup.check(R.id.radio14);
                break;
            case 14:
                radioGroup.check(R.id.radio15);
                break;
            case 15:
                radioGroup.check(R.id.radio16);
                break;
            case 16:
                radioGroup.check(R.id.radio17);
                break;
            case 17:
                radioGroup.check(R.id.radio18);
                break;
            case 18:
                radioGroup.check(R.id.radio19);
                break;

        }
    }

    private AppsLinearLayout getRootView(int position) {
        // This returns the root layout inside the fragment the pager placed at that position.
        return (AppsLinearLayout) fm.findFragmentByTag(this.getFragmentTag(position)).getView().findViewById(R.id.root);
    }

    private String getFragmentTag(int position) {
        // The name follows FragmentPagerAdapter's "android:switcher:<view id>:<item id>" tag
        // format. getItemId is not overridden, so the item id equals the position.
        return "android:switcher:" + context.pager.getId() + ":" + position;
    }
}
