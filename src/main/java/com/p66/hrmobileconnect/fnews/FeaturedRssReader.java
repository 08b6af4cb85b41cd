package com.p66.hrmobileconnect.fnews;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class FeaturedRssReader {
   private String rssUrl;

   public FeaturedRssReader(String rssUrl) {
      this.rssUrl = rssUrl;
   }

   /**
    * Throws on any network or parse error. Returns items in feed order.
    */
   public List<FeaturedRssItem> getItems() throws Exception {
      // Set up the RSS parser
      SAXParserFactory factory = SAXParserFactory.newInstance();
      SAXParser saxParser = factory.newSAXParser();
      FeaturedRssParseHandler handler = new FeaturedRssParseHandler();

      //Add timeout to use in offline mode.
      URL url = new URL(rssUrl);
      URLConnection urlConnection = url.openConnection();
      // Connecting and reading each give up after 5000 ms by throwing. The caller catches that and
      // treats it as a failed download.
      urlConnection.setConnectTimeout(5000);//Will throw SocketTimeoutException on timeout after 5 seconds
      urlConnection.setReadTimeout(5000);
      // Parse the input
      try (InputStream in = urlConnection.getInputStream()) {
         saxParser.parse(new InputSource(in), handler);
      }

		return handler.getItems();
    
   }
}
