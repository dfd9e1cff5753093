/*
 * Drives the exit screen under Robolectric: each test opens a fresh ExitActivity through the
 * shared launch helper, taps views and checks which screen or service intent the application
 * recorded next. Tile taps either go straight to their screens or, while an AI anti-theft mode is
 * on, raise a stop dialog instead. In the rate dialog, the star count picks between a store page
 * and a feedback mail. Shared preferences persist within a test, so the AI flags written mid-test
 * decide how the later taps behave.
 */
package com.ralledor.antitheft.Activities;

import static host.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.antitheft.Services.AllAIServices;
import com.ralledor.findmyphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The exit screen (jobs C3-C4): its tiles, the stop dialog and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * Robolectric's application; its shadow queues the started activities and stopped services
     * that the assertions pop and read.
     */
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The default preferences hold the basic-AI flags that decide whether a tile opens its
        // screen or the stop dialog.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Each call builds a new ExitActivity, so a tap that leaves or finishes one screen does not
     * affect the next check.
     */
    private ExitActivity open() {
        return launch(ExitActivity.class);
    }

    @Test
    public void tilesOpenTheirScreensBackGoesHomeAndExitCloses() {
        assertEquals(SelvoRaActivity.class.getName(), screen(tapAndSettle(open(), R.id.clapsalert)));
        assertEquals(DontTouchActivity.class.getName(), screen(tapAndSettle(open(), R.id.pocketalert)));
        assertEquals(AIAntiTheftActivity.class.getName(), screen(tapAndSettle(open(), R.id.aiantitheft)));
        assertEquals(MainActivity.class.getName(), screen(tapAndSettle(open(), R.id.btnback)));
        ExitActivity exit = open();
        // Back goes through the dispatcher, as a system back press would, so the callback the
        // screen registered is what gets exercised.
        exit.getOnBackPressedDispatcher().onBackPressed();
        settle();
        // The start caused by back is popped straight from the application's queue because no tap
        // helper returned it.
        assertEquals(MainActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));

        exit = open();
        // Exit starts no screen: the null result together with isFinishing shows the activity
        // simply closes itself.
        assertNull(tapAndSettle(exit, R.id.exitapptext));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void withAIAntiTheftOnTheTilesShowTheStopDialog() {
        // AI mode: the system runs AllAIServices.
        ServiceController<AllAIServices> ai = Robolectric.buildService(AllAIServices.class).create();
        ExitActivity exit = open();
        try {
            // With AllAIServices alive the tile starts nothing and instead toasts the deactivate
            // message and shows the stop dialog.
            assertNull(tapAndSettle(exit, R.id.clapsalert));
            assertEquals(app.getString(R.string.deactaiantitheft), ShadowToast.getTextOfLatestToast());
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.crossdialog).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            // The service is destroyed in finally even if an assertion fails, so it cannot leak
            // into the later steps; once it is gone the same tile opens its screen again.
            ai.destroy();
        }
        assertEquals(SelvoRaActivity.class.getName(), screen(tapAndSettle(exit, R.id.clapsalert)));

        // A basic AI mode.
        prefs.edit().putBoolean("basiai", true).putBoolean("BASIC_AI_CLAP_ACTIVATION", true).apply();
        // No service runs here, yet the two basic-AI preference flags alone are enough to block
        // the pocket tile.
        assertNull(tapAndSettle(exit, R.id.pocketalert));
        assertEquals(app.getString(R.string.deactaiantitheft), ShadowToast.getTextOfLatestToast());
        Dialog dialog;
        dialog = ShadowDialog.getLatestDialog();
        // The dialog's startai button leads to the AI anti-theft screen rather than stopping
        // anything.
        dialog.findViewById(R.id.startai).performClick();
        assertEquals(AIAntiTheftActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));

        assertNull(tapAndSettle(exit, R.id.clapsalert));
        dialog = ShadowDialog.getLatestDialog();
        // Here startbutton is the stop action: it asks the system to stop AllAIServices and clears
        // both flags, which are read back with a default of true so a missing key would fail.
        dialog.findViewById(R.id.startbutton).performClick();
        assertEquals(AllAIServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("basiai", true));
        assertFalse(prefs.getBoolean("BASIC_AI_CLAP_ACTIVATION", true));
        assertFalse(dialog.isShowing());
        // With the flags cleared, the clap tile opens its screen directly again.
        assertEquals(SelvoRaActivity.class.getName(), screen(tapAndSettle(exit, R.id.clapsalert)));
    }

    /**
     * Taps the rate button and returns the dialog it shows; ShadowDialog only reports the latest
     * dialog, so this must be read right after the click.
     */
    private static Dialog rate(ExitActivity exit) {
        exit.findViewById(R.id.rateus_button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Checks each star by the drawable resource it was created from: with filled 4 the loop
     * expects star1 to star4 filled and star5 empty.
     */
    private static void assertStars(Dialog dialog, int filled) {
        int[] ids = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int i = 0; i < ids.length; i++) {
            ImageView star = dialog.findViewById(ids[i]);
            assertEquals(i < filled ? R.drawable.star_filled : R.drawable.star_empty,
                    shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void rateDialogSendsFourStarsToTheStoreAndThreeToFeedback() {
        ExitActivity exit = open();
        Dialog dialog = rate(exit);
        // Four stars goes to the store: an ACTION_VIEW on a market URI built from the package
        // name, after which the dialog closes.
        dialog.findViewById(R.id.star4).performClick();
        assertStars(dialog, 4);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());

        dialog = rate(exit);
        // Three stars goes to feedback instead, as an ACTION_SENDTO mail intent.
        dialog.findViewById(R.id.star3).performClick();
        assertStars(dialog, 3);
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        assertFalse(dialog.isShowing());

        dialog = rate(exit);
        // Closing without choosing a star starts nothing, so the queue read returns null.
        dialog.findViewById(R.id.btnclose).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
