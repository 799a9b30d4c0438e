/*
 * Pairs a HistoryDbHelper with the database it opens; database stays null until open() runs, so
 * callers must call open() before reading or writing through it.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class HistoryStore {

	public HistoryDbHelper helper;
	public String[] columns = new String[] { 
			HistoryDbHelper.HISTORY_KEY_ID,
			HistoryDbHelper.HISTORY_KEY_CREATED_DATE,
			HistoryDbHelper.HISTORY_KEY_ORIGINAL_TEXT,
			HistoryDbHelper.HISTORY_KEY_TRANSLATED_TEXT };

	public SQLiteDatabase database;

	public HistoryStore(Context context) {
		this.helper = new HistoryDbHelper(context);
	}

	public void open() {
		database = helper.getWritableDatabase();
	}
}
