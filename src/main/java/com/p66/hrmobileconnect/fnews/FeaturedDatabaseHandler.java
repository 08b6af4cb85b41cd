package com.p66.hrmobileconnect.fnews;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite helper for two tables in one database file: RssFeed for news items and ResourceTable for
 * resources with a local image path. Both tables share the column-name constants.
 */
public class FeaturedDatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private final static int DATABASE_VERSION = 1;

	// Database Name
	private final static String DATABASE_NAME = "RSSFeedDatabase";

	// Table names
	private static final String RssFeed = "RssFeed";
	private static final String ResourceTable = "ResourceTable";

	// Table Columns names
	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	private static final String KEY_LINK= "link";
	private static final String KEY_SUMMARY = "summary";
	private static final String KEY_DATE = "date";
	private static final String KEY_SHORTTITLE= "ShortTitle";
	private static final String KEY_IMAGE= "image";

	Context context;

	public FeaturedDatabaseHandler(Context context) {
		// Raising DATABASE_VERSION runs onUpgrade, which drops and recreates both tables, so
		// stored rows are lost.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context=context;
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Drop previously created tables
		db.execSQL("DROP TABLE IF EXISTS RssFeed");
		// Dropping first lets onUpgrade reuse onCreate to rebuild from scratch.
		db.execSQL("DROP TABLE IF EXISTS ResourceTable");

		// SQLite does not enforce VARCHAR lengths, so longer text is stored unchanged.
		String CREATE_RSSFEED_TABLE = "CREATE TABLE " + RssFeed + "("
		+ KEY_ID + " INTEGER PRIMARY KEY,"
		+ KEY_TITLE + " VARCHAR(50)," 
		+ KEY_LINK + " VARCHAR(50),"
		+ KEY_SUMMARY + " VARCHAR(300),"
		+ KEY_DATE + " VARCHAR(50)" + ")";

		String CREATE_RESOURCE_TABLE= "CREATE TABLE " + ResourceTable + "("
		+ KEY_ID + " INTEGER PRIMARY KEY,"
		+ KEY_TITLE + " VARCHAR(40)," 
		+ KEY_SUMMARY + " VARCHAR(180),"
		+ KEY_SHORTTITLE + " VARCHAR(30)," 
		+ KEY_LINK + " VARCHAR(80)," 
		+ KEY_IMAGE + " VARCHAR(80)" +")";
		
		db.execSQL(CREATE_RSSFEED_TABLE);
		db.execSQL(CREATE_RESOURCE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop and create tables again
		onCreate(db);
	}

	/**
	 * All CRUD Operations
	 */

	// Adding new Rss item
	public void additem(FeaturedRssItem item) {
		// id is INTEGER PRIMARY KEY, so SQLite assigns it. The summary column holds the item
		// description.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, item.getTitle()); // Item Title
		values.put(KEY_LINK, item.getLink()); // Item Link
		values.put(KEY_SUMMARY, item.getDescription()); // Item Description
		values.put(KEY_DATE, item.getPubdate()); // Item Pub-Date

		// Inserting Row
		db.insert(RssFeed, null, values);
		db.close(); // Closing database connection
	}
	// Adding new Resources item
	public void addresitem(FeaturedRssItem item) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, item.getTitle()); // Item Title
		 values.put(KEY_SUMMARY, item.getDescription()); // Item Description
		 // image is left null here; updateimage fills it in later.
		 values.put(KEY_SHORTTITLE, item.getShorttitle()); // Item Short Title
		 values.put(KEY_LINK, item.getLink()); // Item Link
		// Inserting Row
		db.insert(ResourceTable, null, values);
		db.close(); // Closing database connection
	}

	// Get total count of Featured News
	public long getFeaturedItemsCount() {
		
		// Checking the file first means a count never creates the database; it returns 0 if the
		// file does not exist.
		if(context.getDatabasePath(DATABASE_NAME).exists()){
	    SQLiteDatabase db = this.getReadableDatabase();
	    return DatabaseUtils.queryNumEntries(db, RssFeed);
		}
		else{
		return 0;
		}
	}

	// Get total count of Resources
		public long getResourcesItemsCount() {
			if(context.getDatabasePath(DATABASE_NAME).exists()){
		    SQLiteDatabase db = this.getReadableDatabase();
		    return DatabaseUtils.queryNumEntries(db, ResourceTable);
			}
			else{
			return 0;
			}
		}

		// Getting Featured Item 
	public List<FeaturedRssItem> getAllitems()
	{
		List<FeaturedRssItem> itemlist = new ArrayList<FeaturedRssItem>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + RssFeed;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				FeaturedRssItem item = new FeaturedRssItem();
				// SELECT * reads columns by index in CREATE TABLE order, with id at 0. Reordering
				// the columns shifts these reads.
				item.setTitle(cursor.getString(1));
				item.setLink(cursor.getString(2));
				item.setDescription(cursor.getString(3));
				item.setPubdate(cursor.getString(4));
				// Adding item to list
				itemlist.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// return item list
		return itemlist;
	}

	// Getting Resources Item 
		public List<FeaturedRssItem> getAllresitems()
		{
			List<FeaturedRssItem> resitemlist = new ArrayList<FeaturedRssItem>();
			// Select All Query
			String selectQuery = "SELECT  * FROM " + ResourceTable;

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					FeaturedRssItem item = new FeaturedRssItem();
					// ResourceTable order differs from RssFeed: title, summary, ShortTitle, link,
					// then image.
					item.setTitle(cursor.getString(1));
					item.setDescription(cursor.getString(2));
					item.setShorttitle(cursor.getString(3));
					item.setLink(cursor.getString(4));
					// Adding item to list
					resitemlist.add(item);
				} while (cursor.moveToNext());
			}
			cursor.close();
			// return item list
			return resitemlist;
		}
		
	// Get Local Path of Resources images  
	public String getresimagepath(int id){
		SQLiteDatabase db = this.getReadableDatabase();

		// Looks up by primary key. Index 1 is image, which is null until updateimage stores a
		// path.
		Cursor cursor = db.query(ResourceTable, new String[] { KEY_ID,KEY_IMAGE }, KEY_ID + "=?",
		new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();
		String image=cursor.getString(1);
		cursor.close();
		return image;
	}
	
	// Update Resources Item
	public int updateimage(int rowposition, String imagepath) {

		SQLiteDatabase db = this.getReadableDatabase();
		// rowposition is matched against id, not list position. Without AUTOINCREMENT, ids are
		// max(id)+1, so after deleteresitems empties the table the next insert gets id 1 again.
		Cursor cursor = db.query(ResourceTable, new String[] {KEY_ID, KEY_TITLE, KEY_SUMMARY, KEY_SHORTTITLE, KEY_LINK},KEY_ID+"=?" , new String[]{String.valueOf(rowposition)}, null, null, null,null);
		if (cursor != null)
			cursor.moveToFirst();
		
			// The existing fields are written back unchanged together with the new image path, so
			// in effect only image changes.
			ContentValues values = new ContentValues();
			values.put(KEY_TITLE, cursor.getString(1));// Item Title
			values.put(KEY_SUMMARY, cursor.getString(2));// Item Description
			values.put(KEY_SHORTTITLE, cursor.getString(3));// Item Short Title
			values.put(KEY_LINK, cursor.getString(4));// Item Link
			values.put(KEY_IMAGE, imagepath);
			cursor.close();

		// updating row
		return this.getWritableDatabase().update(ResourceTable, values, KEY_ID + " = ?",
		new String[] { String.valueOf(rowposition) });
	}

	public void deleteitems() {
	SQLiteDatabase db = this.getWritableDatabase();
	// A null where clause deletes every row but keeps the table.
	db.delete(RssFeed, null, null);
	db.close();
	}

	public void deleteresitems() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(ResourceTable, null, null);
		db.close();
		}
	
}
