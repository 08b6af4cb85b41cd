/*
 * Builds the alphabetical contacts screen: it takes the sorted list from ContactsInfoList, puts a
 * one-letter divider row before each new initial and gives that list to ContactsListAdapter.
 * Typing in the search field sends the text to the adapter's filter and hides the side letter
 * index while any text is present. The side index relies on state inherited from ContactsMain:
 * letter start positions, list size, height and touch coordinates. getDisplayListOnChange is run
 * after the first layout and on each window focus change. Swipes on the root layout and taps on
 * the logo switch tabs in MainTabhost.
 */
package com.p66.hrmobileconnect.contacts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.p66.hrmobileconnect.ActivitySwipeMotion;
import com.p66.hrmobileconnect.MainTabhost;
import com.p66.hrmobileconnect.R;

import java.util.Vector;

public class ContactsIndexTable extends ContactsMain 
{

	private ListView contactsLV;
	private ContactsListAdapter userListAdapter;
	LinearLayout  sideindex;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_main);

		final RelativeLayout layOut=(RelativeLayout) findViewById(R.id.relLayout_Contacts);
		// The listener is a field initializer, so it already exists when onCreate runs.
		layOut.setOnTouchListener(mActivitySwipeMotion);

		/**
		 * Launching main screen
		 */
		ImageView logo=(ImageView) findViewById(R.id.logo);
		logo.setOnClickListener(
				new View.OnClickListener() { public void onClick(View v)
				{
					System.out.println("on click IC Launcher:");
					// Tab 0 of the shared tab host; swipes below use tabs 2 and 4.
					MainTabhost.tabHost.setCurrentTab(0);
				}
				});

		contactsLV = (ListView) this.findViewById(R.id.booksLV);
		selectedIndex = (TextView) this.findViewById(R.id.selectedIndex);

		userVector = ContactsInfoList.getUserList();
		Vector<ContactsInfo> userIndexedList = getIndexedContacts(userVector);
		// Counts divider rows as well: the built-in 28 entries start with 15 different initials,
		// giving 43.
		totalListSize = userIndexedList.size();

		userListAdapter = new ContactsListAdapter(this, userIndexedList);
		contactsLV.setAdapter(userListAdapter);

		sideindex = (LinearLayout) findViewById(R.id.sideIndex);
		EditText filter=(EditText) findViewById(R.id.inputsearch);
		filter.addTextChangedListener(new TextWatcher()
		{
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Visibility follows the field's text, so deleting the last character brings the
				// index back.
				if (s.length()>0)
				{
					
					sideindex.setVisibility(View.INVISIBLE);
				}
				else
				{
					
					sideindex.setVisibility(View.VISIBLE);
				}
				// Every change, including clearing the field, passes the whole current text to the
				// adapter's filter.
				userListAdapter.getFilter().filter(s.toString());
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});

		sideindex=(LinearLayout) findViewById(R.id.sideIndex);
		sideindex.setOnClickListener(onClicked);

		// Read in onCreate, before layout has run; the layout listener below triggers a recompute
		// once real sizes exist.
		sideIndexHeight = sideindex.getHeight();
		mGestureDetector = new GestureDetector(this, new ListIndexGestureListener());

		ViewTreeObserver vto = sideindex.getViewTreeObserver();

		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed on its first call so the recompute runs once after the first layout, not
				// on every later layout pass.
				sideindex.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				getDisplayListOnChange();
			}
		});

	}

	@Override
	public void onWindowFocusChanged (boolean hasFocus)
	{ 
		super.onWindowFocusChanged(hasFocus);
		// Called on every focus change, both gaining and losing focus.
		getDisplayListOnChange();
	}

	/** Populates list with alphabetical index headers.
	 */
	private Vector<ContactsInfo> getIndexedContacts(Vector<ContactsInfo> contactslist){
		// Starts as null, so the first contact always gets a divider. Input must already be
		// sorted; otherwise a letter's divider repeats. For example, "Ant", "Apple", "Bee" gives
		// A, Ant, Apple, B, Bee, and letterStarts receives 0 and 2, which are indexes into the
		// input, not into the result. An empty title would throw on substring(0,1).
		String lastCharTitle = null;
		Vector<ContactsInfo> returnList = new Vector<ContactsInfo>();

		for(int contactIndex=0;contactIndex<contactslist.size();contactIndex++){
			ContactsInfo currContactsInfoElement = contactslist.elementAt(contactIndex);
			String initial = currContactsInfoElement.getTitle().substring(0,1).toLowerCase();

			if(!initial.equalsIgnoreCase(lastCharTitle)){
				// A divider is a ContactsInfo with only the upper-case letter set and five empty
				// strings, so the adapter receives one element type for both kinds of row.
				ContactsInfo dividerElement = new ContactsInfo(initial.toUpperCase(),"","","","","");

				returnList.add(dividerElement);
				letterStarts.add(contactIndex);
				lastCharTitle=initial;
			}
			returnList.add(currContactsInfoElement);
		}
		return returnList;
	}//getIndexedContacts

	/**
	 * Listener for list view to capture scrolling.
	 *
	 */
	private class ListIndexGestureListener extends 
	GestureDetector.SimpleOnGestureListener 
	{
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) 
		{
		
			// Scroll distances are the previous position minus the current one, so subtracting
			// moves the stored point with the finger: Y of 100 with distanceY 20 becomes 80.
			sideIndexX = sideIndexX - distanceX;
			sideIndexY = sideIndexY - distanceY;

			// A point left of or above the index's origin is ignored rather than mapped to an
			// item.
			if (sideIndexX >= 0 && sideIndexY >= 0) 
			{
			
				displayListItem();
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}

	
	/**
	 * Left and right swipes switch tabs; up and down only log.
	 */
	ActivitySwipeMotion mActivitySwipeMotion = new ActivitySwipeMotion(ContactsIndexTable.this){

		public void onSwipeLeft() {
			Log.i("swipe", "Swiping Left");
			MainTabhost.tabHost.setCurrentTab(4);
			
		}
		public void onSwipeUp() {
			Log.i("swipe","Swiping Up");
		}

		public void onSwipeDown() {
			Log.i("swipe","Swiping Down");
		}

		public void onSwipeRight() {
			Log.i("swipe","Swiping Right");
			MainTabhost.tabHost.setCurrentTab(2);
			
		}

	};	


}
