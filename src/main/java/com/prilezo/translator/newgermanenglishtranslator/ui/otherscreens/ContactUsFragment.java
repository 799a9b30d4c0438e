/*
 * Shows a contact screen with an HTML message, a back button and a button that opens an email
 * chooser addressed to the support address from resources. A banner ad is built in loadAd, which
 * runs from a Runnable posted to the ad container, so it normally sees the container's laid-out
 * width. The adView field is set only inside loadAd, and onDestroyView destroys it only when it is
 * non-null. It stays null if the posted load never ran or failed before the assignment.
 */
package com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens;

import android.content.Intent;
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

public class ContactUsFragment extends Fragment {

    private AdView adView;
    private FrameLayout adContainer;
    public ContactUsFragment() {
        // Required empty public constructor
    }


    /**
     * Makes a new AdView on each call, clears the container and adds the banner before sizing it.
     * The width in dp is the container width divided by the density: 1080 px at density 2.75 gives
     * (int)(1080 / 2.75) = 392. Any exception is recorded in Crashlytics and not rethrown. That
     * includes a null activity once the fragment is detached.
     */
    private void loadAd(){
        try {
            adView = new AdView(getContext());
            adView.setAdUnitId(getString( sba.english.german.R.string.contactus_ad_unit_id));
            adContainer.removeAllViews();
            adContainer.addView(adView);
            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            // getWidth() is 0 until the container has been through layout, which the fallback
            // below covers.
            float adWidthPixels = adContainer.getWidth();

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // The int cast truncates, so a fractional dp width is rounded down.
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
        View view = inflater.inflate(sba.english.german.R.layout.fragment_contact_us, container, false);

        adContainer = view.findViewById(sba.english.german.R.id.adView_container_cu);
        // post() queues loadAd on the UI thread after the current pass, by which time the
        // container is normally attached and measured.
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


        ((TextView) view.findViewById(sba.english.german.R.id.textview1)).setText(Html.fromHtml(getResources().getString(sba.english.german.R.string.contactusscreenmessage)));

        view.findViewById(sba.english.german.R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                emailIntent.setType("message/rfc822");
                // EXTRA_EMAIL takes a String array of recipients, here a single address.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(sba.english.german.R.string.supportEmail)});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(sba.english.german.R.string.contactusemailsubject) + "-" + getResources().getString(sba.english.german.R.string.app_name));

                // If no activity can handle the chooser, ActivityNotFoundException is caught and
                // the tap does nothing.
                try {
                    //start email intent
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }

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
