/*
 * One saved translation: both texts, the creation time and the _id of its row in recenthistory.
 */
package app.history;

public class HistoryItem {

	public String original;
	public String translated;
	public long date;
	public int rowId;

	/**
	 * A null date throws NullPointerException when unboxed into the long field.
	 */
	public HistoryItem(int rowId, Long date, String original, String translated) {
		this.original = original;
		this.translated = translated;
		this.date = date;
		this.rowId = rowId;
	}
}
