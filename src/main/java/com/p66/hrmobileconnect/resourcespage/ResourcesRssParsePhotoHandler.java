/*
 * Collects the url attribute of every "photo" element of a SAX-parsed document into a list. A
 * photo object is created on the start tag and appended on the matching end tag. Elements are
 * matched by qName, so a prefixed name such as "x:photo" is not matched.
 */
package com.p66.hrmobileconnect.resourcespage;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ResourcesRssParsePhotoHandler extends DefaultHandler {

private ResourcesRssPhoto currentPhoto;


private List<ResourcesRssPhoto> rssPhotos = new ArrayList<ResourcesRssPhoto>();

/**
 * Returns the handler's own list, filled in place as parsing proceeds.
 */
public List<ResourcesRssPhoto> getPhotos() {
		return rssPhotos;
	}

  @Override
  public void startElement(String uri, String localName, String qName,
      Attributes attributes) throws SAXException {
    
    if ("photo".equals(qName)) {
    	currentPhoto = new ResourcesRssPhoto();
    	currentPhoto.setPhoto(attributes.getValue("url"));
    }
	
  }

  @Override
  public void endElement(String uri, String localName, String qName)
      throws SAXException {
    if ("photo".equals(qName)) {
    	rssPhotos.add(currentPhoto);
        currentPhoto = null;
    }
  
  }
}
