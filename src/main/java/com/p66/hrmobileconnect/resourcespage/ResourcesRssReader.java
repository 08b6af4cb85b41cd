/*
 * Downloads an XML feed from the URL given at construction and parses it with SAX, opening a fresh
 * connection on every call. getItems parses with the featured-news handler, returns its items and,
 * as a side effect, stores that handler's photos in the public images field. getPhotos downloads
 * the feed again and collects only photo URLs.
 */
package com.p66.hrmobileconnect.resourcespage;

import com.p66.hrmobileconnect.fnews.FeaturedRssItem;
import com.p66.hrmobileconnect.fnews.FeaturedRssParseHandler;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class ResourcesRssReader {
	private String rssUrl;
	/**
	 * Null until getItems completes, then holds the photos found in the same document as the
	 * returned items.
	 */
	public List<ResourcesRssPhoto> images;

	public ResourcesRssReader(String rssUrl) {
		this.rssUrl = rssUrl;
	}

	public List<FeaturedRssItem> getItems() throws Exception {

		SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
		FeaturedRssParseHandler handler = new FeaturedRssParseHandler();
		
		// Creates an InputStream from url and set timeout for it
		URL url = new URL(rssUrl);
		URLConnection connection = url.openConnection();
		// Connect and read each time out after 15000 ms, and the resulting exception propagates to
		// the caller.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		// Passes an InputStream to SAX parser
		try (InputStream in = connection.getInputStream()) {
			// try-with-resources closes the stream even when parsing throws.
			parser.parse(new InputSource(in), handler);
		}
		
		// Set before returning, so a caller reading images right after getItems sees photos from
		// that same download.
		images = handler.getPhotos();
		
		return handler.getItems();		
	}
	
	
	/**
	 * A separate download that leaves the images field untouched.
	 */
	public List<ResourcesRssPhoto> getPhotos() throws Exception {

		SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
		ResourcesRssParsePhotoHandler handler = new ResourcesRssParsePhotoHandler();
		
		// Creates an InputStream from url and set timeout for it
		URL url = new URL(rssUrl);
		URLConnection connection = url.openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		// Passes an InputStream to SAX parser
		try (InputStream in = connection.getInputStream()) {
			parser.parse(new InputSource(in), handler);
		}
				
		return handler.getPhotos();		
	}

}
