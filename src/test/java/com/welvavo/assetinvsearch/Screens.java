/*
 * Static helpers that the screen tests call around the simulated reader and Robolectric. They
 * clear the static tag field before a screen starts and advance the main looper, alone or together
 * with wall-clock time. They also read or click views of the latest dialog, which is how
 * bottom-sheet messages are read too.
 */
package com.welvavo.assetinvsearch;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.brivavio.uhf.UhfService;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the screen tests share: the reader's empty field, the passing of time, the shown dialogs. */
final class Screens {

    /** The EPCs that the app gives the assets PUMP and VALVE. */
    static final String PUMP_EPC = "0000000000000000504D5550";
    /**
     * Both are the asset name reversed, as ASCII hex, zero-filled on the left to 24 digits: VALVE
     * reversed is EVLAV, 45 56 4C 41 56.
     */
    static final String VALVE_EPC = "0000000000000045564C4156";

    static void emptyField() {
        // tagsInField builds a new list, so removing tags inside the loop does not change the list
        // being iterated.
        for (String epc : UhfService.tagsInField()) {
            UhfService.removeTag(epc);
        }
    }

    /** Runs the main looper for ms of its time. */
    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets real time (timers, background tasks) and looper time pass until done, or fails. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 100 turns of 100 ms looper time plus a 100 ms sleep give about 10 s of each before
        // failing. The condition is checked after each looper run.
        for (int i = 0; i < 100; i++) {
            run(100);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("timed out");
    }

    /** Lets the bottom sheets close themselves, as they do after 2.5 s, before the next test. */
    static void closeSheets() {
        // 3000 ms of looper time is more than the 2.5 s after which sheets close.
        run(3000);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a view of the latest dialog. */
    static String dialogText(int id) {
        // This throws when no dialog was shown or the dialog lacks the view; sheet() checks both
        // first.
        TextView view = dialog().findViewById(id);
        return view.getText().toString();
    }

    /** The message of the latest bottom sheet, "" when none is shown. */
    static String sheet() {
        Dialog dialog = dialog();
        // A confirmation dialog has no textMessage view, so while one is latest this gives "" even
        // though it is showing.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.textMessage) != null
                ? dialogText(R.id.textMessage) : "";
    }

    static void click(int id) {
        dialog().findViewById(id).performClick();
    }
}
