/*
 * Plain holder for one feed item's title, link, description, publication date and short title;
 * each field starts null and is only filled through its setter, so a reader must allow for any
 * field a source never set.
 */
package com.p66.hrmobileconnect.fnews;

/**
 * One feed item as FeaturedRssParseHandler reads it and FeaturedDatabaseHandler stores it.
 */
public class FeaturedRssItem {
	private String title;
	private String link;
	private String description;
	/**
	 * Kept as the feed's raw text; the list shows a formatted date and shows a date it cannot read
	 * unchanged.
	 */
	private String pubdate;
	private String shorttitle;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPubdate() {
		return pubdate;
	}
	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}
	public String getShorttitle() {
		return shorttitle;
	}
	public void setShorttitle(String shorttitle) {
		this.shorttitle = shorttitle;
	}
}
