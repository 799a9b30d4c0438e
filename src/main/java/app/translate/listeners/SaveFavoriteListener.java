/*
 * Click handler that saves the current input and its translation as a new row in recenthistory and
 * shows a short confirmation toast.
 */
package app.translate.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import app.history.HistoryDbHelper;
import app.history.HistoryStore;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

import sba.english.german.R;

public class SaveFavoriteListener implements View.OnClickListener {
	public final TranslateFragment fragment;
	public SaveFavoriteListener(TranslateFragment fragment) {
		this.fragment = fragment;
	}
		
	@Override
	public void onClick(View view) {
		String originalText = fragment.inputEditText.getText()
				.toString().trim();
		String translatedText = fragment.outputEditText.getText()
				.toString().trim();
		// Both texts are trimmed first, so input made only of spaces counts as empty; if either
		// text is empty, nothing is written and no toast appears.
		if (!originalText.equals("") && !translatedText.equals("")) {

			// Milliseconds since the epoch, stored in the date column.
			Long dateCreated = Long.valueOf(System.currentTimeMillis());

			HistoryStore historyStore = fragment.historyStore;
			
			// _id is left out so the autoincrement key assigns it.
			ContentValues values = new ContentValues();
			values.put(HistoryDbHelper.HISTORY_KEY_CREATED_DATE,
					dateCreated);
			values.put(HistoryDbHelper.HISTORY_KEY_ORIGINAL_TEXT,
					originalText);
			values.put(HistoryDbHelper.HISTORY_KEY_TRANSLATED_TEXT,
					translatedText);

			// Uses the fragment's existing store instead of opening a new one; its database is
			// null until HistoryStore.open() has run.
			SQLiteDatabase historyDatabase = historyStore.database;
			historyDatabase.insert(
					HistoryDbHelper.HISTORY_TABLE_NAME, null, values);

			Toast.makeText(
					fragment.getActivity(),
					fragment.getResources().getString(
							R.string.markedFav), Toast.LENGTH_SHORT)
					.show();
		}

	}
}
