/*
 * Screen that shows the web page of one feed item inside a WebView. The item is chosen by the
 * "position" intent extra, which indexes the array published through MainActivity.setarray. A
 * WebViewClient keeps links inside the view, except mailto links, which go to an email app. It
 * shows a progress dialog during loads and shows the back button only when there is history. Close
 * ends the screen. A popup menu shares the link as text or opens it in an external browser,
 * warning first if the stored network status is offline.
 */
package com.p66.hrmobileconnect.fnews;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.R;

public class FeaturedWebview extends MainActivity
{

	WebView webView;
	private ProgressDialog progressbar;
	private static final String TAG = "FeaturedWebview";
	public  FeaturedRssItem rowitem;
	/**
	 * Defaults to 0, the headline, when the intent carries no position.
	 */
	private int mposition ;
	Button btnBack;
	ImageButton browser;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fnews_webview);

		mposition = getIntent().getIntExtra("position", 0);

		// Example: tapping list row 0 in FeaturedMain sends position 1, so the second feed item is
		// shown.
		rowitem = MainActivity.getarray().get(mposition);

		btnBack = (Button) findViewById(R.id.back);
		webView = (WebView) findViewById(R.id.webnews);
		WebSettings settings = webView.getSettings();
		//enable JavaScript
		settings.setJavaScriptEnabled(true);
		// set zoom control
		settings.setBuiltInZoomControls(true);
		// Together with the wide viewport, this renders pages zoomed out to fit the screen width.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// popup a dialog if cannot  load the page
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

		// Shown before the first load; onPageFinished or onReceivedError dismisses it.
		progressbar = ProgressDialog.show(this, null, "Loading...");

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.i(TAG, "Processing webview url click...");
				// mailto links go to an external app through ACTION_VIEW; a toast reports when no
				// app can handle them.
				if (url !=null && url.startsWith("mailto:") ){
					try {
						view.getContext().startActivity(
								new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(FeaturedWebview.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
					}
				} else {
					// Any other link reopens the progress dialog and loads in this same view;
					// returning true stops the default handling.
					if (!progressbar.isShowing()) {
						progressbar.show();
					}
					view.loadUrl(url);
				}
				return true;
			}

			public void onPageFinished(WebView view, String url) {
				Log.i(TAG, "Finished loading URL: " +url);
				if (progressbar.isShowing()) {
					progressbar.dismiss();
				}

				// enable back button
				if(webView.canGoBack()){
					// The back button is visible only when the WebView has an earlier page, for
					// example after following a link.
					Log.i(TAG, "button enabled");
					btnBack.setVisibility(View.VISIBLE);
				} else {
					Log.i(TAG, "button disbaled");
					btnBack.setVisibility(View.INVISIBLE);
				}
			}

			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Log.e(TAG, "Error: " + description);
				if(progressbar.isShowing()){
					progressbar.dismiss();
				}

				// One dialog instance, created in onCreate, is reused; its title, message and
				// button are set again on each error.
				Toast.makeText(FeaturedWebview.this, "Error! " + description, Toast.LENGTH_SHORT).show();
				alertDialog.setTitle("Error");
				alertDialog.setMessage(description);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// OK only closes the dialog.
						return;
					}
				});
				alertDialog.show();
				// enable back button
				if(webView.canGoBack()){
					Log.i(TAG, "button enabled");
					btnBack.setVisibility(View.VISIBLE);
				} else {
					Log.i(TAG, "button disbaled");
					btnBack.setVisibility(View.INVISIBLE);
				}
			}
		});

		// Loads the selected feed item's link as the first page.
		webView.loadUrl(rowitem.getLink());

		// back button
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Does nothing when there is no history to return to.
				if(webView.canGoBack()) {
					webView.goBack();
				} 
			}

		});
		// close button
		final Button btnClose = (Button) findViewById(R.id.close);
		btnClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}

		});

		//Export button for user to share the link 
		browser = (ImageButton)findViewById(R.id.browser);
		browser.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(FeaturedWebview.this, browser);
				//Inflating the Popup using xml file
				popup.getMenuInflater().inflate(R.menu.common_menu_webview, popup.getMenu());

				//registering popup with OnMenuItemClickListener
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						//Common news Menu Section
						if (item.getItemId() == R.id.ONE) {
							Intent i = new Intent(Intent.ACTION_SEND);
							i.setType("text/plain");
							i.putExtra(Intent.EXTRA_TEXT, rowitem.getLink());
							try {
								startActivity(Intent.createChooser(i, "Send mail..."));
							} catch (ActivityNotFoundException ex) {
								Toast.makeText(FeaturedWebview.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
							}
						} else if (item.getItemId() == R.id.TWO) {
							// The status checked is the one FeaturedMain stored when it was
							// created; it is not checked again here.
							if(!MainActivity.isNetworkstatus()) {
								AlertDialog.Builder builder = new AlertDialog.Builder(FeaturedWebview.this);
								builder.setTitle("Cellular Data is Turned Off");
								builder.setMessage("Turn on cellular data or use Wi-Fi to access data.");
								builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog, int id)
									{
										dialog.cancel();
										// OK on the warning still opens the link in an external
										// app.
										String url = rowitem.getLink();
										Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
										startActivity(i);

									}
								});
								builder.setNegativeButton("Settings", new DialogInterface.OnClickListener() 
								{  
									public void onClick(DialogInterface dialog, int which) 
									{ 
										dialog.cancel();

										// Go to wireless settings screen 
										Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS); 
										// Opens the wireless settings screen in a new task.
										i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
										startActivity(i); 
									}  
								});
								AlertDialog alert = builder.create();
								alert.show();
							} else{
								String url = rowitem.getLink();
								Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(i);
							}
						}
						// Every menu click is reported as handled, whichever entry was chosen.
						return true;
					}
				});
				popup.show();
			}
		});
	} //end of OnCreate




}
