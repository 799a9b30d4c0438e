/*
 * Dialog button handler that saves the activity's retryCount under the "alertdialog" preference,
 * opens this app's store page, and then triggers the activity's back handling.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.prilezo.translator.newgermanenglishtranslator.MainActivity;

public class RateDialogListener implements DialogInterface.OnClickListener
{
    public final MainActivity activity;
    public RateDialogListener(MainActivity activity)
    {
    	this.activity = activity;
    }
    
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		SharedPreferences sharedPregerence = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = sharedPregerence.edit();
		editor.putInt("alertdialog", activity.retryCount);		
		// commit writes synchronously, so the count is stored before any store page is launched.
		editor.commit();
		try {
		    // startActivity throws ActivityNotFoundException when nothing handles the market:
		    // scheme, which sends control to the catch.
		    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (Exception executein) {
		    // No store app available, fall back to the web page
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
		    activity.startActivity(intent);
		}
		// Runs after either branch, so the activity handles back as if the user had pressed it.
		activity.getOnBackPressedDispatcher().onBackPressed();		
	}
}
