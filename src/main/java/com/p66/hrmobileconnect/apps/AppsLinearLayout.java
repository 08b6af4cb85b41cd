package com.p66.hrmobileconnect.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of one carousel page, drawn scaled about its centre.
 */
public class AppsLinearLayout extends LinearLayout {

	public AppsLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScaleBoth(float scale) {
		// The pivot stays at the view's centre, so the page shrinks and grows in place.
		setScaleX(scale);
		setScaleY(scale);
	}
}
