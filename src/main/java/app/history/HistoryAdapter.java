/*
 * Shows saved translation pairs as list rows, each with the original and translated text in the
 * Raleway font and a delete icon. getView inflates a new row on every call and fills it from the
 * item at that position. Pressing the icon deletes that item's record from the recenthistory table
 * through a newly opened HistoryStore, removes the item from the shared list, closes the helper
 * and asks the list to redraw, so the table and the visible list shrink together.
 */
package app.history;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import sba.english.german.R;

@SuppressLint("ViewHolder")
public class HistoryAdapter extends ArrayAdapter<HistoryItem> {

        public final Activity activity;
        /**
         * The same list is handed to ArrayAdapter in the constructor, so removing from it changes
         * what the adapter counts and draws after notifyDataSetChanged.
         */
        public final List<HistoryItem> items;

        public HistoryAdapter(Activity activity, List<HistoryItem> items) {
                super(activity, R.layout.rowview, items);
                this.activity = activity;
                this.items = items;
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(final int position, View view, ViewGroup parent) {

        	// A new Typeface is built on every getView call and shared by both text views of the
        	// row.
        	Typeface tf = Typeface.createFromAsset(activity.getAssets(),"fonts/Raleway.otf");
        	
                LayoutInflater inflater = activity.getLayoutInflater();
                View rowView = inflater.inflate(R.layout.rowview, null, true);
                
                TextView originalTextView = rowView.findViewById(R.id.originalField);
                originalTextView.setTypeface(tf);
                originalTextView.setText(items.get(position).original);
                
                TextView translatedTextView = rowView.findViewById(R.id.translatedField);
                translatedTextView.setTypeface(tf);
                translatedTextView.setText(items.get(position).translated);
                
                ImageView deleteButton = rowView.findViewById(R.id.deleteFav);
                deleteButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view) {
					
					HistoryStore source = new HistoryStore(HistoryAdapter.this.getContext());
					source.open();	
					// Read before items.remove below, because after the removal this position
					// holds the next item or is past the end; for rowId 7 the where clause becomes
					// "_id = 7".
					int selectedItemId = items.get(position).rowId;
					source.database.delete(HistoryDbHelper.HISTORY_TABLE_NAME, HistoryDbHelper.HISTORY_KEY_ID + " = " + selectedItemId, null);
					
					items.remove(position);
					source.helper.close();
					notifyDataSetChanged();
				}});

                return rowView;
        }
}
