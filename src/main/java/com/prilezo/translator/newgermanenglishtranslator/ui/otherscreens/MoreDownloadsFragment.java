/*
 * Opens the publisher's developer page in the Play Store app, both automatically on the first
 * onResume of each instance and from the download button. When the store activity returns,
 * onActivityResult closes MainActivity's start drawer if it is open and triggers back navigation.
 * If the Play Store app cannot be started, the same URL is opened with a plain ACTION_VIEW intent
 * and the screen backs out. The fragment must be hosted by MainActivity for the drawer handling.
 */
package com.prilezo.translator.newgermanenglishtranslator.ui.otherscreens;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prilezo.translator.newgermanenglishtranslator.MainActivity;

public class MoreDownloadsFragment extends Fragment {

    /**
     * Per-instance flag; a recreated fragment starts at true again and relaunches the store.
     */
    private boolean firstResume = true;

    public MoreDownloadsFragment() {
        // Required empty public constructor
    }

    /**
     * firstResume limits the automatic store launch to the first call for this instance. Later
     * calls only run the base onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;

            launchDeveloperPage(this);
        }
    }

    /**
     * Closes the start-edge drawer if it is open, then always calls the activity's back handling.
     */
    private void closeDrawerAndGoBack() {
        // The cast is outside the try, so the object from getActivity() must be a MainActivity or a
        // ClassCastException escapes.
        MainActivity activity = (MainActivity) getActivity();
        try {
            if (activity.drawerLayout != null && activity.drawerLayout.isDrawerOpen(Gravity.START)) {
                activity.drawerLayout.closeDrawer(Gravity.START);
            }
        } catch (Exception e) {
            // The recorded exception is a new generic one, not the caught e.
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error in closing drawer"));
        }
        getActivity().onBackPressed();
    }

    private void openDeveloperPage() {
        final String marketStr = "https://play.google.com/store/apps/developer?id=" + getString(sba.english.german.R.string.publisherName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse(marketStr));
        // setPackage restricts the intent to the Play Store app. Without it,
        // startActivityForResult throws and control moves to the catch.
        goToMarket.setPackage("com.android.vending");
        try {
            // Request code 1 is not checked in onActivityResult; any result leads back out of this
            // screen.
            startActivityForResult(goToMarket, 1);
        } catch (Exception e) {

            //try to go from browser - in case there is not google play installed
            Intent goToMarket2 = new Intent(Intent.ACTION_VIEW);
            goToMarket2.setData(Uri.parse(marketStr));
            startActivity(goToMarket2);
            getActivity().onBackPressed();
            // On this path back handling runs twice: once directly above and once inside
            // closeDrawerAndGoBack.
            closeDrawerAndGoBack();
        }
    }


    /**
     * Static entry point that only delegates to the instance's openDeveloperPage.
     */
    public static void launchDeveloperPage(MoreDownloadsFragment mdf) {
        mdf.openDeveloperPage();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(sba.english.german.R.layout.fragment_more_downloads, container, false);

        view.findViewById(sba.english.german.R.id.backImageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        view.findViewById(sba.english.german.R.id.downloadbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchDeveloperPage(MoreDownloadsFragment.this);
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The try also catches the ClassCastException or NullPointerException that
        // closeDrawerAndGoBack can raise.
        try {
            closeDrawerAndGoBack();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
