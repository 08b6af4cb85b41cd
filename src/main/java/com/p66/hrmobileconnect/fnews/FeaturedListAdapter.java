/*
 * Binds featured news items to list rows. Each row shows the item's publication date, reformatted
 * to month-day-year when it parses, its title, and one of six fixed images chosen by row position.
 * Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.p66.hrmobileconnect.fnews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.p66.hrmobileconnect.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FeaturedListAdapter extends ArrayAdapter<FeaturedRssItem> {

	Context context;
		
		public FeaturedListAdapter(Context context,int resourceId, List<FeaturedRssItem> items) {
			super(context, resourceId, items);
			this.context=context;
			                    
		}
		    
	
	private class ViewHolder {
		TextView txtTitle;
		TextView txtDesc;
	ImageView imageView;
	}
	
	public View getView(int position, View convertView,ViewGroup parent){
		
		FeaturedRssItem rowItem = getItem(position);
		
		LayoutInflater ll = (LayoutInflater) context.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		ViewHolder holder=null;
		
		// A row is inflated only when no recycled view is given; otherwise the holder's cached
		// child views are reused.
		if (convertView == null) {
			convertView = ll.inflate(R.layout.fnews_itemlist_row, null);
			holder = new ViewHolder();
			holder.txtDesc = (TextView) convertView.findViewById(R.id.feeddesc);
			holder.txtTitle = (TextView) convertView.findViewById(R.id.feedtitle);
			holder.imageView = (ImageView) convertView.findViewById(R.id.feedimage);
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
			}
		        
		        
		// Get Pubdate of Featured News
		try{
			// A null date becomes the text "null", fails to parse, and the row falls back to the
			// raw stored value.
			String input =""+rowItem.getPubdate();
			SimpleDateFormat parserSDF=new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z");
			String convertedDate= parserSDF.parse(input)+"";
			SimpleDateFormat formatterOut=new SimpleDateFormat("MMM dd, yyyy");
			long parseddate= Date.parse(convertedDate);
			String extractdate=formatterOut.format(parseddate);
			// The txtTitle view receives the date, and txtDesc receives the title.
			holder.txtTitle.setText(extractdate);
			}
		catch(Exception e){
			e.printStackTrace();
			holder.txtTitle.setText(rowItem.getPubdate());
			
		}
		holder.txtDesc.setText(rowItem.getTitle());
		
		// Pick the feed image by row position
				
		switch (position) {
		// Rows past position 5 match no case, so a recycled row keeps the image it showed before.
		case 0:
			holder.imageView.setImageResource(R.drawable.featured_feed1);

			break;
		case 1:
			holder.imageView.setImageResource(R.drawable.featured_feed2);
			break;
		case 2:
			holder.imageView.setImageResource(R.drawable.featured_feed3);
			break;
		case 3:
			holder.imageView.setImageResource(R.drawable.featured_feed4);
			break;
		case 4:
			holder.imageView.setImageResource(R.drawable.featured_feed5);
			break;
		case 5:
			holder.imageView.setImageResource(R.drawable.featured_feed6);
			break;
			
				}
			 
		return convertView;
	}
	
}
