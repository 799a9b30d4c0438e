/*
 * Builds the list once for each created view: it opens a HistoryStore, reads every recenthistory
 * row into a HistoryItem, closes the cursor and the helper, and hands the list to HistoryAdapter.
 * A later change in the database shows only when the view is built again.
 */
package com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.history.HistoryAdapter;
import app.history.HistoryDbHelper;
import app.history.HistoryItem;
import app.history.HistoryStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved translations screen: the rows of recenthistory, newest first, listed through HistoryAdapter,
 * whose delete icon removes a row from the database and from the list.
 */
public class SavedTranslationsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(sba.english.german.R.layout.fragment_saved, container, false);

        view.findViewById(sba.english.german.R.id.backImageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through MainActivity.onBackPressed, which pops this screen's back-stack
                // entry and so shows the home screen again.
                getActivity().onBackPressed();
            }
        });

        HistoryStore store = new HistoryStore(getContext());
        store.open();
        List<HistoryItem> items = new ArrayList<>();
        // Sorts by creation date, then by id, both descending, so two rows with the same date
        // still list the higher id first; saving "Hund" then "Katze" lists "Katze" on top.
        Cursor cursor = store.database.query(HistoryDbHelper.HISTORY_TABLE_NAME, store.columns, null, null, null, null,
                HistoryDbHelper.HISTORY_KEY_CREATED_DATE + " DESC, " + HistoryDbHelper.HISTORY_KEY_ID + " DESC");
        while (cursor.moveToNext()) {
            // Reads columns by position, so store.columns must list an int, a long and two strings
            // in the order the HistoryItem constructor takes them.
            items.add(new HistoryItem(cursor.getInt(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        store.helper.close();
        ((ListView) view.findViewById(sba.english.german.R.id.savedList)).setAdapter(new HistoryAdapter(getActivity(), items));
        return view;
    }
}
