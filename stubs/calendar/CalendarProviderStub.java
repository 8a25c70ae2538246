package calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the system calendar provider (authority com.android.calendar), which the host
 * holds: one in-memory table of events with the columns that the widget reads and filters on.
 */
public class CalendarProviderStub extends ContentProvider {
	private SQLiteDatabase mDatabase;

	@Override
	public boolean onCreate() {
		// Events live only in memory for this provider instance, unlike the system calendar
		// provider, which keeps them in a database on disk.
		mDatabase = SQLiteDatabase.create(null);
		mDatabase.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, title TEXT, allDay INTEGER DEFAULT 0,"
				+ " dtstart INTEGER, dtend INTEGER, hasAlarm INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0,"
				+ " calendar_displayName TEXT DEFAULT '')");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return mDatabase.query("events", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri row = ContentUris.withAppendedId(uri, mDatabase.insert("events", null, values));
		getContext().getContentResolver().notifyChange(uri, null);
		return row;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Here delete and update both throw, while the system calendar provider supports both.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
