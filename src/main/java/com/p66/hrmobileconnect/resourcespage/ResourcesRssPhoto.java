package com.p66.hrmobileconnect.resourcespage;

/**
 * The url attribute of one photo element of the feed.
 */
public class ResourcesRssPhoto {
	private String photo;

	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
