/*
 * Click handler for the featured news list that opens FeaturedDetail for the tapped row, sending
 * the row index shifted by one so that it points into the full feed, where index 0 is the
 * headline.
 */
package com.p66.hrmobileconnect.fnews;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public class FeaturedListListener implements AdapterView.OnItemClickListener {
	List<FeaturedRssItem> listItems;
	Activity activity;

	public FeaturedListListener(List<FeaturedRssItem> rssItemlst,Activity activity) {
		this.listItems = rssItemlst;
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		// the list starts at the second feed item, the first one is the headline
		Intent intent = new Intent(view.getContext(), FeaturedDetail.class);
		// Example: tapping the first row (position 0) sends position 1, which is the second item
		// of the feed.
		intent.putExtra("position", position+1);

		activity.startActivity(intent);
	}
}
