/*
 * Drives MainActivity under Robolectric to check the home screen's tiles, its permission flow and
 * its stop-services dialog. Each check builds a fresh home through home(), which settles the main
 * looper and drains the started-activity queue, so a later assertion sees only what the tap itself
 * started. The permission test counts denials in the default shared preferences under
 * "permissionscounter". The stop-dialog test has the shadow activity manager report a service as
 * running, and reads the "BASIC_AI_POCKET_ACTIVATION" flag.
 */
package com.ralledor.antitheft;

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

import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.BatteryDetectionActivity;
import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.Activities.ClapsandWhistle.WhistleActivity;
import com.ralledor.antitheft.Activities.DontTouchActivity;
import com.ralledor.antitheft.Activities.ExitActivity;
import com.ralledor.antitheft.Activities.InAppPurchaseActivity;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.Activities.WirelessActivity;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices;
import com.ralledor.findmyphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen (jobs B4-B6): its tiles, the permission request and dialog, the stop-services
 * dialog shown while a protection service runs, and back to the exit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The default preferences are where the home screen keeps the denial counter and the
        // pocket-mode flag that the tests read and set.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    private MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Empties the queue of intents started during setup, such as the permission request.
        // Without this, the next nextStarted() could return a stale intent instead of the one the
        // tap started.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        return home;
    }

    /**
     * Gives the class name of the screen the tap started, or null when nothing started.
     * nextStarted() skips intents without a component, such as the system permission request.
     */
    private String tap(MainActivity home, int id) {
        home.findViewById(id).performClick();
        settle();
        return screen(nextStarted());
    }

    @Test
    public void eachTileOpensItsScreenAndBackOpensTheExitScreen() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Each tap uses a new home, so a screen or dialog left from an earlier tap does not carry
        // over.
        assertEquals(InAppPurchaseActivity.class.getName(), tap(home(), R.id.progressAnim));
        assertEquals(AIAntiTheftActivity.class.getName(), tap(home(), R.id.antitheft));
        assertEquals(SelvoRaActivity.class.getName(), tap(home(), R.id.clapsalert));
        assertEquals(WhistleActivity.class.getName(), tap(home(), R.id.whistlealert));
        assertEquals(WirelessActivity.class.getName(), tap(home(), R.id.wireless));
        assertEquals(DontTouchActivity.class.getName(), tap(home(), R.id.bottomlayouts));
        assertEquals(BatteryDetectionActivity.class.getName(), tap(home(), R.id.battery));
        assertEquals(SettingsActivity.class.getName(), tap(home(), R.id.btnsettings));

        MainActivity home = home();
        // Back on home both starts ExitActivity and finishes home, as the two assertions below
        // check.
        home.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals(ExitActivity.class.getName(), screen(nextStarted()));
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutPermissionsATileAsksAndTwoDenialsLeadToTheAppSettingsPage() {
        MainActivity home = home();
        // With no permissions held, creating home already requested them with request code 100.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        home.findViewById(R.id.clapsalert).performClick();
        settle();
        // A tile with permissions missing starts no screen and repeats the request with code 100.
        assertNull(screen(nextStarted()));
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);

        // The user grants the camera and refuses the rest, twice: two denials.
        int[] cameraOnly = {0, -1, -1, -1};
        // A result of 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. Each callback with any
        // denial raises the counter by one, so two callbacks take it from 0 to 2.
        home.onRequestPermissionsResult(100, PERMISSIONS, cameraOnly);
        assertEquals(1, prefs.getInt("permissionscounter", 0));
        home.onRequestPermissionsResult(100, PERMISSIONS, cameraOnly);
        assertEquals(2, prefs.getInt("permissionscounter", 0));

        // Once the counter reaches 2, the tile shows a dialog instead of asking again. Its start
        // button opens the app-details settings for this package and dismisses the dialog.
        home.findViewById(R.id.clapsalert).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.startbutton).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        assertFalse(dialog.isShowing());

        // Every permission held: the count starts again and the tile opens its screen.
        shadowOf(app).grantPermissions(PERMISSIONS);
        home = home();
        // The default of -1 tells an absent key apart from a counter that was really reset to 0.
        assertEquals(0, prefs.getInt("permissionscounter", -1));
        assertEquals(SelvoRaActivity.class.getName(), tap(home, R.id.clapsalert));
    }

    @Test
    public void aRunningServiceShowsTheStopDialogWhoseButtonsStopOpenOrClose() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The activity manager now lists the clap service as running, and the pocket flag is set
        // as well.
        running(BasicAIClapService.class);
        prefs.edit().putBoolean("BASIC_AI_POCKET_ACTIVATION", true).apply();
        MainActivity home = home();

        // While a service runs, the tile starts nothing; it shows a toast and the stop dialog
        // instead.
        assertNull(tap(home, R.id.clapsalert));
        assertEquals(app.getString(R.string.deactaiantitheft), ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.crossdialog).performClick();
        assertFalse(dialog.isShowing());

        assertNull(tap(home, R.id.wireless));
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.startai).performClick();
        assertEquals(AIAntiTheftActivity.class.getName(), screen(nextStarted()));

        assertNull(tap(home, R.id.battery));
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.startbutton).performClick();
        // Stopped intents are read in the order they were sent: the clap service first, then the
        // pocket-mode service.
        assertEquals(BasicAIClapService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(BasicAIPocketModeServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("BASIC_AI_POCKET_ACTIVATION", true));
        assertFalse(dialog.isShowing());

        // With the services stopped, a basic-AI mode still switched on only toasts.
        running();
        prefs.edit().putBoolean("BASIC_AI_POCKET_ACTIVATION", true).apply();
        assertNull(tap(home, R.id.bottomlayouts));
        assertEquals(app.getString(R.string.youhaveactivatebasic), ShadowToast.getTextOfLatestToast());
    }
}
