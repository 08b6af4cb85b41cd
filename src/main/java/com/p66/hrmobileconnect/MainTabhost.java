package com.p66.hrmobileconnect;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.p66.hrmobileconnect.aboutus.AboutUsMain;
import com.p66.hrmobileconnect.apps.AppsMain;
import com.p66.hrmobileconnect.contacts.ContactsIndexTable;
import com.p66.hrmobileconnect.fnews.FeaturedMain;
import com.p66.hrmobileconnect.resourcespage.ResourcespageMain;

/**
 * This Class renders MainTabhost.Class to show five tabs
 * 
 * 
 */
public class MainTabhost extends TabActivity {

	/**
	 * In the following code segment all the UI related views are defined from the
	 * xml file.
	 * 
	 * @see R.layout.appmain_tabhost
	 */
	public static TabHost tabHost;
	protected int tabbarheight;

	/**
	 * In the following code segment onCreate(Bundle savedInstanceState) method
	 * is overridden.
	 * Here to add five tabs. 
	 * @see prepareTabView(String text, int drawableId).
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appmain_tabhost);
		// get tabhost
		tabHost = getTabHost();
		// onCreate runs before any layout, so this reads 0. That 0 is the value handed to Contacts
		// as "tabbarheight".
		tabbarheight = tabHost.getHeight();
		//========================================================================================
		// ADD TABS
		//========================================================================================
		Intent inResources = new Intent().setClass(this, ResourcespageMain.class);
		inResources.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The tag is only the tab's identifier. The visible label and icon come from
		// prepareTabView.
		TabHost.TabSpec specResources = tabHost.newTabSpec("hr.phillips66.com")
				.setIndicator(prepareTabView("HR Website",R.drawable.tabbuttons_resources))
				.setContent(inResources);

		Intent inFnews = new Intent().setClass(this, FeaturedMain.class);
		TabHost.TabSpec specFnews = tabHost.newTabSpec("Featured")
				.setIndicator(prepareTabView("Featured",R.drawable.tabbuttons_featured))
				.setContent(inFnews);

		Intent inApps = new Intent().setClass(this, AppsMain.class);
		TabHost.TabSpec specApps = tabHost.newTabSpec("Apps")
				.setIndicator(prepareTabView("Apps",R.drawable.tabbuttons_apps))
				.setContent(inApps);

		Intent inContacts = new Intent().setClass(this, ContactsIndexTable.class);
		inContacts.putExtra("tabbarheight", tabbarheight);
		TabHost.TabSpec specContacts = tabHost.newTabSpec("Contacts")
				.setIndicator(prepareTabView("Contacts",R.drawable.tabbuttons_contacts))
				.setContent(inContacts);

		Intent inAboutUs = new Intent().setClass(this, AboutUsMain.class);
		TabHost.TabSpec specAboutUs = tabHost.newTabSpec("About Us")
				.setIndicator(prepareTabView("About Us",R.drawable.tabbuttons_aboutus))
				.setContent(inAboutUs);


		// ADD ALL TABS
		tabHost.addTab(specResources);
		// Tabs are added in a different order from the one they were built in. The indexes are 0
		// HR Website, 1 Apps, 2 Featured, 3 Contacts, 4 About Us. Other screens switch tabs by
		// these numbers, so reordering changes where they land.
		tabHost.addTab(specApps);
		tabHost.addTab(specFnews);
		tabHost.addTab(specContacts);
		tabHost.addTab(specAboutUs);
		// Opens on the HR Website tab.
		tabHost.setCurrentTab(0);
	}

	/**
	 * In the following code segment the tab view is returned.
	 * 
	 * @param text
	 * @param drawableId
	 * @return view
	 */

	private View prepareTabView(String text, int drawableId) {
		// Inflating with a null parent means layout params from the root of appmain_tab are not
		// applied.
		View view = LayoutInflater.from(this).inflate(R.layout.appmain_tab, null);
		ImageView iv = (ImageView) view.findViewById(R.id.TabImageView);
		TextView tv = (TextView) view.findViewById(R.id.TabTextView);
		iv.setImageResource(drawableId);
		tv.setText(text);
		return view;
	}

}
