/*
 * A command-line entry that drives one translation through the real home screen. main runs this
 * class's single test method with JUnitCore, prints each failure's stack trace and exits with 0 on
 * success or 1 otherwise, so a calling script can read the outcome from the exit status. The test
 * itself prints the input and the chosen button, the output field and the last toast, if any.
 */
package com.prilezo.translator.newgermanenglishtranslator;

import android.widget.Button;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import translation.TranslationServer;

/**
 * Not a test (Surefire skips its name): starts the translation stand-in and MainActivity under
 * Robolectric, types -Dlaunch.text, taps the button of -Dlaunch.to (English or German) and prints
 * the output field and any toast. Run with
 * mvn -q test-compile exec:exec@launch -Dlaunch.text="guten Morgen" -Dlaunch.to=English
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void translate() throws Exception {
        TranslationServer server = new TranslationServer();
        try {
            // Set before the tap, because the screen's translation tasks append
            // MainActivity.apiKey to the request URL.
            MainActivity.apiKey = "local";
            MainActivity activity = Screens.start();
            TranslateFragment screen = Screens.home(activity);
            // Overwrites the fragment's baseUrl after the screen exists and before the tap, so the
            // request goes to this local TranslationServer.
            screen.baseUrl = server.baseUrl();
            screen.inputEditText.setText(System.getProperty("launch.text", "guten Morgen"));
            // Only "German", in any letter case, picks lan2Button; every other value, including a
            // misspelling, translates into English with lan1Button.
            boolean toGerman = System.getProperty("launch.to", "English").equalsIgnoreCase("German");
            Button button = toGerman ? screen.lan2Button : screen.lan1Button;
            System.out.println("input:  " + screen.inputEditText.getText() + "  [" + button.getText() + "]");
            button.performClick();
            // Idles the main looper for up to ten seconds, so the posted result reaches the output
            // field before it is printed.
            Screens.waitForTranslation();
            System.out.println("output: " + screen.outputEditText.getText());
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast:  " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // Stops the server whether the run succeeded or threw.
            server.stop();
        }
    }

}
