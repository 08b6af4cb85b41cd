package com.p66.hrmobileconnect.contacts;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The side letter index of the contact list. letterStarts holds, for each heading letter, the
 * index of its first contact in userVector, so letter k's heading row in the list with headings
 * is letterStarts.get(k) + k.
 */
public class ContactsMain extends MainActivity {

	protected GestureDetector mGestureDetector;
	protected Vector<ContactsInfo> userVector;
	protected List<Integer> letterStarts = new ArrayList<Integer>();
	protected int totalListSize;
	protected int sideIndexHeight;
	// Touch position inside the side index: set on touch down, then moved by the gesture
	// listener's scroll distances.
	protected float sideIndexX, sideIndexY;
	protected TextView selectedIndex;

	/**
	 * A tap on the side index shows the letter under the last touch position.
	 */
	protected View.OnClickListener onClicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			displayListItem();
		}
	};

	/**
	 * Fills the side index with one letter per heading, each taking an equal share of its height.
	 */
	public void getDisplayListOnChange() {
		LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
		sideIndex.removeAllViews();
		for (int k = 0; k < letterStarts.size(); k++) {
			TextView letter = new TextView(this);
			letter.setText(headingLetter(k));
			letter.setGravity(Gravity.CENTER);
			sideIndex.addView(letter, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		}
		sideIndex.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					sideIndexX = event.getX();
					sideIndexY = event.getY();
				}
				mGestureDetector.onTouchEvent(event);
				// Not consumed, so a tap still reaches onClicked.
				return false;
			}
		});
	}

	/**
	 * Scrolls the list to the heading of the letter under sideIndexY and shows that letter.
	 */
	public void displayListItem() {
		sideIndexHeight = ((LinearLayout) findViewById(R.id.sideIndex)).getHeight();
		if (sideIndexHeight == 0 || letterStarts.isEmpty())
			return;
		int k = (int) (sideIndexY / ((float) sideIndexHeight / letterStarts.size()));
		k = Math.min(k, letterStarts.size() - 1);
		int listLocation = letterStarts.get(k) + k;
		if (listLocation < totalListSize) {
			((ListView) findViewById(R.id.booksLV)).setSelection(listLocation);
			selectedIndex.setText(headingLetter(k));
		}
	}

	private String headingLetter(int k) {
		return userVector.get(letterStarts.get(k)).getTitle().substring(0, 1).toUpperCase();
	}
}
