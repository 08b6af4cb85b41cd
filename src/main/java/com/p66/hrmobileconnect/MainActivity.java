/*
 * Base activity whose static fields hold state shared by the activities that extend it: a
 * network-available flag, a resources-downloaded flag, and lists of featured items and resource
 * photos, all read and written through static accessors.
 */
package com.p66.hrmobileconnect;

import androidx.appcompat.app.AppCompatActivity;

import com.p66.hrmobileconnect.fnews.FeaturedRssItem;
import com.p66.hrmobileconnect.resourcespage.ResourcesRssPhoto;

import java.util.ArrayList;
import java.util.List;

	public class MainActivity extends AppCompatActivity {
	protected static boolean resdownloaded = false;
	protected static boolean networkstatus = false;
	protected static List<FeaturedRssItem> resultarray;
	protected static List<FeaturedRssItem> resarray;
	protected static List<ResourcesRssPhoto> photoarray;

	public static boolean isNetworkstatus() {
		return networkstatus;
	}
	public static void setNetworkstatus(boolean networkstatus) {
		MainActivity.networkstatus = networkstatus;
	}
	public static boolean isResdownloaded() {
		return resdownloaded;
	}
	public static void setResdownloaded(boolean resdownloaded) {
		MainActivity.resdownloaded = resdownloaded;
	}
	public static List<FeaturedRssItem> getresarray() {
		return resarray;
	}
	/**
	 * Keeps the caller's own list reference, so later edits to that list show through here, unlike
	 * setarray.
	 */
	public static void setresarray(List<FeaturedRssItem> resarray) {
		MainActivity.resarray = resarray;
	}
	public static List<ResourcesRssPhoto> getPhotoarray() {
		return photoarray;
	}
	public static void setPhotoarray(List<ResourcesRssPhoto> photoarray) {
		MainActivity.photoarray = photoarray;
	}

	/**
	 * Copies into a new ArrayList so later changes to the caller's list do not reach this field; a
	 * null argument throws NullPointerException.
	 */
	protected static void setarray(List<FeaturedRssItem> resultarray) {
		MainActivity.resultarray = new ArrayList<FeaturedRssItem>(resultarray);
	}

	protected static List<FeaturedRssItem> getarray() {
		return resultarray;
	}
}
