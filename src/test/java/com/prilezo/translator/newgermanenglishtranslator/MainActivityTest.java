/*
 * Robolectric tests of the drawer, the side screens and the rate prompt on back. Each test starts
 * a fresh MainActivity, opens screens by clicking drawer entries, and then checks the intents that
 * were started, the list and web views, and the saved preferences. onlyBrowserInstalled switches
 * intent resolution on, so that the store-app paths take their browser fallback.
 */
package com.prilezo.translator.newgermanenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.history.HistoryItem;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;
import com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens.ContactUsFragment;
import com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens.InviteFriendsFragment;
import com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens.MoreDownloadsFragment;
import com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens.PrivacyFragment;
import com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens.SavedTranslationsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import sba.english.german.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void startApp() {
        activity = Screens.start();
        // Consumed here so that later getNextStartedActivityForResult calls see only what the
        // test's own clicks started.
        shadowOf(activity).getNextStartedActivityForResult(); // the speech-data check of the home screen
    }

    private <T> T open(int entry, Class<T> screen) {
        // Screens.shown idles the looper first, so the drawer's pop and replace have run, and its
        // cast fails if a screen other than the expected one is up.
        activity.findViewById(entry).performClick();
        return Screens.shown(activity, screen);
    }

    /** With checkActivities on, only what this handles resolves: no store app, a browser for https. */
    private void onlyBrowserInstalled() {
        // With this on, Robolectric's startActivity throws ActivityNotFoundException for any
        // intent nothing resolves, so intents aimed at the store app fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        browser.filter = filter;
        // Registers the browser only for the two exact web intents the app opens: the app's own
        // store page and the developer page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sba.english.german")), browser);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Prilezo")), browser);
    }

    @Test
    public void menuIconOpensDrawerAndKeepsLinesIcon() {
        TranslateFragment home = Screens.home(activity);
        home.slideMenuImage.performClick();
        // The drawer opens by animation, so isDrawerOpen turns true only after frames have been
        // drawn.
        Screens.drawFrames(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(R.drawable.ic_lines, shadowOf(home.slideMenuImage.getDrawable()).getCreatedFromResId());
        // The first tap must store false under "slidemenufirstime".
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("slidemenufirstime", true));

        // A second activity in the same test shares the preferences, so it starts with the flag
        // already saved and must still show the lines icon.
        TranslateFragment again = Screens.home(Screens.start());
        assertEquals(R.drawable.ic_lines, shadowOf(again.slideMenuImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void drawerEntriesOpenScreensAndBackIconReturns() {
        // More apps is tested separately below, because that screen starts the store as soon as it
        // opens.
        int[] entries = { R.id.menuSaved, R.id.menuInvite, R.id.menuContact, R.id.menuPrivacy };
        Class<?>[] screens = { SavedTranslationsFragment.class, InviteFriendsFragment.class, ContactUsFragment.class, PrivacyFragment.class };
        for (int i = 0; i < entries.length; i++) {
            open(entries[i], screens[i]);
            // Every side screen has a backImageview; Screens.home then throws ClassCastException
            // unless the home screen is shown again.
            activity.findViewById(R.id.backImageview).performClick();
            Screens.home(activity);
        }
        open(R.id.menuContact, ContactUsFragment.class);
        // Tapping the translate entry from a side screen pops the whole back stack, leaving zero
        // entries.
        open(R.id.menuTranslate, TranslateFragment.class);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void savedTranslationsNewestFirstAndDelete() {
        TranslateFragment home = Screens.home(activity);
        // Saves "Hund" first and "Katze" second through the star icon, so "Katze" is the newer row
        // and must be listed first.
        for (String word : new String[] { "Hund", "Katze" }) {
            home.inputEditText.setText(word);
            home.outputEditText.setText(word.equals("Hund") ? "dog" : "cat");
            home.markFavImage.performClick();
        }
        open(R.id.menuSaved, SavedTranslationsFragment.class);
        ListView list = activity.findViewById(R.id.savedList);
        // Lays out the list's child views so that getChildAt returns real rows.
        shadowOf(list).populateItems();
        assertEquals("Katze", ((HistoryItem) list.getItemAtPosition(0)).original);
        assertEquals("cat", ((TextView) list.getChildAt(0).findViewById(R.id.translatedField)).getText().toString());

        // Deleting must shrink the adapter at once (count 1, with "Hund" left) and also remove the
        // database row, which reopening the screen checks below.
        list.getChildAt(0).findViewById(R.id.deleteFav).performClick();
        assertEquals(1, list.getCount());
        assertEquals("Hund", ((HistoryItem) list.getItemAtPosition(0)).original);
        activity.findViewById(R.id.backImageview).performClick();
        // Reopening builds the list again from recenthistory, so a count of 1 shows the delete
        // reached the database.
        open(R.id.menuSaved, SavedTranslationsFragment.class);
        assertEquals(1, ((ListView) activity.findViewById(R.id.savedList)).getCount());
    }

    @Test
    public void contactUsSendsEmailThroughChooser() {
        open(R.id.menuContact, ContactUsFragment.class);
        // The screen's text must be filled in.
        assertTrue(((TextView) activity.findViewById(R.id.textview1)).getText().length() > 0);
        activity.findViewById(R.id.share).performClick();
        // The chooser carries the email intent under EXTRA_INTENT. The subject is
        // contactusemailsubject, a hyphen, then app_name, and the first recipient is supportEmail.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals(activity.getString(R.string.supportEmail), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.contactusemailsubject) + "-" + activity.getString(R.string.app_name),
                email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void inviteFriendsSharesStoreLink() {
        open(R.id.menuInvite, InviteFriendsFragment.class);
        activity.findViewById(R.id.share).performClick();
        // Read directly as the next started activity, with type text/plain.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.shareAppMessage)));
        // The shared text must start with shareAppMessage and contain the link to the app's store
        // page.
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=sba.english.german"));
    }

    @Test
    public void moreAppsOpensStoreThenGoesBack() {
        open(R.id.menuMoreApps, MoreDownloadsFragment.class);
        // Resolution checks are off here, so the intent aimed at the store app starts normally and
        // is recorded for a result.
        IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
        // Pinned to the store app's package and aimed at the developer page.
        assertEquals("com.android.vending", store.intent.getPackage());
        assertEquals("https://play.google.com/store/apps/developer?id=Prilezo", store.intent.getDataString());
        // Delivering a result with code 0 must make the screen go back, which Screens.home then
        // checks.
        shadowOf(activity).receiveResult(store.intent, 0, null);
        Screens.home(activity);
    }

    @Test
    public void moreAppsWithoutStoreOpensBrowser() {
        onlyBrowserInstalled();
        // open expects TranslateFragment here: the store-app intent fails, the screen opens the
        // browser and has already left by the time the looper idles.
        open(R.id.menuMoreApps, TranslateFragment.class);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        // No package is set on the fallback, so any app handling the https link may open it.
        assertNull(browser.getPackage());
        assertEquals("https://play.google.com/store/apps/developer?id=Prilezo", browser.getDataString());
    }

    @Test
    public void privacyShowsPageWhenLoaded() {
        open(R.id.menuPrivacy, PrivacyFragment.class);
        WebView page = activity.findViewById(R.id.privacyWebPage);
        // The page loads privacyPageURL, yet stays GONE until the WebViewClient reports that
        // loading finished.
        assertEquals(activity.getString(R.string.privacyPageURL), shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, page.getVisibility());
        // The test calls onPageFinished itself; after that call the page must be VISIBLE and the
        // loading text GONE.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingTextView).getVisibility());
    }

    private void rateOnBack() {
        // Nothing is saved under "alertdialog" yet, so 0 differs from retryCount (1) and back on
        // the home screen shows the rate dialog.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a Handler message, so the listener's effects
        // appear only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Rating must save retryCount, so that the next back skips the dialog, and must also
        // finish the activity.
        assertEquals(activity.retryCount, PreferenceManager.getDefaultSharedPreferences(activity).getInt("alertdialog", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensStoreAndClosesApp() {
        rateOnBack();
        // With the store app available, the market-scheme details intent is the one that starts.
        assertEquals("market://details?id=sba.english.german", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateWithoutStoreOpensWebPage() {
        // The market intent cannot resolve now, so the https details page of the app must open
        // instead.
        onlyBrowserInstalled();
        rateOnBack();
        assertEquals("https://play.google.com/store/apps/details?id=sba.english.german", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void ratedUserIsNotAskedAgain() {
        // Saving retryCount first makes the two values equal, so back skips the dialog and the
        // default handling finishes the activity.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("alertdialog", activity.retryCount).commit();
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
    }
}
