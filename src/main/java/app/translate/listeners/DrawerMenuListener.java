package app.translate.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import c.b.c.h.c_2;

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
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(fragment.g());
            // The flag defaults to true, so only the first tap while it is unset clears it and
            // swaps the icon to ic_lines.
            if(pref.getBoolean("slidemenufirstime", true)) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("slidemenufirstime", false);
                editor.apply();
                fragment.slideMenuView.setImageResource(R.drawable.ic_lines);
            }
            
        } catch(Exception e){
            c_2.a().a(e);
        }
		
		// Runs outside the try: g() must return a MainActivity, or the cast throws.
		final DrawerLayout drawer = ((MainActivity) fragment.g()).drawerLayout;
		if (drawer != null && !drawer.c(GravityCompat.START)) {
            drawer.d(GravityCompat.START);
        }	
	}
}
