/*
 * Shows one of three company social pages in an in-app WebView, chosen by the key extra. The
 * screen has a loading dialog, back and close buttons, and a popup that emails the link or opens
 * it outside the app. The WebViewClient keeps clicked links inside the WebView and shows the
 * loading dialog again for each one. When a page finishes or fails to load, it hides the dialog
 * and shows the back button only when the WebView has history to return to.
 */
package com.p66.hrmobileconnect.aboutus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.p66.hrmobileconnect.R;

/**
 * This Class renders AboutUsWebview.Class to open the facebook,
 * twitter and linkedin links in webview
 * 
 *
 */
public class AboutUsWebview extends Activity {
	/**
	 * In the following code segment all the UI related views are defined from the
	 * xml file.
	 * 
	 * @see R.layout.aboutus_webview
	 */
	Button btnBack;
	private static final String TAG = "AboutUsWebview";
	WebView webView;
	private ProgressDialog progressbar;

	/**
	 * In the following code segment onCreate(Bundle savedInstanceState) method is overridden.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus_webview);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Intent intent = getIntent();
		// AboutUsMain sends lowercase keys, which match both the case-insensitive checks that pick
		// the URL and the exact checks in the popup; final lets the listeners below read the
		// value.
		final String value=intent.getStringExtra("key");
		btnBack = (Button) findViewById(R.id.back);
		webView = (WebView) findViewById(R.id.webView1);
		WebSettings settings = webView.getSettings();
		// With JavaScript on, the wide viewport and overview mode scale desktop-width pages to fit
		// the screen, and built-in zoom lets the user enlarge them.
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Shown before loading starts; onPageFinished or onReceivedError dismisses it.
		progressbar = ProgressDialog.show(this, null, "Loading...");
		/** 
		 * In the following code segment shouldOverrideUrlLoading(WebView view, String url)
		 *  method is overridden.Here,to show that the webpage is loading.
		 */
		webView.setWebViewClient(new WebViewClient(){			
			// Loading the URL here and returning true keeps navigation inside this WebView instead
			// of handing it to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.i(TAG, "Processing webview url click...");
				if(!progressbar.isShowing())
					progressbar.show();
				view.loadUrl(url);
				return true;
			}

			public void onPageFinished(WebView view, String url) {
				Log.i(TAG, "Finished loading URL: " +url);
				if (progressbar.isShowing()) {
					progressbar.dismiss();
				}
				// On the first page canGoBack is false, so the back button stays hidden until the
				// user follows a link.
				if(webView.canGoBack()){
					Log.i(TAG, "button enabled");
					btnBack.setVisibility(View.VISIBLE);
				}else{
					Log.i(TAG, "button disbaled");
					btnBack.setVisibility(View.INVISIBLE);
				}
			}

			// Reports the error in a toast, then clears the dialog and sets the back button the
			// same way as for a finished page.
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
				Log.e(TAG, "Error: " + description);
				Toast.makeText(AboutUsWebview.this, description, Toast.LENGTH_SHORT).show();
				if (progressbar.isShowing()) 
					progressbar.dismiss();
				if(webView.canGoBack()){
					Log.i(TAG, "button enabled");
					btnBack.setVisibility(View.VISIBLE);
				}else{
					Log.i(TAG, "button disbaled");
					btnBack.setVisibility(View.INVISIBLE);
				}
			}
		});
		if(value.equalsIgnoreCase("facebook"))
			webView.loadUrl("https://www.facebook.com/examplecompany");
		else if(value.equalsIgnoreCase("twitter"))
			webView.loadUrl("https://twitter.com/examplecompany");
		else if(value.equalsIgnoreCase("linkedin"))
			webView.loadUrl("https://www.linkedin.com/company/examplecompany");
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(webView.canGoBack())
					webView.goBack();
			}
		});
		// Close finishes the activity whatever the WebView history holds.
		Button btnClose = (Button) findViewById(R.id.close);
		btnClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		final ImageButton btn = (ImageButton)findViewById(R.id.ebrowser);
		System.out.println("----------Inside on create-----------");
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				System.out.println("u clicked search");

				PopupMenu popup = new PopupMenu(AboutUsWebview.this, btn);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.common_menu_webview, popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						if (item.getItemId() == R.id.ONE) {
							// The mailto URI has no address, so the user fills in the recipient;
							// the subject and body link follow the key, and the chooser lets the
							// user pick an email app.
							Intent send = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
							if(value.equals("facebook")){
								send.putExtra(Intent.EXTRA_SUBJECT, "Company Facebook Link");
								send.putExtra(Intent.EXTRA_TEXT,"https://www.facebook.com/examplecompany");
							}else if(value.equals("twitter")){
								send.putExtra(Intent.EXTRA_SUBJECT, "Company Twitter Link");
								send.putExtra(Intent.EXTRA_TEXT,"https://twitter.com/examplecompany");
							}else if(value.equals("linkedin")){
								send.putExtra(Intent.EXTRA_SUBJECT, "Company LinkedIn Link");
								send.putExtra(Intent.EXTRA_TEXT,"https://www.linkedin.com/company/examplecompany");
							}
							startActivity(Intent.createChooser(send, "Send Email"));
						} else if (item.getItemId() == R.id.TWO) {
							if(value.equals("facebook")){
								Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/examplecompany"));
								startActivity(in);
							}else if(value.equals("twitter")){
								Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse("https://twitter.com/examplecompany"));
								startActivity(in);
							}else if(value.equals("linkedin")){
								Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.linkedin.com/company/examplecompany"));
								startActivity(in);
							}
						}
						return true;
					}
				});
				// Finally show the PopupMenu
				popup.show();
			}
		});

	}
}
