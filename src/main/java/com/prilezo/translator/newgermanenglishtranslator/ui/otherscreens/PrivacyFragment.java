/*
 * Shows the privacy policy in a WebView loaded from a URL string resource. A loading text is
 * displayed until the page finishes, then the WebView is made visible and the text hidden. A
 * banner ad is created in loadAd, which is posted to the ad container so it normally runs after
 * layout. The banner is sized to the container width in dp and destroyed in onDestroyView if it
 * was created. The ad, back button and web page are all set up in onCreateView.
 */
package com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PrivacyFragment extends Fragment {

    private FrameLayout adContainer;
    private TextView loadingText;
    private WebView privacyWebView;
    public PrivacyFragment() {
        // Required empty public constructor
    }

    /**
     * Assigned only in loadAd, so it is null until the posted load has run.
     */
    private AdView adView;


    /**
     * Builds a new banner, swaps it into the container and sizes it. A 1440 px wide container at
     * density 3.5 gives (int)(1440 / 3.5) = 411 dp. An unlaid-out container falls back to the
     * screen width. Any exception is sent to Crashlytics.
     */
    private void loadAd(){
        try {
            adView = new AdView(getContext());
            adView.setAdUnitId(getString( sba.english.german.R.string.privacy_ad_unit_id));
            adContainer.removeAllViews();
            adContainer.addView(adView);
            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = adContainer.getWidth();

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);

            adView.setAdSize(adSize);

            AdRequest.Builder builder = new AdRequest.Builder();
            // test devices
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            builder.addTestDevice("52B4AF3B569B6C414EFDD2950205179A");
            builder.addTestDevice("5130DEF7595B96B059B338F47122D3D2");
            builder.addTestDevice("602A14C5D753348EEA0BC89DE728EE0F");
            builder.addTestDevice("ED607F96592DE178D645524E9C3D958D");
            builder.addTestDevice("81461ED6169DAAE1E86B2FD7EAC679D1");
            builder.addTestDevice("5130DEF7595B96B059B338F47122D3D2");

            final AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(sba.english.german.R.layout.fragment_privacy, container, false);

        adContainer = view.findViewById(sba.english.german.R.id.adView_container_privacy);
        // Posting lets layout complete before loadAd reads the container width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        //back button at top to close this screen
        view.findViewById(sba.english.german.R.id.backImageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });



        loadingText = view.findViewById(sba.english.german.R.id.loadingTextView);
        privacyWebView = view.findViewById(sba.english.german.R.id.privacyWebPage);
        // The client is set before loadUrl so the first page's onPageFinished reaches this
        // override. The visibility swap can run more than once with the same result.
        privacyWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                privacyWebView.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        // The URL comes from a string resource, so changing the policy page needs no code change.
        privacyWebView.loadUrl(getString(sba.english.german.R.string.privacyPageURL));

        return view;

    }

    @Override
    public void onDestroyView() {
        // The banner goes with the view that holds it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }
}
