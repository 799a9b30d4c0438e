/*
 * Shows an invite screen with an HTML message, a back button and a share button that sends a
 * plain-text message plus a Play Store link through ACTION_SEND. It has the same banner ad flow as
 * the contact screen. loadAd is posted to the ad container so it normally runs after layout and
 * can read a real width. onDestroyView destroys the banner only if loadAd assigned it. The share
 * Intent carries no class or package, so the system picks the receiving app.
 */
package com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class InviteFriendsFragment extends Fragment {

    private AdView adView;
    private FrameLayout adContainer;

    public InviteFriendsFragment() {
        // Required empty public constructor
    }


    /**
     * Creates a fresh AdView each call, replacing whatever the container held. It converts the
     * container width (or the screen width if it is still 0) from pixels to dp. For example, 720
     * px at density 2.0 gives 360 dp for the adaptive banner. Failures, including a null activity
     * or context after detachment, go to Crashlytics.
     */
    private void loadAd(){
        try {
            adView = new AdView(getContext());
            adView.setAdUnitId(getString( sba.english.german.R.string.invite_ad_unit_id));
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

            // Dividing by density converts pixels to dp, and the cast drops any fraction.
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
        View view =  inflater.inflate(sba.english.german.R.layout.fragment_invite_friends, container, false);

        adContainer = view.findViewById(sba.english.german.R.id.adView_container_if);
        // Posting defers loadAd until after layout, so getWidth() in loadAd is usually non-zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        //back button at top to close custom share screen
        view.findViewById(sba.english.german.R.id.backImageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        ((TextView) view.findViewById(sba.english.german.R.id.textview1)).setText(Html.fromHtml(getResources().getString(sba.english.german.R.string.custom_share_msg)));

        view.findViewById(sba.english.german.R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The referrer value is percent-encoded, so it reads
                // utm_source=email&utm_medium=direct&utm_term=app once decoded by the store.
                String url = "https://play.google.com/store/apps/details?id=sba.english.german" + "&referrer=utm_source%3Demail%26utm_medium%3Ddirect%26utm_term%3Dapp";
                Uri uri = Uri.parse(url);

                Intent intent =  new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The text is the shareAppMessage resource, then " .", two "\n\r" pairs and the
                // link. The Uri converts back to the same URL string when concatenated.
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(sba.english.german.R.string.shareAppMessage)+  " .\n\r\n\r" + uri);

                intent.setType("text/plain");
                // startActivity runs directly with the bare ACTION_SEND intent, without a chooser
                // or a catch.
                startActivity(intent);
            }
        });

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
