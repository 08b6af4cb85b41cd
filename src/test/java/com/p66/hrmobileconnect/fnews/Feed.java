/*
 * Builds an RSS test document and serves a fixed body over loopback HTTP; the constructor starts
 * the server, url reports the port it got, and close stops it, so try-with-resources fits.
 */
package com.p66.hrmobileconnect.fnews;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * An RSS document made by the tests, served from 127.0.0.1.
 */
public class Feed implements AutoCloseable {
	public static final String BAD_DATE = "sometime last week";
	private final HttpServer server;

	/** A channel with its own title and link, then items 0 to count-1; item 3's date does not parse. */
	public static String rss(int count) {
		StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?><rss><channel><title>Channel</title><link>https://news.example/</link>");
		for (int i = 0; i < count; i++) {
			b.append("<item><title>Title ").append(i).append("</title><link>https://news.example/").append(i)
					.append("</link><description>Line one\nline two ").append(i).append("</description><pubDate>")
					.append(i == 3 ? BAD_DATE : "Tue, 0" + (i + 1) + " Oct 2024 12:00:00 +0000")
					.append("</pubDate><photo url=\"https://news.example/p").append(i).append(".jpg\"/></item>");
		}
		return b.append("</channel></rss>").toString();
	}

	public Feed(String body) throws Exception {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		// Port 0 asks the system for any free port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The root context matches every path, so /rss and any other path get the same body.
		server.createContext("/", exchange -> {
			// The length is the UTF-8 byte count, not the character count.
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/rss";
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
