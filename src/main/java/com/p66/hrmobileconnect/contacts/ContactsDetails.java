/*
 * Shows the details of one contact from string extras: a drawable looked up by name, a title, a
 * description and up to three phone numbers. A number row is made visible only when its number is
 * non-empty. Tapping a row's phone icon stores "tel:" plus the shown number in a shared field and
 * either calls at once or first asks for CALL_PHONE. In the latter case,
 * onRequestPermissionsResult places the pending call when request code 1 is granted. A "Workers
 * Comp" title, compared ignoring case, changes all three row labels and makes the third icon blank
 * and inactive. Another button opens the system insert-contact screen with the name and each
 * non-empty number filled in.
 */
package com.p66.hrmobileconnect.contacts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.R;

public class ContactsDetails extends MainActivity
{

	TextView tvName1, tvName2, tvName3;
	ImageView imageView1,imageView2,imageView3;
	/**
	 * noToCall is written by every phone-icon click and read later by the permission callback, so
	 * the most recently tapped number is the one dialed after a grant; num1 to num3 hold the raw
	 * extras and also decide row visibility and which phone slots go into the insert intent.
	 */
	String noToCall,num1,num2,num3, selectedContact;


	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_detail);

		/**
		 * Contact image
		 */
		String imageName=getIntent().getExtras().getString("SELECTED_IMAGE"); //retrieving selected image filename
		// getIdentifier returns 0 when no drawable has that name in this package.
		int resourceId=this.getResources().getIdentifier(imageName, "drawable", this.getPackageName());
		ImageView contactImage=(ImageView) findViewById(R.id.cimage);
		contactImage.setImageResource(resourceId);

		/**
		 * Contact name
		 */
		TextView selectedCNT=(TextView) findViewById(R.id.ctext);
		// Kept in a field because the third icon's click listener and the label choices below
		// compare it to "Workers Comp"; the extra must be present or those calls throw.
		selectedContact=getIntent().getExtras().getString("SELECTED_CONTACT");
		selectedCNT.setText(selectedContact);

		/**
		 * Contact discription
		 */
		TextView contactDesc=(TextView) findViewById(R.id.textMssg1);
		String desc=getIntent().getExtras().getString("SELECTED_TEXT");
		contactDesc.setText(desc);




		tvName1=(TextView)findViewById(R.id.name1);
		tvName2=(TextView)findViewById(R.id.name2);
		tvName3=(TextView)findViewById(R.id.name3);

		imageView1=(ImageView) findViewById(R.id.image1);
		imageView1.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{

				TextView numberView = (TextView) findViewById(R.id.num1);
				// Reads the number from the view when the icon is tapped, so "800-555-0101"
				// becomes "tel:800-555-0101".
				noToCall = "tel:" + numberView.getText();
				int permissionCheck = ContextCompat.checkSelfPermission(ContactsDetails.this,
						Manifest.permission.CALL_PHONE);
				// Request code 1 must match the case in onRequestPermissionsResult, which dials
				// noToCall once the user grants the permission.
				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(ContactsDetails.this,
							new String[]{Manifest.permission.CALL_PHONE},
							1);
				} else {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse(noToCall));
					startActivity(callIntent);
				}
			}
		});


		imageView2=(ImageView) findViewById(R.id.image2);
		imageView2.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{

				TextView numberView = (TextView) findViewById(R.id.num2);
				noToCall = "tel:" + numberView.getText();

				int permissionCheck = ContextCompat.checkSelfPermission(ContactsDetails.this,
						Manifest.permission.CALL_PHONE);

				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(ContactsDetails.this,
							new String[]{Manifest.permission.CALL_PHONE},
							1);

				} else {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse(noToCall));
					startActivity(callIntent);
				}
			}
		});

		imageView3=(ImageView) findViewById(R.id.image3);

		// Chosen once in onCreate; the click listener repeats the same test, so for "Workers Comp"
		// the blank third icon does nothing when tapped.
		if(!selectedContact.equalsIgnoreCase("Workers Comp"))
		{
			imageView3.setImageDrawable(getResources().getDrawable(R.drawable.contacts_phone));

		}
		else
		{
			imageView3.setImageBitmap(null);	
		}
		imageView3.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{

				if(!selectedContact.equalsIgnoreCase("Workers Comp"))
				{

					TextView numberView = (TextView) findViewById(R.id.num3);
					noToCall = "tel:" + numberView.getText();

					int permissionCheck = ContextCompat.checkSelfPermission(ContactsDetails.this,
							Manifest.permission.CALL_PHONE);

					if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(ContactsDetails.this,
								new String[]{Manifest.permission.CALL_PHONE},
								1);

					} else {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse(noToCall));
						startActivity(callIntent);
					}
				}
			}
		});

		// Each extra must be present, because length() is called on all three; an empty string
		// leaves its row at the visibility set in the layout.
		num1=getIntent().getExtras().getString("SELECTED_NUM1");
		num2=getIntent().getExtras().getString("SELECTED_NUM2");
		num3=getIntent().getExtras().getString("SELECTED_NUM3");


		final RelativeLayout rel3=(RelativeLayout) findViewById(R.id.contactdetail3);
		final RelativeLayout rel2=(RelativeLayout) findViewById(R.id.contactdetail2);
		final RelativeLayout rel1=(RelativeLayout) findViewById(R.id.contactdetail1);


		// Worked case: a "Workers Comp" entry with three numbers shows all three rows, labeled as
		// two employee lines and a fax; any other title with only a first number shows just the
		// "Primary No" row.
		if(num1.length()!=0)
		{
			rel1.setVisibility(View.VISIBLE);

			if(selectedContact.equalsIgnoreCase("Workers Comp"))
				tvName1.setText("P66 Employee");
			else
				tvName1.setText("Primary No");
			TextView cnumber=(TextView) findViewById(R.id.num1);
			// This text is what the first icon's listener reads back to build the tel: URI.
			cnumber.setText(getIntent().getExtras().getString("SELECTED_NUM1"));
		}
		if(num2.length()!=0)
		{
			rel2.setVisibility(View.VISIBLE);
			if(selectedContact.equalsIgnoreCase("Workers Comp"))
				tvName2.setText("OCIP Employee");
			else
				tvName2.setText("Secondary No");

			TextView cnumber1=(TextView) findViewById(R.id.num2);
			cnumber1.setText(getIntent().getExtras().getString("SELECTED_NUM2"));
		}
		if(num3.length()!=0)
		{
			rel3.setVisibility(View.VISIBLE);
			if(selectedContact.equalsIgnoreCase("Workers Comp"))
				tvName3.setText("Fax");
			else
				tvName3.setText("Emergency Assist");

			TextView cnumber2=(TextView) findViewById(R.id.num3);
			cnumber2.setText(getIntent().getExtras().getString("SELECTED_NUM3"));
		}





		((Button) findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		final Button addbtn = (Button) findViewById(R.id.addtocontact);
		addbtn.setOnClickListener(
				new View.OnClickListener() { public void onClick(View v)
				{
					// ACTION_INSERT with the contacts content type opens the system screen for
					// creating a contact, filled from these extras; the user still has to save it.
					Intent intent = new Intent(Intent.ACTION_INSERT);
					intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
					intent.putExtra(ContactsContract.Intents.Insert.NAME, getIntent().getExtras().getString("SELECTED_CONTACT")); 
					// A number slot is added only when non-empty, so a single-number contact gets
					// only PHONE and PHONE_TYPE.
					if(num1.length()!=0)
					{
						intent.putExtra(ContactsContract.Intents.Insert.PHONE, num1); 
						// The type labels match the row labels chosen above for the same contact.
						if(selectedContact.equalsIgnoreCase("Workers Comp"))
							intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, "P66 Employee");
						else
							intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, "Primary");
					}


					if(num2.length()!=0)
					{
						intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, num2); 

						if(selectedContact.equalsIgnoreCase("Workers Comp"))
							intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, "OCIP Employee");
						else
							intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, "Secondary");
					}

					if(num3.length()!=0)
					{
						intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, num3); 
						if(selectedContact.equalsIgnoreCase("Workers Comp"))
							intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE, "Fax");
						else
							intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE, "Emergency");
					}

					startActivity(intent);

				}
				});

	}
	/**
	 * Sends a fixed phone number via ACTION_SEND.
	 */
	public void callPhone(View v)
	{
		System.out.println("Inside callPhone");


		// Public, returns void and takes one View, the signature a layout onClick attribute
		// requires; the number is fixed and does not depend on the shown contact.
		Intent callIntent = new Intent(Intent.ACTION_SEND );
		callIntent.setData(Uri.parse("tel:5555550100"));
		startActivity(callIntent);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// If request is cancelled, the result arrays are empty.

		switch (requestCode) {
			case 1: {

				// Only one permission is requested, so index 0 holds its result.
				if (grantResults.length > 0 && grantResults[0]
						== PackageManager.PERMISSION_GRANTED) {

					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse(noToCall));
					// Checked again before startActivity, because ACTION_CALL needs the permission
					// at the moment it is started.
					if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
						startActivity(callIntent);
					}
				}
				// Other request codes fall out of the switch and do nothing.
				return;
			}

		}

	}
}
