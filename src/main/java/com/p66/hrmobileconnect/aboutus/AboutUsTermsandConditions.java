package com.p66.hrmobileconnect.aboutus;

import android.app.Activity;
import android.os.Bundle;

import com.p66.hrmobileconnect.R;

/**
 * This Class renders AboutUsTermsandConditions.Class to show the terms of use of the app.
 *
 * @see R.layout.aboutus_terms
 */
public class AboutUsTermsandConditions extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus_terms);
	}
}
