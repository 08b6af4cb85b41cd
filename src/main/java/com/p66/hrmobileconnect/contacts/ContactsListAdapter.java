/*
 * Shows a contact list where one-letter titles act as section headings and every other entry is a
 * tappable name row that opens ContactsDetails with the contact's title, image, text and three
 * numbers as extras. getView reads the current items vector, which the filter replaces. The first
 * filtering run keeps the unfiltered vector in mOriginalValues, each later run searches that saved
 * vector, and publishResults swaps the result into items and refreshes the list.
 */
package com.p66.hrmobileconnect.contacts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.p66.hrmobileconnect.R;

import java.util.Vector;

@SuppressLint("DefaultLocale")
public class ContactsListAdapter extends BaseAdapter implements Filterable {

    private static final String TAG = ContactsListAdapter.class.getName();
    private Activity activity;
    /**
     * The vector currently shown; getCount, getItem and getView all read it, and publishResults
     * replaces it with each filter result.
     */
    private Vector<ContactsInfo> items;
    /**
     * Null until the first filtering run, which stores the list given to the constructor here so
     * that every later search starts from the full list rather than from an earlier narrowed
     * result.
     */
    private Vector<ContactsInfo> mOriginalValues;

    public ContactsListAdapter(Activity activity,
                               Vector<ContactsInfo> items) {
        Log.i(TAG, TAG);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current, possibly filtered, list, so the same contact can
        // get a different id after filtering.
        return position;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the list has no recycled view to give; the holder caches the
        // four child views in the row's tag so recycled rows skip the findViewById lookups.
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.contacts_itemlist_row, null);

            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.nameTV);
            holder.headingLL = (LinearLayout) view
                    .findViewById(R.id.headingLL);
            holder.headingTV = (TextView) view.findViewById(R.id.headingTV);
            holder.nameLL = (LinearLayout) view.findViewById(R.id.nameLL);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A position beyond the current vector leaves the row exactly as it was inflated or
        // recycled.
        if (position < items.size()) {
            final ContactsInfo contact = items.get(position); // reference from contacts;

            // A one-letter title marks a section heading
            if (contact != null && contact.getTitle().length() == 1) {
                // Both rows' visibility is set on every bind because a recycled view may last have
                // shown the other kind of row.
                holder.nameLL.setVisibility(View.GONE);
                holder.headingLL.setVisibility(View.VISIBLE);
                holder.headingTV.setText(contact.getTitle());
                holder.headingLL.setBackgroundResource(android.R.color.transparent);
            } else {
                holder.nameLL.setVisibility(View.VISIBLE);
                holder.headingLL.setVisibility(View.GONE);
                holder.name.setText(contact.getTitle()); // sets name;
                // The listener goes on the layout that directly holds the name text and is
                // replaced on each bind, so a recycled row always opens the contact it now shows.
                LinearLayout mLinearLay = (LinearLayout) holder.name.getParent();
                mLinearLay.setFocusable(true);
                mLinearLay.setSelected(true);
                mLinearLay.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Every extra comes from the contact captured for this row when it was
                        // bound.
                        Intent intent = new Intent(activity, ContactsDetails.class);
                        intent.putExtra("SELECTED_CONTACT", contact.getTitle());
                        intent.putExtra("SELECTED_IMAGE", contact.getImage());
                        intent.putExtra("SELECTED_TEXT", contact.getTextMssg());
                        intent.putExtra("SELECTED_NUM1", contact.getNumber1());
                        intent.putExtra("SELECTED_NUM2", contact.getNumber2());
                        intent.putExtra("SELECTED_NUM3", contact.getNumber3());
                        activity.startActivity(intent);

                    }
                });
            }
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call, but all of them share mOriginalValues through the
        // adapter, so the saved full list survives from one filter to the next.
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Android calls this on the UI thread after performFiltering, so items is swapped
                // there and the list is redrawn with the new count.
                items = (Vector<ContactsInfo>) results.values;
                notifyDataSetChanged();

            }

            @SuppressWarnings("unused")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                Vector<ContactsInfo> results = new Vector<ContactsInfo>();
                if (mOriginalValues == null)
                    mOriginalValues = items;
                if (constraint != null && constraint.length() != 0) {

                    // Matching is a case-insensitive substring test on the title in the default
                    // locale. For "pay", titles "Payroll" and "Employee Pay" both contain "pay"
                    // once lower-cased and are kept, while a heading "P" lowers to "p", which
                    // cannot contain a longer query, so headings drop out once the query has two
                    // or more letters.
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        ContactsInfo data = mOriginalValues.get(i);
                        if (data.getTitle().toLowerCase()
                                .contains(constraint.toString())) {
                            results.add(data);
                        }
                    }
                    oReturn.count = results.size();
                    oReturn.values = results;
                } else {
                    // A null or empty query returns the saved full list itself, which restores
                    // every entry.
                    oReturn.count = mOriginalValues.size();
                    oReturn.values = mOriginalValues;
                }
                return oReturn;
            }

            // end of performFiltering
        };
        return filter;
    }

    /**
     * Holds a row's child views so getView can reach them through the view's tag.
     */
    private static class ViewHolder {
        TextView name;
        LinearLayout headingLL, nameLL;
        TextView headingTV;
    }


}
