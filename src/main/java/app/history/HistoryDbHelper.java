/*
 * Opens or creates master.db at schema version 1 and, when the file is first created, builds the
 * recenthistory table. The column-name constants here are what the other history classes use to
 * query and write it.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper {

	public static final String HISTORY_TABLE_NAME = "recenthistory";
	public static final String HISTORY_KEY_ID = "_id";
	public static final String HISTORY_KEY_CREATED_DATE = "date";
	public static final String HISTORY_KEY_ORIGINAL_TEXT = "original";
	public static final String HISTORY_KEY_TRANSLATED_TEXT = "translated";

	private static final String DATABASE_NAME = "master.db";
	private static final int DATABASE_VERSION = 1;

	// Database creation sql statement
	private static final String DATABASE_CREATE = "create table "
			+ HISTORY_TABLE_NAME + "(" + HISTORY_KEY_ID
			+ " integer primary key autoincrement, " + HISTORY_KEY_CREATED_DATE
			+ " long not null, " + HISTORY_KEY_ORIGINAL_TEXT
			+ " text not null, " + HISTORY_KEY_TRANSLATED_TEXT
			+ " text not null" + "\t);";

	public HistoryDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs "create table recenthistory(_id integer primary key autoincrement, date long not
		// null, original text not null, translated text not null);" with a tab before the closing
		// parenthesis, and SQLiteOpenHelper calls it only when the database does not exist yet.
		db.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
