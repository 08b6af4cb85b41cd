/*
 * Shows one featured news item, picked by the "position" extra from the list getarray() returns.
 * The screen shows the item's title, its publication date reformatted from the feed form to
 * month-day-year, and one of six fixed images chosen by position. Buttons close the screen, send
 * the item's link as plain text through a chooser, or, after a confirmation dialog, open the link
 * in an outside browser when MainActivity reports a network. Tapping the read-more text opens
 * FeaturedWebview for the same position and sets statechanged, which onResume uses to repaint that
 * text's background after the user returns.
 */
package com.p66.hrmobileconnect.fnews;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeaturedDetail extends MainActivity {

	/**
	 * The item shown; the browser dialog reads its link.
	 */
	public FeaturedRssItem rowitem;
	/**
	 * True from the moment FeaturedWebview is started until onResume next runs.
	 */
	private boolean statechanged; 
	/**
	 * Index into getarray(), taken from the intent; it is 0 when the extra is absent.
	 */
	private int mposition;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fnews_detail);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Intent intent= getIntent();
		mposition= intent.getIntExtra("position", 0);
		rowitem = getarray().get(mposition);
		TextView tv = (TextView) findViewById(R.id.text);
		tv.setText(rowitem.getTitle());
		// Get Pubdate of Featured News
				TextView pubdate = (TextView) findViewById(R.id.pubdate);
				try{
					// Concatenating with "" turns a null date into the text "null", which fails to
					// parse and lands in the catch.
					String input =""+rowitem.getPubdate();
					SimpleDateFormat parserSDF=new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z");
					// The parsed Date is turned into its toString text, then Date.parse reads that
					// text back into milliseconds for formatterOut. An input in the form "EEE, dd
					// MMM yyyy HH:mm:ss Z" ends up as abbreviated month, two-digit day and
					// four-digit year.
					String convertedDate= parserSDF.parse(input)+"";
					SimpleDateFormat formatterOut=new SimpleDateFormat("MMM dd, yyyy");
					long parseddate= Date.parse(convertedDate);
					String extractdate=formatterOut.format(parseddate);
					pubdate.setText(extractdate);
					
					}
				catch(Exception e){
					// Any parse failure shows the stored date string unchanged.
					e.printStackTrace();
					pubdate.setText(rowitem.getPubdate());
					
				}
		
		ImageView imageView = (ImageView) findViewById(R.id.newsimage); 
		
		// Only positions 0 to 5 have their own image; any other position leaves the image view as
		// the layout defines it.
		switch (mposition) {
		case 0:
			imageView.setImageResource(R.drawable.featured_detailfeed1);
			break;
		case 1:
			imageView.setImageResource(R.drawable.featured_detailfeed2);
			break;
		case 2:
			imageView.setImageResource(R.drawable.featured_detailfeed3);
			break;
		case 3:
			imageView.setImageResource(R.drawable.featured_detailfeed4);
			break;
		case 4:
			imageView.setImageResource(R.drawable.featured_detailfeed5);
			break;
		case 5:
			imageView.setImageResource(R.drawable.featured_detailfeed6);
			break;
			
				}
		Button close = (Button) findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				
			}
		});
		
		
		ImageButton email = (ImageButton) findViewById(R.id.email);
		email.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

				// The chooser lists every app that accepts plain text, not only mail apps, and the
				// message carries just the link.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				// The item is read again through getarray() at click time rather than taken from
				// rowitem.
				i.putExtra(Intent.EXTRA_TEXT, getarray().get(mposition).getLink());
				
				try {
					startActivity(Intent.createChooser(i, "Send mail..."));
					} 
				catch (ActivityNotFoundException ex) {
					Toast.makeText(FeaturedDetail.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
					}
				}});
		
		
		ImageButton browser = (ImageButton) findViewById(R.id.browser);
		browser.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					
					// Handles both buttons of the confirmation dialog built below.
					DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int which) {
					        switch (which){
					        case DialogInterface.BUTTON_POSITIVE:
					           // With no network the link is not opened; instead a dialog offers
					           // to dismiss or to open the wireless settings screen. The case then
					           // continues into BUTTON_NEGATIVE, which only breaks.
					           if(!MainActivity.isNetworkstatus()){
					        	   
					               AlertDialog.Builder dialog1 = new AlertDialog.Builder(FeaturedDetail.this);
								    dialog1.setTitle("Mobile Data is Turned Off");
								    dialog1.setMessage("Turn on Mobile data or use Wi-Fi to access data.");
								    dialog1.setPositiveButton("OK",new DialogInterface.OnClickListener() {

								    @Override
								    public void onClick(DialogInterface dialog, int which) {
								    	dialog.cancel();
								    }});

								    dialog1.setNegativeButton("Settings",new DialogInterface.OnClickListener() {

								    @Override
								    public void onClick(DialogInterface dialog, int which) {
								    	dialog.cancel();
								    	Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								    	startActivity(intent);
								    }});

								    AlertDialog alert1 = dialog1.create();
								    alert1.show(); 
							           
					           }
					           else{
					    	// ACTION_VIEW with the parsed link lets the system choose the app that
					    	// opens it.
					    	String url = rowitem.getLink();
				            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				            startActivity(i);
					        break;
					           }
					        case DialogInterface.BUTTON_NEGATIVE:
					            // Cancel button clicked
					            break;
					        }
					    }
					};

					AlertDialog.Builder builder = new AlertDialog.Builder(FeaturedDetail.this);
					builder.setMessage("Open in External Browser?").setPositiveButton("Yes", dialogClickListener)
					    .setNegativeButton("Cancel", dialogClickListener).show();

					}});
		
		}

	
	/**
	 * Opens the full article in FeaturedWebview when MainActivity reports a network, and otherwise
	 * shows an error dialog whose only button dismisses it.
	 */
	public void ontextclick(View v){
		 
		if(!MainActivity.isNetworkstatus()){ 
			AlertDialog.Builder builder = new AlertDialog.Builder(FeaturedDetail.this);
				
	            builder.setTitle("Connection Error!");
	             
	            // Setting Dialog Message
	            builder.setMessage("Unable to connect to the website");
	             
	            // On pressing OK button
	            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	dialog.cancel();
	                                    }
	            });
	             
	            // Showing Alert Message
	            AlertDialog alertDialog = builder.create();
	            alertDialog.show();
	            }
	            
		else{
		// Set before the web view starts so that onResume, on return, knows to repaint the
		// read-more text.
		statechanged= true;
		Intent intent1 = new Intent(FeaturedDetail.this, FeaturedWebview.class);
		intent1.putExtra("position", mposition);
		startActivity(intent1);
	}
	}
	protected void onResume() {
		super.onResume();
		
			// The flag is cleared after one repaint so later resumes skip this branch.
			if(statechanged){
				TextView txt= (TextView) findViewById(R.id.readmore);
				Resources res= getResources();
				txt.setBackgroundColor(res.getColor(R.color.whitebackground));
				statechanged= !statechanged;
			}

	}
	/**
	 * onStart runs before onResume each time the screen comes back, so the read-more background is
	 * already reset here; the statechanged branch in onResume applies the same colour again.
	 */
	protected void onStart() {
		super.onStart();
		
		TextView txt= (TextView) findViewById(R.id.readmore);
		Resources res= getResources();
		txt.setBackgroundColor(res.getColor(R.color.whitebackground));
		
		
	}
	
	
	
}
