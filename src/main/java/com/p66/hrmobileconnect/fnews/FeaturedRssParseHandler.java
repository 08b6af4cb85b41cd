/*
 * SAX handler that turns an RSS document into FeaturedRssItem objects. Each item element starts a
 * new object, which is added to the list at its closing tag. Text inside title, link, description,
 * pubDate and shortTitle is collected in one shared buffer while the matching flag is set. It is
 * stored trimmed on the item when the element ends. Photo elements become ResourcesRssPhoto
 * objects built from their url attribute and are kept in a separate list. Callers read both lists
 * through the getters after parsing.
 */
package com.p66.hrmobileconnect.fnews;

import com.p66.hrmobileconnect.resourcespage.ResourcesRssPhoto;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FeaturedRssParseHandler extends DefaultHandler {
	/**
	 * Items are added in document order, one per closing item tag.
	 */
	private List<FeaturedRssItem> rssItems;
	private List<ResourcesRssPhoto> rssPhotos;
	private FeaturedRssItem currentItem;
	private ResourcesRssPhoto currentPhoto;
	/**
	 * characters appends text only while one of these flags is set and an item is open.
	 */
	private boolean parsingTitle;
	private boolean parsingLink;
	private boolean parsingDescription;
	private boolean parsingpubdate ;
	private boolean parsingshorttitle ;

	/**
	 * One buffer serves every field. It is cleared at the start and end of each item and after
	 * each field is stored.
	 */
	private final StringBuilder buffer;

	public FeaturedRssParseHandler() {
		buffer = new StringBuilder(64);
		rssItems = new ArrayList<FeaturedRssItem>();
		rssPhotos = new ArrayList<ResourcesRssPhoto>();
	}

	public List<FeaturedRssItem> getItems() {
		return rssItems;
	}

	public List<ResourcesRssPhoto> getPhotos() {
		return rssPhotos;
	}

	@Override
	public void startElement(String uri, String localName, String qName,	Attributes attributes) throws SAXException {
		if ("photo".equals(qName)) {
			currentPhoto = new ResourcesRssPhoto();
			// The photo's only data comes from the url attribute; any text inside the element is
			// ignored.
			String photo = attributes.getValue("url");
			currentPhoto.setPhoto(photo);
		}

		if ("item".equals(qName)) {
			currentItem = new FeaturedRssItem();
			buffer.setLength(0);
		} else if ("title".equals(qName)) {
			parsingTitle = true;
		} else if ("link".equals(qName)) {
			parsingLink = true;
		} else if ("description".equals(qName)) {
			parsingDescription = true;
		} else if ("pubDate".equals(qName)) {
			parsingpubdate = true;
		} else if ("shortTitle".equals(qName)) {
			parsingshorttitle = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if ("photo".equals(qName)) {
			rssPhotos.add(currentPhoto);
			currentPhoto = null;
		}

		if ("item".equals(qName)) {
			rssItems.add(currentItem);
			currentItem = null;
			buffer.setLength(0);
		} else if ("title".equals(qName)) {
			parsingTitle = false;
			// An element with no text leaves its field unset.
			if (buffer.length() != 0) {
				currentItem.setTitle(buffer.toString().trim());
				buffer.setLength(0);
			}
		} else if ("link".equals(qName)) {
			parsingLink = false;
			if (buffer.length() != 0) {
				currentItem.setLink(buffer.toString().trim());
				buffer.setLength(0);
			}
		} else if ("description".equals(qName)) {
			parsingDescription = false;
			if (buffer.length() != 0) {
				// removing line breaks
				int i;
				// Each newline is replaced with a space, searching from the end. Example: "a\nb\n"
				// becomes "a b " and then "a b" after the trim.
				while ((i = buffer.lastIndexOf("\n"))!= -1) {
					buffer.replace(i, i + 1, " ");
				}
				currentItem.setDescription(buffer.toString().trim());
				buffer.setLength(0);
			}
		} else if ("pubDate".equals(qName)) {
			parsingpubdate = false ;
			if (buffer.length() != 0) {
				currentItem.setPubdate(buffer.toString().trim());
				buffer.setLength(0);
			}
		}else if ("shortTitle".equals(qName)) {
			parsingshorttitle = false ;
			if (buffer.length() != 0) {
				currentItem.setShorttitle(buffer.toString().trim());
				buffer.setLength(0);
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)	throws SAXException {
		// SAX may deliver one element's text in several calls, so the text is appended rather than
		// assigned.
		if (parsingTitle) {
			// Channel-level title or link elements set the flag, but with no open item nothing is
			// appended, and the empty buffer skips the setter at the end tag.
			if (currentItem != null)
				buffer.append(new String(ch, start, length));
		} else if (parsingLink) {
			if (currentItem != null) {
				buffer.append(new String(ch, start, length));
			}
		} else if (parsingDescription) {
			if (currentItem != null) {
				buffer.append(new String(ch, start, length));
			}
		}
		else if (parsingpubdate) {
			if (currentItem != null) {
				buffer.append(new String(ch, start, length));
			}
		}
		else if (parsingshorttitle) {
			if (currentItem != null) {
				buffer.append(new String(ch, start, length));
			}
		}
	}
}
