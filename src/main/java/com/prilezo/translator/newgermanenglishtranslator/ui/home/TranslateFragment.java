/*
 * Hosts a translation screen: text typed or dictated into the input field is fetched by a
 * background task from a remote translation service, and the first returned translation is written
 * to the output field. onCreateView wires each control to a listener built with a reference to
 * this fragment, and the public static helpers likewise take the fragment as an argument.
 * Text-to-speech is created only after the engine's data check returns to onActivityResult.
 * onTtsInit then records which of English and German can be spoken, and speakText reads those
 * flags. Interstitial and banner ads are set up during view creation, and the history store opened
 * there is closed in onDestroy.
 */
package com.prilezo.translator.newgermanenglishtranslator.ui.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.history.HistoryStore;
import app.translate.listeners.ClearTextListener;
import app.translate.listeners.CopyTextListener;
import app.translate.listeners.DrawerMenuListener;
import app.translate.listeners.FragmentActionClickListener;
import app.translate.listeners.FragmentSecondaryClickListener;
import app.translate.listeners.ProgressCallback;
import app.translate.listeners.SaveFavoriteListener;
import app.translate.listeners.ShareOutputListener;
import app.translate.listeners.TranslateButtonListener;
import app.translate.listeners.TranslateFragmentRunnable;
import app.translate.listeners.TranslateLanguageListener;
import app.translate.listeners.TranslateTextListener;
import app.translate.listeners.UtteranceDismissListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.prilezo.translator.newgermanenglishtranslator.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import sba.english.german.R;

public class TranslateFragment extends Fragment {
    public AdView adView;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public ProgressDialog audioProgressDialog;
    public TextToSpeech textToSpeech;
    public HistoryStore historyStore;
    public EditText inputEditText;
    public EditText outputEditText;
    public Button lan1Button;
    public Button lan2Button;
    public ImageView clearTextImage;
    public ImageView speakSourceImage;
    public ImageView voiceInputImage;
    public ImageView markFavImage;
    public ImageView speakOutputImage;
    public ImageView shareOutputImage;
    public ImageView copyOutputImage;
    public ImageView slideMenuImage;
    /**
     * Each adInterval-th translation counted in translateCount also shows the interstitial;
     * translateInput holds the trace.
     */
    public int adInterval = 3;
    public int translateCount = 0;
    /**
     * A request URL is baseUrl, then MainActivity.apiKey, then one of the direction suffixes
     * below, then the URL-encoded input; the tasks keep the assembled URL in enToDeUrl or
     * deToEnUrl.
     */
    public String baseUrl = "https://translate.yandex.net/api/v1.5/tr.json/translate?key=";
    public String enToDeUrl = "";
    public String deToEnUrl = "";
    public String enToDeParams = "&lang=en-de&text=";
    public String deToEnParams = "&lang=de-en&text=";
    public Locale englishLocale = Locale.US;
    /**
     * The Locale constructor lowercases the language, so this is the language-only locale "de"
     * with no country.
     */
    public Locale germanLocale = new Locale("DE");
    /**
     * Set only to true, and only by onTtsInit after a successful engine start; speakText will not
     * speak a language whose flag is still false.
     */
    public boolean englishAvailable = false;
    public boolean germanAvailable = false;
    /**
     * In speakText LAN_1 selects English and LAN_2 German; translateInput resets this to LAN_1.
     */
    public Language selectedLanguage = Language.LAN_1;

    public enum Language {
        LAN_1,
        LAN_2
    }

    /**
     * Any exception is caught and sent to Crashlytics, so a banner failure never breaks the screen.
     */
    public static void loadBannerAd(TranslateFragment fragment) {
        try {
            fragment.adView = new AdView(fragment.getContext());
            fragment.adView.setAdUnitId(fragment.getString(R.string.homepage_banner_ad_unit_id));
            // Clearing first keeps a repeated call from stacking a second banner in the container.
            fragment.adContainer.removeAllViews();
            fragment.adContainer.addView(fragment.adView);
            Display defaultDisplay = fragment.getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            float density = displayMetrics.density;
            // The container reports 0 before it has been laid out, so the full screen width in
            // pixels is used instead.
            float width = fragment.adContainer.getWidth();
            if (width == 0.0f) {
                width = displayMetrics.widthPixels;
            }
            // The adaptive size API expects density-independent pixels: for example 1080 px at
            // density 2.75 gives 392.7, which the cast truncates to 392 dp.
            int adWidth = (int) (width / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.getContext(), adWidth);
            fragment.adView.setAdSize(adSize);
            // Devices registered here are served test ads instead of live ones.
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            builder.addTestDevice("52B4AF3B569B6C414EFDD2950205179A");
            builder.addTestDevice("5130DEF7595B96B059B338F47122D3D2");
            builder.addTestDevice("602A14C5D753348EEA0BC89DE728EE0F");
            builder.addTestDevice("ED607F96592DE178D645524E9C3D958D");
            builder.addTestDevice("81461ED6169DAAE1E86B2FD7EAC679D1");
            builder.addTestDevice("5130DEF7595B96B059B338F47122D3D2");
            AdRequest request = builder.build();
            fragment.adView.loadAd(request);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void onTtsInit(TranslateFragment fragment, int status) {
        // When status is not SUCCESS nothing is set, so both flags stay false and speakText shows
        // its not-supported toast for either language.
        if (status == TextToSpeech.SUCCESS) {
            // Only the results LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE set a flag; any other
            // result leaves it as it was.
            if (fragment.textToSpeech.isLanguageAvailable(fragment.englishLocale) == TextToSpeech.LANG_AVAILABLE || fragment.textToSpeech.isLanguageAvailable(fragment.englishLocale) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                fragment.englishAvailable = true;
            }
            if (fragment.textToSpeech.isLanguageAvailable(fragment.germanLocale) == TextToSpeech.LANG_AVAILABLE || fragment.textToSpeech.isLanguageAvailable(fragment.germanLocale) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                fragment.germanAvailable = true;
            }
            // This completion listener fires only for utterances spoken with an utterance id,
            // which speakText supplies.
            fragment.textToSpeech.setOnUtteranceCompletedListener(new UtteranceDismissListener(fragment));
        }
    }

    /**
     * Blocks on the network, so callers run it off the main thread, as the tasks' doInBackground
     * methods do. When code is 200 it returns the first entry of the text array, e.g. a body with
     * code 200 and text ["Hello"] yields Hello. Any other code, an unparsable body or any
     * exception returns the empty string.
     */
    public static String fetchTranslation(String url) {
        String result = "";
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            InputStream content = httpClient.execute(new HttpGet(url)).getEntity().getContent();
            String response = "";
            // With a null content stream the response stays empty and the JSON constructor throws,
            // which the catch turns into the empty result.
            if (content != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(content));
                String body = "";
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // readLine strips line breaks, so lines are joined without separators; the
                    // JSON parse does not depend on them.
                    body = body + readLine;
                }
                content.close();
                response = body;
            }
            JSONObject jsonObject = new JSONObject(response);
            // The code value is compared as text after trimming, so both a numeric 200 and a
            // string "200" pass.
            if (jsonObject.get("code").toString().trim().equalsIgnoreCase("200")) {
                result = jsonObject.getJSONArray("text").get(0).toString();
            }
        } catch (Exception e) {
        } finally {
            // Closes the connection, and with it a stream left open by an error.
            httpClient.getConnectionManager().shutdown();
        }
        return result;
    }

    /**
     * Shows the interstitial only if it is loaded and isRemoving() is false.
     */
    public final void showInterstitialAd() {
        if (this.interstitialAd.isLoaded() && !isRemoving()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Builds a fresh request on each call; interstitialAd must already exist, which onCreateView
     * ensures before its first call.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("52B4AF3B569B6C414EFDD2950205179A");
        builder.addTestDevice("C39E727CBFD76313B39DFDC0758ED843");
        builder.addTestDevice("5130DEF7595B96B059B338F47122D3D2");
        builder.addTestDevice("602A14C5D753348EEA0BC89DE728EE0F");
        builder.addTestDevice("ED607F96592DE178D645524E9C3D958D");
        builder.addTestDevice("81461ED6169DAAE1E86B2FD7EAC679D1");
        builder.addTestDevice("5130DEF7595B96B059B338F47122D3D2");
        AdRequest request = builder.build();
        this.interstitialAd.loadAd(request);
    }

    /**
     * Static wrapper so code holding only a fragment reference can request the next interstitial.
     */
    public static void reloadInterstitialAd(TranslateFragment fragment) {
        fragment.loadInterstitialAd();
    }

    /**
     * Each call creates and shows a new dialog and stores it in audioProgressDialog, which
     * speakText's error path dismisses.
     */
    public final void showProgressDialog() {
        this.audioProgressDialog = new ProgressDialog(getActivity());
        this.audioProgressDialog.setMessage(getResources().getString(R.string.pleaseWaitAudio));
        this.audioProgressDialog.show();
    }

    /**
     * Translates English to German in the usual AsyncTask order: onPreExecute shows a dialog on
     * the UI thread, doInBackground assembles and fetches the URL on a worker thread, and
     * onPostExecute writes the result back on the UI thread.
     */
    public class EnToDeTranslateTask extends AsyncTask<String, Void, String> {
        public ProgressDialog progressDialog;

        public EnToDeTranslateTask() {
        }

        @Override
        public String doInBackground(String... params) {
            String text = params[0];
            // The assembled URL is also stored on the fragment in enToDeUrl.
            TranslateFragment.this.enToDeUrl = TranslateFragment.this.baseUrl + MainActivity.apiKey + TranslateFragment.this.enToDeParams + URLEncoder.encode(text);
            try {
                return TranslateFragment.fetchTranslation(TranslateFragment.this.enToDeUrl);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // Dismissing can throw once the dialog's window is gone, for example after the
                // activity has been destroyed; that is ignored so the result is still written.
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // A failed fetch yields "", which clears the output field.
            TranslateFragment.this.outputEditText.setText(result);
        }

        @Override
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(TranslateFragment.this.getActivity());
            this.progressDialog.setMessage(TranslateFragment.this.getResources().getString(R.string.pleaseWaitTranslation));
            this.progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Same flow as EnToDeTranslateTask with the de-en direction; translateInput is the method that
     * starts this task.
     */
    public class DeToEnTranslateTask extends AsyncTask<String, Void, String> {
        public ProgressDialog progressDialog;

        public DeToEnTranslateTask() {
        }

        @Override
        public String doInBackground(String... params) {
            String text = params[0];
            // URLEncoder turns spaces into + and escapes reserved characters, e.g. "Guten Tag"
            // becomes "Guten+Tag", so the whole text stays one query parameter.
            TranslateFragment.this.deToEnUrl = TranslateFragment.this.baseUrl + MainActivity.apiKey + TranslateFragment.this.deToEnParams + URLEncoder.encode(text);
            try {
                return TranslateFragment.fetchTranslation(TranslateFragment.this.deToEnUrl);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public void onPostExecute(String result) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            TranslateFragment.this.outputEditText.setText(result);
        }

        @Override
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(TranslateFragment.this.getActivity());
            this.progressDialog.setMessage(TranslateFragment.this.getResources().getString(R.string.pleaseWaitTranslation));
            this.progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    // Request code 9: speech recognition result; request code 0: TTS data check result.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            // The recognizer returns candidates ordered by confidence; the first one replaces the
            // input text rather than being appended.
            String spokenText = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
            this.inputEditText.setText(spokenText);
        }
        if (requestCode == 0) {
            // The engine is created only when voice data passed the check, so textToSpeech stays
            // null otherwise; onDestroy and onPause test for null, and speakText touches it only
            // behind flags that require it.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                this.textToSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        TranslateFragment.onTtsInit(TranslateFragment.this, status);
                    }
                });
            } else {
                // Otherwise the user is sent to the engine's voice data installer; on a device
                // with no handler for that action the exception is only logged.
                Toast.makeText(getActivity(), R.string.installTTS, Toast.LENGTH_LONG).show();
                try {
                    startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
                } catch (Exception e) {
                    System.out.println("Unable to Install voice pack");
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_translate, viewGroup, false);
        this.lan1Button = view.findViewById(R.id.lan1);
        this.lan2Button = view.findViewById(R.id.lan2);
        this.clearTextImage = view.findViewById(R.id.clearText);
        this.speakSourceImage = view.findViewById(R.id.speakSourceText);
        this.voiceInputImage = view.findViewById(R.id.voiceInputSource);
        this.markFavImage = view.findViewById(R.id.markFav);
        this.speakOutputImage = view.findViewById(R.id.speakOutputText);
        this.shareOutputImage = view.findViewById(R.id.shareOutputText);
        this.copyOutputImage = view.findViewById(R.id.copyOutputText);
        this.slideMenuImage = view.findViewById(R.id.slidemenu);
        this.inputEditText = view.findViewById(R.id.inputEditText);
        this.outputEditText = view.findViewById(R.id.ouputEditText);
        // The same asset typeface is applied to both text fields and both language buttons.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway.otf");
        this.inputEditText.setTypeface(typeface);
        this.outputEditText.setTypeface(typeface);
        this.lan1Button.setTypeface(typeface);
        this.lan2Button.setTypeface(typeface);
        this.lan1Button.setOnClickListener(new FragmentActionClickListener(this));
        this.lan2Button.setOnClickListener(new TranslateButtonListener(this));
        // The preference defaults to true, so the lines icon appears only after false has been
        // stored under that key.
        if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("slidemenufirstime", true)) {
            this.slideMenuImage.setImageResource(R.drawable.ic_lines);
        }
        this.slideMenuImage.setOnClickListener(new DrawerMenuListener(this));
        this.clearTextImage.setOnClickListener(new ClearTextListener(this));
        this.copyOutputImage.setOnClickListener(new CopyTextListener(this));
        this.voiceInputImage.setOnClickListener(new FragmentSecondaryClickListener(this));
        this.shareOutputImage.setOnClickListener(new ShareOutputListener(this));
        this.speakOutputImage.setOnClickListener(new TranslateTextListener(this));
        this.speakSourceImage.setOnClickListener(new TranslateLanguageListener(this));
        this.markFavImage.setOnClickListener(new SaveFavoriteListener(this));
        try {
            Intent intent = new Intent();
            intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            // Request code 0 routes the answer to the TTS branch of onActivityResult; if no
            // activity handles the check, a toast is shown and no engine is ever created.
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported), Toast.LENGTH_SHORT).show();
        }
        // The interstitial gets its unit id and listener before loadInterstitialAd runs, since
        // that call needs the object to exist.
        this.interstitialAd = new InterstitialAd(getContext());
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interestial_ad_unit_id));
        this.interstitialAd.setAdListener(new ProgressCallback(this));
        loadInterstitialAd();
        this.adContainer = view.findViewById(R.id.adView_container_translate);
        // Posting defers the runnable to the UI thread's queue until the container is attached,
        // rather than running it during inflation while its width is still 0.
        this.adContainer.post(new TranslateFragmentRunnable(this));
        this.historyStore = new HistoryStore(getContext());
        // Opened here and closed in onDestroy() through helper.close().
        this.historyStore.open();
        return view;
    }

    /**
     * Uses the input field's window token, so the keyboard closes whichever view has focus; a
     * failure such as the fragment having no activity is ignored.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.inputEditText.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        // The banner goes with the view that holds it.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Null when the voice data check failed or never returned; stop ends any utterance in
        // progress and shutdown then releases the engine.
        if (this.textToSpeech != null) {
            this.textToSpeech.stop();
            this.textToSpeech.shutdown();
        }
        this.historyStore.helper.close();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            // Speech is cut off when the screen leaves the foreground, and a failure here is
            // swallowed so super.onPause() still runs.
            if (this.textToSpeech != null && this.textToSpeech.isSpeaking()) {
                this.textToSpeech.stop();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * Null or blank text does nothing. selectedLanguage picks English or German, and a branch
     * speaks only if onTtsInit marked that language available; otherwise a toast names the
     * language. A setLanguage failure shows a toast, but speaking still goes ahead.
     */
    public void speakText(String text) {
        try {
            if (text != null && !text.trim().equals("")) {
                if (this.selectedLanguage != Language.LAN_1) {
                    if (this.selectedLanguage == Language.LAN_2) {
                        if (this.germanAvailable) {
                            int languageResult = this.textToSpeech.setLanguage(this.germanLocale);
                            if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported), Toast.LENGTH_SHORT).show();
                            }
                            HashMap<String, String> params = new HashMap<>();
                            // The utterance id is what makes the completion listener set in
                            // onTtsInit fire for this speech; QUEUE_FLUSH drops anything still
                            // queued.
                            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "theUtId");
                            this.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params);
                            // The audio dialog is shown after speaking starts, and this method
                            // itself dismisses it only in the catch below.
                            showProgressDialog();
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.language2) + " " + getResources().getString(R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                if (this.englishAvailable) {
                    int languageResult = this.textToSpeech.setLanguage(this.englishLocale);
                    if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported), Toast.LENGTH_SHORT).show();
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "theUtId");
                    this.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params);
                    showProgressDialog();
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.language1) + " " + getResources().getString(R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure dismisses the audio dialog, if one was ever shown, so it is not left on
            // screen.
            if (this.audioProgressDialog != null) {
                try {
                    this.audioProgressDialog.dismiss();
                } catch (Exception e1) {
                }
            }
        }
    }

    /**
     * The free-form model suits arbitrary sentences; the answer comes back to onActivityResult
     * under request code 9, and a device with no recognizer gets a toast instead.
     */
    public static void startVoiceInput(TranslateFragment fragment) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            fragment.startActivityForResult(intent, 9);
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.speechservicenotavailable), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Proceeds only if at least one network reports CONNECTED; a null manager or a null network
     * list counts as offline, and only a toast is shown.
     */
    public static void translateInput(TranslateFragment fragment) {
        ConnectivityManager connectivityManager = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        if (!connected) {
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.internetEnableConnection), Toast.LENGTH_SHORT).show();
        } else {
            // The German-to-English task reads the input text now, and the keyboard is hidden
            // while the task runs.
            fragment.new DeToEnTranslateTask().execute(fragment.inputEditText.getText().toString());
            fragment.hideKeyboard();
            // Trace with adInterval 3: the first translation sees count 0 and shows the ad, then
            // count becomes 1. The second and fourth show nothing, while the third (count 3) and
            // the sixth (count 6) show it again.
            if (fragment.translateCount == 0) {
                fragment.showInterstitialAd();
            }
            fragment.translateCount++;
            if (fragment.translateCount % fragment.adInterval == 0) {
                fragment.showInterstitialAd();
            }
            // After every successful start, speakText therefore uses English until something sets
            // LAN_2 again.
            fragment.selectedLanguage = Language.LAN_1;
        }
    }
}
