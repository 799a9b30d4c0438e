/*
 * Click handler for the menu icon. On the first click ever it sets the "slidemenufirstime"
 * preference to false and swaps the icon to ic_lines. On every click it then opens the navigation
 * drawer from the start edge unless the drawer is already open.
 */
package app.translate.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prilezo.translator.newgermanenglishtranslator.MainActivity;
import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

import sba.english.german.R;

public class DrawerMenuListener implements View.OnClickListener
{
	public final TranslateFragment fragment;
	public DrawerMenuListener(TranslateFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) 
	{
		try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
            // The flag defaults to true, so a fresh install takes this branch once; apply writes
            // to disk asynchronously but updates the in-memory preferences at once, so the next
            // click already reads false.
            if(pref.getBoolean("slidemenufirstime", true)) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("slidemenufirstime", false);
                editor.apply();
                fragment.slideMenuImage.setImageResource(R.drawable.ic_lines);
            }
            
        } catch(Exception e){
            // A failure in the first-click step is reported to Crashlytics and swallowed, so
            // opening the drawer below still runs.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
		
		// Runs outside the try: getActivity() must return a MainActivity, or the cast throws.
		final DrawerLayout drawer = ((MainActivity) fragment.getActivity()).drawerLayout;
		if (drawer != null && !drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START);
        }	
	}
}
