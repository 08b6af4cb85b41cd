/*
 * Shows one of two web pages, chosen by the "key" string extra, in a portrait-locked WebView and
 * offers to open a page for that key in an external browser. The WebViewClient callbacks share
 * three fields: the WebView, the loading dialog and the back control. Each link tap re-shows the
 * dialog, and each page finish or load error hides it and sets the back control's visibility from
 * the WebView's history. The external-browser dialog recognizes four keys, while the WebView
 * itself loads pages for only two of them.
 */
package com.p66.hrmobileconnect.apps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.p66.hrmobileconnect.R;

public class AppsWebview extends Activity {

	/**
	 * Read inside the client callbacks to decide whether the back control should be visible.
	 */
	WebView webView;
	/**
	 * Shown once in onCreate, shown again on every link tap and dismissed on page finish or error;
	 * the isShowing checks keep show and dismiss from being repeated.
	 */
	private ProgressDialog progressbar;

	/**
	 * The field the WebViewClient callbacks show and hide; the click handler further down looks up
	 * the same view id into a local variable.
	 */
	TextView btnBack;
	private static final String TAG="AppsWebview";
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps_webview);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Intent i = getIntent();
		// Must be non-null, because it is compared with equalsIgnoreCase both here and in the
		// dialog handler; matching ignores case, so "vsp" selects the same branch as "VSP".
		String value=i.getStringExtra("key");

		btnBack=(TextView) findViewById(R.id.back);

		webView = (WebView) findViewById(R.id.appswebView);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// With caching off, every load, including going back, is fetched from the network.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// Shown before any loadUrl call so it covers the first page; with a key that matches
		// neither branch nothing loads, and no callback dismisses it.
		progressbar=ProgressDialog.show(this, null, "Loading...");

		webView.setWebViewClient(new WebViewClient() 
		{

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) 
			{
				Log.i(TAG, "Processing webview url click...");
				// Loading the URL here and returning true keeps every tapped link inside this
				// WebView instead of passing it to another app.
				if (!progressbar.isShowing()) 
				{
					progressbar.show();
				}
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) 
			{
				Log.i(TAG, "Finished loading URL: " + url);
				if (progressbar.isShowing()) 
				{
					progressbar.dismiss();
				}
				// Rechecked after every page because history grows as links are followed;
				// INVISIBLE keeps the control's layout space, so the title bar does not shift.
				if(webView.canGoBack())
				{
					Log.i(TAG, "button enabled");
					btnBack.setVisibility(View.VISIBLE);
				}
				else
				{
					Log.i(TAG, "button disbaled");
					btnBack.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) 
			{
				// Shows the platform's error description as a toast, then applies the same dialog
				// and back-control handling as a finished page.
				Log.e(TAG, "Error: " + description);
				Toast.makeText(AppsWebview.this, description, Toast.LENGTH_SHORT).show();
				if (progressbar.isShowing()) 
				{
					progressbar.dismiss();
				}
				if(webView.canGoBack())
				{
					Log.i(TAG, "button enabled");
					btnBack.setVisibility(View.VISIBLE);
				}
				else
				{
					Log.i(TAG, "button disbaled");
					btnBack.setVisibility(View.INVISIBLE);
				}
			}
		});

		/**
		 * Loads VSP
		 */
		if(value.equalsIgnoreCase("VSP"))
		{
			TextView titleText=(TextView) findViewById(R.id.apptitle);
			titleText.setText(getResources().getString(R.string.app_vsp));
			webView.loadUrl("https://www.vsp.com");
		}


		/**
		 * Loads ALEX
		 */
		else if(value.equalsIgnoreCase("ALEX"))
		{
			TextView titleText=(TextView) findViewById(R.id.apptitle);
			titleText.setText(getResources().getString(R.string.app_alex));
			webView.loadUrl("https://www.myalex.com/p66");
		}



		final TextView btnBack = (TextView) findViewById(R.id.back);
		btnBack.setOnClickListener(
				new View.OnClickListener() { public void onClick(View v)
				{
					// Steps back one page in the WebView's own history; the visibility update then
					// comes from the next onPageFinished.
					if(webView.canGoBack())
					{
						btnBack.setEnabled(true);
						webView.goBack();
					}
					else
					{
						btnBack.setEnabled(false);
					}

				}
				});

		((TextView) findViewById(R.id.close)).setOnClickListener(
				new View.OnClickListener() { public void onClick(View v)
				{
					finish();
				}
				});

		ImageButton ebrowser = (ImageButton) findViewById(R.id.ebrowser);

		System.out.println("----------Inside on create-----------");
		ebrowser.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{ 

				System.out.println("u clicked search");

				// One listener serves both buttons; only BUTTON_POSITIVE acts, so Cancel just
				// closes the dialog.
				DialogInterface.OnClickListener o=new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						if (which == DialogInterface.BUTTON_POSITIVE)
						{
							Intent intent;
							// The external address depends only on the launch key, not on the page
							// now shown, so after following links the browser still opens that
							// key's fixed start address.
							if(value.equalsIgnoreCase("VSP"))
							{

								intent=new Intent (Intent.ACTION_VIEW,Uri.parse("https://www.vsp.com"));
								startActivity(intent);
							}

							else if(value.equalsIgnoreCase("ALEX"))
							{
								intent=new Intent (Intent.ACTION_VIEW,Uri.parse("https://www.myalex.com/p66"));
								startActivity(intent);
							}

							else if(value.equalsIgnoreCase("YBR – UPoint HR"))
							{
								intent=new Intent (Intent.ACTION_VIEW,Uri.parse("https://www.resources.hewitt.com/phillips66/"));
								startActivity(intent);

							}

							else if(value.equalsIgnoreCase("HR Express"))
							{


								intent=new Intent (Intent.ACTION_VIEW,Uri.parse("https://hr.example/hrexpress/login.aspx"));
								startActivity(intent);
							}


						}
					}
				};



				// Display the alert dialog
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(AppsWebview.this);
				alertDialog.setMessage("Open in External Browser?")
				.setPositiveButton("Yes",o)
				.setNegativeButton("Cancel",o)
				.show();

			}
		});

	}

}
