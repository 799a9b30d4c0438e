/*
 * Robolectric tests of the home translate screen against a local TranslationServer. Before each
 * test, startApp creates a server, sets MainActivity.apiKey, starts the activity and points the
 * fragment's baseUrl at the server, so no tap reaches the network. Tests drive the screen's
 * buttons and fields, answer intents, and use shadows for speech, clipboard, connectivity and ads.
 * They then check the fields, toasts, dialogs, database rows and started intents.
 */
package com.prilezo.translator.newgermanenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import sba.english.german.R;
import translation.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateScreenTest {
    private TranslationServer server;
    private MainActivity activity;
    private TranslateFragment screen;

    @Before
    public void startApp() throws Exception {
        server = new TranslationServer();
        // Set before the activity exists, so the key is in place whenever the screen's tasks read
        // it; errorAnswerEmptiesOutput changes it for its own run.
        MainActivity.apiKey = "test-key";
        activity = Screens.start();
        screen = Screens.home(activity);
        // Must come after Screens.home returns the fragment and before any translate tap.
        screen.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        // Each test gets its own server; this stops the one startApp created.
        server.stop();
    }

    private String text(int id) {
        return activity.getString(id);
    }

    private String translate(String input, boolean toGerman) throws Exception {
        // lan2Button translates into German and lan1Button into English; the returned text is the
        // output field after waitForTranslation.
        screen.inputEditText.setText(input);
        (toGerman ? screen.lan2Button : screen.lan1Button).performClick();
        Screens.waitForTranslation();
        return screen.outputEditText.getText().toString();
    }

    @Test
    public void startsOnTheTranslateScreen() {
        // Every control of the screen must be visible right after start.
        for (int id : new int[] { R.id.lan1, R.id.lan2, R.id.clearText, R.id.speakSourceText, R.id.voiceInputSource,
                R.id.markFav, R.id.speakOutputText, R.id.shareOutputText, R.id.copyOutputText, R.id.slidemenu }) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(screen.inputEditText.isShown() && screen.outputEditText.isShown());
        assertEquals("English", screen.lan1Button.getText().toString());
        // The input must use a typeface that the screen sets, not the platform default.
        Typeface font = screen.inputEditText.getTypeface();
        assertTrue(font != null && font != Typeface.DEFAULT);
    }

    @Test
    public void germanToEnglish() throws Exception {
        // Starting from LAN_2 shows that a tap on lan1Button sets selectedLanguage to LAN_1.
        screen.selectedLanguage = TranslateFragment.Language.LAN_2;
        assertEquals("good morning", translate("guten Morgen", false));
        // The last dialog must be the ProgressDialog shown while waiting for the answer.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals(TranslateFragment.Language.LAN_1, screen.selectedLanguage);
    }

    @Test
    public void englishToGerman() throws Exception {
        assertEquals("guten Abend, Freund", translate("good evening, friend", true));
        assertEquals(TranslateFragment.Language.LAN_2, screen.selectedLanguage);
    }

    @Test
    public void offlineShowsToastAndSendsNothing() throws Exception {
        // With the default network inactive, both directions must leave the output empty and toast
        // internetEnableConnection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        for (boolean toGerman : new boolean[] { false, true }) {
            // Reset so that each direction's toast is checked on its own.
            ShadowToast.reset();
            assertEquals("", translate("guten Tag", toGerman));
            assertEquals(text(R.string.internetEnableConnection), ShadowToast.getTextOfLatestToast());
        }
        // Both request URL fields stay empty, so no request was formed, and no progress dialog
        // ever appeared.
        assertEquals("", screen.deToEnUrl + screen.enToDeUrl);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void errorAnswerEmptiesOutput() throws Exception {
        // Preset so the test can tell a wiped field from one left alone.
        screen.outputEditText.setText("old translation");
        // With apiKey cleared, the screen must leave the output empty instead of keeping the
        // earlier text.
        MainActivity.apiKey = "";
        assertEquals("", translate("guten Tag", false));
    }

    @Test
    public void clearEmptiesBothFields() {
        screen.inputEditText.setText("Haus");
        screen.outputEditText.setText("house");
        screen.clearTextImage.performClick();
        // The concatenation is empty only when both fields are empty.
        assertEquals("", screen.inputEditText.getText().toString() + screen.outputEditText.getText());
    }

    @Test
    public void copyPutsOutputOnClipboard() {
        screen.outputEditText.setText("house");
        screen.copyOutputImage.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the output text on the clipboard as the first item and toasts
        // copySuccessMessgage.
        assertEquals("house", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(text(R.string.copySuccessMessgage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsOutputThroughChooser() {
        screen.outputEditText.setText("house");
        screen.shareOutputImage.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // ShareOutputListener's ACTION_SEND intent is wrapped in an ACTION_CHOOSER intent under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("house", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private long savedRows() {
        // Counts rows directly in the screen's open historyStore database.
        return DatabaseUtils.queryNumEntries(screen.historyStore.database, "recenthistory");
    }

    @Test
    public void starSavesFavouriteUnlessBlank() {
        // Input made only of spaces counts as blank: nothing is saved and no toast appears, even
        // though the output is set.
        screen.inputEditText.setText("  ");
        screen.outputEditText.setText("house");
        screen.markFavImage.performClick();
        assertEquals(0, savedRows());
        assertNull(ShadowToast.getLatestToast());

        // Surrounding spaces don't block saving: one row is written and markedFav is toasted.
        screen.inputEditText.setText(" Haus ");
        screen.markFavImage.performClick();
        assertEquals(1, savedRows());
        assertEquals(text(R.string.markedFav), ShadowToast.getTextOfLatestToast());
    }

    /** Answers the speech-data check that onCreateView asked for, as the phone would. */
    private void answerSpeechCheck(int resultCode) {
        // The screen asks for CHECK_TTS_DATA with a result when its view is created.
        IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", check.intent.getAction());
        // Result code 1 is the platform's pass code for this check;
        // failedSpeechCheckAsksToInstallVoices passes 0, the fail code.
        shadowOf(activity).receiveResult(check.intent, resultCode, null);
    }

    private void startSpeech() {
        answerSpeechCheck(1);
        // Calls the stored init listener with SUCCESS; after that the screen has set its language
        // availability flags.
        shadowOf(screen.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    @Test
    public void speaksInputInEnglishAndOutputInLastLanguage() throws Exception {
        // Both locales are registered before init, so both availability flags turn true.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        startSpeech();
        assertTrue(screen.englishAvailable && screen.germanAvailable);
        // Translating into German makes the output speak in German, as the next asserts show.
        translate("good evening", true);
        screen.speakOutputImage.performClick();
        ShadowTextToSpeech speech = shadowOf(screen.textToSpeech);
        assertEquals("guten Abend", speech.getLastSpokenText());
        assertEquals("de", speech.getCurrentLanguage().getLanguage());
        // The audio dialog shows while speaking and must close before the next tap is checked.
        assertTrue(screen.audioProgressDialog.isShowing());
        Screens.waitUntil(() -> !screen.audioProgressDialog.isShowing());

        // The source is spoken with Locale.US; tapping the output afterwards must switch back to
        // German, because the last translation went into German.
        screen.speakSourceImage.performClick();
        assertEquals("good evening", speech.getLastSpokenText());
        assertEquals(Locale.US, speech.getCurrentLanguage());
        Screens.waitUntil(() -> !screen.audioProgressDialog.isShowing());
        screen.speakOutputImage.performClick();
        assertEquals("de", speech.getCurrentLanguage().getLanguage());
    }

    @Test
    public void speechWithoutTheLanguageShowsToast() {
        // Only English is registered, so germanAvailable stays false.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        startSpeech();
        assertFalse(screen.germanAvailable);
        // With LAN_2 selected, the output tap must speak nothing and toast "German " followed by
        // the not-supported message.
        screen.selectedLanguage = TranslateFragment.Language.LAN_2;
        screen.outputEditText.setText("Haus");
        screen.speakOutputImage.performClick();
        assertNull(shadowOf(screen.textToSpeech).getLastSpokenText());
        assertEquals("German " + text(R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSpeechCheckAsksToInstallVoices() {
        // With a failed check, no TextToSpeech is created, installTTS is toasted and an
        // INSTALL_TTS_DATA intent is started.
        answerSpeechCheck(0);
        assertNull(screen.textToSpeech);
        assertEquals(text(R.string.installTTS), ShadowToast.getTextOfLatestToast());
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void leavingShutsSpeechDownAndClosesDatabase() {
        startSpeech();
        TextToSpeech speech = screen.textToSpeech;
        // commitNow removes the fragment at once, so its teardown has run before the asserts:
        // speech is shut down and the database is closed.
        activity.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        assertTrue(shadowOf(speech).isShutdown());
        assertFalse(screen.historyStore.database.isOpen());
    }

    @Test
    public void voiceInputLandsInInput() {
        // Drops the speech-data check, so the next result intent read is the recogniser's.
        shadowOf(activity).getNextStartedActivityForResult();
        screen.voiceInputImage.performClick();
        IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", ask.intent.getAction());
        // The recogniser's results list the best candidate first; only that first one goes into
        // the input field.
        Intent heard = new Intent().putStringArrayListExtra("android.speech.extra.RESULTS",
                new ArrayList<>(Arrays.asList("guten Tag", "gute Tat")));
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, heard);
        assertEquals("guten Tag", screen.inputEditText.getText().toString());
    }

    @Test
    public void voiceInputWithoutRecogniserShowsToast() {
        // With resolution checks on and no recogniser registered, the intent cannot start, and the
        // screen toasts speechservicenotavailable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.voiceInputImage.performClick();
        assertEquals(text(R.string.speechservicenotavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsBannerAndInterstitialOnFirstThirdAndSixth() throws Exception {
        // The banner must be the first child of the ad container.
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.adView_container_translate)).getChildAt(0) instanceof AdView);
        List<Integer> shownOn = new ArrayList<>();
        // Always reports itself loaded and records translateCount each time it is shown, instead
        // of showing anything.
        InterstitialAd loaded = new InterstitialAd(activity) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shownOn.add(screen.translateCount);
            }
        };
        screen.interstitialAd = loaded;
        for (int i = 0; i < 6; i++) {
            // Odd rounds translate into German and even rounds into English, so both buttons
            // count.
            translate("Hund", i % 2 == 1);
        }
        // Over six taps the ad must show exactly three times, with recorded counts of 0, 3 and 6.
        assertEquals(Arrays.asList(0, 3, 6), shownOn);
    }
}
