/*
 * Robolectric helpers shared by the app tests. start builds MainActivity through its whole
 * lifecycle. shown and home idle the main looper before they read the container's fragment.
 * waitUntil polls against a ten-second wall-clock limit. drawFrames advances the looper clock
 * while it draws the window, so that animations progress.
 */
package com.prilezo.translator.newgermanenglishtranslator;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sba.english.german.R;

/** Starts the app as the phone would and waits for what the main thread does later. */
final class Screens {
    private Screens() {
    }

    static MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the home fragment's
        // transaction is queued and the window is attached.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen shown in MainActivity's container. */
    static <T> T shown(MainActivity activity, Class<T> type) {
        // Fragment transactions run later on the main looper; without idling first,
        // findFragmentById could still return the previous screen.
        shadowOf(Looper.getMainLooper()).idle();
        // type.cast throws ClassCastException when another screen is shown, which is how callers
        // assert which screen is up; it returns null when the container is empty.
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer));
    }

    static TranslateFragment home(MainActivity activity) {
        return shown(activity, TranslateFragment.class);
    }

    /** Runs the main looper until done holds (background tasks post their results there). */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is fixed once: ten seconds after the first call, however long each check
        // takes.
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            // Sleeping gives background threads real time to finish; idling then runs whatever
            // they posted to the main thread.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the tapped translation is shown: its "please wait" dialog is gone, or a toast said why not. */
    static void waitForTranslation() throws InterruptedException {
        waitUntil(() -> ShadowToast.getLatestToast() != null
                || (ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Lets the drawer slide: it moves only while the window is drawn, frame by frame. */
    static void drawFrames(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // Math.max(1, ...) is there because createBitmap throws for a zero width or height, which
        // a decor view that is not laid out can have.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms advance the clock 960 ms, drawing after each step so the drawer's
        // animation moves.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }
}
