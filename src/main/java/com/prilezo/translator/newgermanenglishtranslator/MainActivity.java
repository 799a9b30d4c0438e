/*
 * Hosts the drawer and one screen container. onCreate adds the home TranslateFragment once. Each
 * drawer entry empties the back stack before putting at most one other screen over home, so the
 * back stack holds zero or one entry. Back works in order: it closes an open drawer, else pops
 * that entry, else on the home screen compares the saved "alertdialog" value with retryCount to
 * decide between the rate dialog and a plain exit.
 */
package com.prilezo.translator.newgermanenglishtranslator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.main.RateDialogListener;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;
import com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens.ContactUsFragment;
import com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens.InviteFriendsFragment;
import com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens.MoreDownloadsFragment;
import com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens.PrivacyFragment;
import com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens.SavedTranslationsFragment;

import sba.english.german.R;

/**
 * The launcher activity: a drawer around the screens' container, with TranslateFragment as the home
 * screen. The other screens are stacked over it, so their back icon returns home.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * The translation service's key, appended to TranslateFragment.baseUrl by its tasks.
     */
    public static String apiKey = "";
    /**
     * Public so that tests and the home screen can open it and check whether it is open.
     */
    public DrawerLayout drawerLayout;
    /**
     * RateDialogListener saves it under "alertdialog"; while the saved value differs, back on the
     * home screen offers the rate dialog.
     */
    public int retryCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply drawerLayout, screenContainer and the six menu ids used below, or
        // findViewById returns null and the next lines throw.
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawerLayout);
        // On recreation the fragment manager restores the home screen by itself, so adding it
        // again would stack a second TranslateFragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.screenContainer, new TranslateFragment()).commit();
        }
        // The home entry gets the same listener too; its click only empties the back stack, as the
        // null screen in onClick shows.
        for (int entry : new int[] { R.id.menuTranslate, R.id.menuSaved, R.id.menuInvite, R.id.menuContact,
                R.id.menuMoreApps, R.id.menuPrivacy }) {
            findViewById(entry).setOnClickListener(this);
        }
    }

    /**
     * A drawer entry: closes the drawer and shows its screen over the home screen (the home entry
     * shows the home screen alone).
     */
    @Override
    public void onClick(View entry) {
        // Stays null for menuTranslate and any unknown id, which then just returns to the home
        // screen.
        Fragment screen = null;
        switch (entry.getId()) {
            case R.id.menuSaved: screen = new SavedTranslationsFragment(); break;
            case R.id.menuInvite: screen = new InviteFriendsFragment(); break;
            case R.id.menuContact: screen = new ContactUsFragment(); break;
            case R.id.menuMoreApps: screen = new MoreDownloadsFragment(); break;
            case R.id.menuPrivacy: screen = new PrivacyFragment(); break;
            default: break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        FragmentManager manager = getSupportFragmentManager();
        // Pops every entry, so switching from one side screen to another replaces it instead of
        // piling up screens; for example, contact then translate leaves zero entries. The pop and
        // the replace below are queued in this order and run in the same order.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (screen != null) {
            // addToBackStack lets back, or a screen's back icon, undo this replace and show the
            // home screen again.
            manager.beginTransaction().replace(R.id.screenContainer, screen).addToBackStack(null).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Popped once the running transaction is done: screens go back from their own callbacks.
            getSupportFragmentManager().popBackStack();
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getInt("alertdialog", 0) != retryCount) {
            // Reached only on the home screen with the drawer shut. The saved value defaults to 0
            // and retryCount is 1, so a user who has never rated sees this dialog on every exit.
            new AlertDialog.Builder(this).setTitle(R.string.rateTitle).setMessage(R.string.rateMessage)
                    .setPositiveButton(R.string.rateNow, new RateDialogListener(this))
                    .setNegativeButton(R.string.rateExit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Leaving without rating finishes without saving anything, so the next
                            // exit asks again.
                            finish();
                        }
                    }).show();
        } else {
            // The saved value equals retryCount, so back falls through to the default behaviour,
            // which finishes the activity without a dialog.
            super.onBackPressed();
        }
    }
}
