/*
 * Drives the Don't touch screen and its two services, motion and pocket, through Robolectric,
 * using fake accelerometer and proximity sensors registered on the shadow SensorManager. setUp
 * builds the app through AppHost, adds both sensors and clears the static ServiceUtils selections,
 * so no job inherits another's card choice. feed sends one reading to the registered listeners and
 * then idles. start picks a card, goes through the start dialog, checks which service was asked
 * for and builds it from that intent. The jobs check the screen's drawables and captions, the
 * settings flags, and the player, torch and vibrator as readings, lock state, broadcasts and
 * looper time change.
 */
package com.ralledor.antitheft.Activities;

import static host.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.ralledor.antitheft.MainActivity;
import com.ralledor.antitheft.Services.SeparateServices.MotionDetectionService;
import com.ralledor.antitheft.Services.SeparateServices.PocketDetectionService;
import com.ralledor.antitheft.Services.WhistleServices;
import com.ralledor.findmyphone.R;

import java.time.Duration;
import java.util.Arrays;

import app.settings.AppSettings;
import app.utils.ServiceUtils;

import host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Don't touch (jobs F1-F6): the screen from the home tile, the motion and pocket services and their receivers. */
@RunWith(RobolectricTestRunner.class)
// The 20 s replay window (the service's lastPlayTime, alerts.ServiceCompletionListener) reads the clock the looper advances.
@Config(instrumentedPackages = {"alerts", "com.ralledor.antitheft.Services.SeparateServices"})
public class DontTouchTest {
    // Standard gravity. The motion tests add small offsets to it to land just below or just above
    // the 2 m/s^2 threshold.
    private static final float G = SensorManager.GRAVITY_EARTH;
    private Application app;
    private SharedPreferences prefs;
    private Sensor accelerometer;
    private Sensor proximity;

    @Before
    public void setUp() {
        app = AppHost.setUp();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // With a maximum range of 5, a reading of 5f counts as far in these tests, while 0f and 1f
        // count as near.
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf(sensors()).addSensor(accelerometer);
        shadowOf(sensors()).addSensor(proximity);
        // ServiceUtils keeps these in static fields, so each job clears them and starts with no
        // card selected and no sensor enabled.
        ServiceUtils.motionSelected = false;
        ServiceUtils.pocketSelected = false;
        ServiceUtils.motionSensorEnabled = false;
        ServiceUtils.pocketSensorEnabled = false;
    }

    // ---- the device, as the user handles it ----

    private SensorManager sensors() {
        return (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    }

    private void feed(Sensor sensor, float... values) {
        // The reading goes to every listener registered for that sensor, and idle() runs before
        // the caller checks the result.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
        idle();
    }

    private DontTouchActivity open() {
        return openFromHome(R.id.bottomlayouts, DontTouchActivity.class); // the Don't touch tile
    }

    private static String caption(DontTouchActivity screen) {
        return ((TextView) screen.findViewById(R.id.taptoactivatetext)).getText().toString();
    }

    /** Picks a card, taps activate and "start" in the dialog; the system then runs the service asked for. */
    private <T extends Service> ServiceController<T> start(DontTouchActivity screen, int card, Class<T> service) {
        tap(screen, card);
        tap(screen, R.id.activateButton);
        tapInDialog(R.id.startbutton);
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), asked.getComponent().getClassName());
        // The service is reported running and the main looper advanced by 1 s before the instance
        // is built. The 1 s also covers the 500 ms delay before the services_start dialog that f3
        // checks.
        running(service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Robolectric.buildService(service, asked).create().startCommand(0, 1);
    }

    // ---- the jobs ----

    @Test
    public void f1_screenFromHomeShowsCardsSwitchesHowToAndGoesHome() {
        prefs.edit().putBoolean("DONTTOUCH_NOTIFICATION", false).putBoolean("DONTTOUCH_FLASHLIGHT", true).commit();
        DontTouchActivity screen = open();
        assertEquals(R.drawable.select_bg, background(screen, R.id.motionbglayout));
        assertEquals(R.drawable.unselect_bg, background(screen, R.id.pocketbglayout));
        assertEquals(R.drawable.start_service_btn, image(screen.findViewById(R.id.activateButton)));
        assertEquals(R.drawable.notification_switch_off, image(screen.findViewById(R.id.notification_activate_donttouch)));
        assertEquals(R.drawable.switch_on, image(screen.findViewById(R.id.flash_activate_donttouch)));
        assertEquals(screen.getString(R.string.taptoactivate), caption(screen));

        tap(screen, R.id.infobutton);
        assertFalse(tapInDialog(R.id.startbutton).isShowing());

        tap(screen, R.id.backbutton);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void f2_pickingCardSelectsItRefusedWhileTheOtherRuns() {
        DontTouchActivity screen = open();
        tap(screen, R.id.pocketbglayout);
        assertEquals(R.drawable.select_bg, background(screen, R.id.pocketbglayout));
        assertEquals(R.drawable.unselect_bg, background(screen, R.id.motionbglayout));
        assertTrue(ServiceUtils.pocketSelected);

        start(screen, R.id.pocketbglayout, PocketDetectionService.class);
        tap(screen, R.id.motionbglayout);
        assertEquals(screen.getString(R.string.deactivatepocketmodes), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.select_bg, background(screen, R.id.pocketbglayout));
        assertTrue(ServiceUtils.pocketSelected);
    }

    @Test
    public void f3_motionStartsInForegroundAndShakeWhileLockedRingsForTwentySeconds() {
        prefs.edit().putBoolean("DONTTOUCH_FLASHLIGHT", true).commit();
        DontTouchActivity screen = open();
        MotionDetectionService service = start(screen, R.id.motionbglayout, MotionDetectionService.class).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Motion detection service running...", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.activateactivated, image(screen.findViewById(R.id.activateButton)));
        assertEquals(screen.getString(R.string.activated), caption(screen));
        assertTrue(new AppSettings(screen).isMotionActive());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // "services_start", 500 ms later
        tapInDialog(R.id.crossdialog);

        // The phone is locked first, because an unlocked shake does not ring (see
        // motionThresholdAndLock).
        locked(true);
        // The reading (0, 7, 10) has a magnitude of sqrt(149), about 12.21, which is about 2.4
        // above g and so over the threshold.
        feed(accelerometer, 0f, 7f, 10f);
        assertTrue(service.player.isPlaying());
        assertTrue(torchOn());
        assertTrue(vibrating());
        assertEquals(0, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getRepeat());

        // After 19 s the alert still rings. 2 s more takes it past 20 s, which ends the tone, the
        // torch and the vibration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertTrue(service.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(service.player.isPlaying());
        assertFalse(torchOn());
        assertFalse(vibrating());
    }

    /** |a| - g must exceed 2 m/s^2, and only while the phone is locked. */
    @Test
    public void motionThresholdAndLock() {
        new AppSettings(app).setMotionActive(true);
        // Built without the screen, with the motion flag set first.
        MotionDetectionService service = Robolectric.buildService(MotionDetectionService.class).create().startCommand(0, 1).get();
        locked(true);
        // G + 1.9 gives |a| - g = 1.9, under 2, so there is no ring even while locked. G + 2.2
        // gives 2.2, which rings only in the third, locked case.
        feed(accelerometer, 0f, 0f, G + 1.9f);
        assertFalse(service.player.isPlaying());
        locked(false);
        feed(accelerometer, 0f, 0f, G + 2.2f);
        assertFalse(service.player.isPlaying());
        locked(true);
        feed(accelerometer, 0f, 0f, G + 2.2f);
        assertTrue(service.player.isPlaying());
    }

    @Test
    public void f4_pocketStartsAndTakenOutWhileLockedRings() {
        prefs.edit().putBoolean("DONTTOUCH_FLASHLIGHT", true).commit();
        DontTouchActivity screen = open();
        PocketDetectionService service = start(screen, R.id.pocketbglayout, PocketDetectionService.class).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Pocket detection service running...", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(screen.getString(R.string.activated), caption(screen));

        locked(true);
        // A reading of 0 means near, as in a pocket, and stays silent. The following 5 means far,
        // as if the phone were taken out, and rings because the phone is locked.
        feed(proximity, 0f);
        assertFalse(service.mediaPlayer.isPlaying());
        feed(proximity, 5f);
        assertTrue(service.mediaPlayer.isPlaying());
        assertTrue(torchOn());
        assertTrue(vibrating());
    }

    /** Near silences; far rings only while locked. */
    @Test
    public void pocketNearFarRule() {
        new AppSettings(app).setPocketActive(true);
        PocketDetectionService service = Robolectric.buildService(PocketDetectionService.class).create().startCommand(0, 1).get();
        // Far while unlocked must not ring.
        feed(proximity, 5f);
        assertFalse(service.mediaPlayer.isPlaying());
        locked(true);
        feed(proximity, 5f);
        assertTrue(service.mediaPlayer.isPlaying());
        assertTrue(vibrating());
        // A reading of 1 is under the range of 5, so it counts as near and stops the tone and the
        // vibration.
        feed(proximity, 1f);
        assertFalse(service.mediaPlayer.isPlaying());
        assertFalse(vibrating());
    }

    @Test
    public void f5_unlockAndScreenSilenceStopActionStops() {
        new AppSettings(app).setMotionActive(true);
        prefs.edit().putBoolean("DONTTOUCH_FLASHLIGHT", true).commit();
        ServiceController<MotionDetectionService> motion = Robolectric.buildService(MotionDetectionService.class).create().startCommand(0, 1);
        MotionDetectionService service = motion.get();
        for (String silencer : new String[]{Intent.ACTION_USER_PRESENT, Intent.ACTION_SCREEN_OFF}) {
            locked(true);
            // The phone is locked and shaken again for each silencer, because the previous
            // broadcast ended the alert. G + 3 is 3 m/s^2 over g.
            feed(accelerometer, 0f, 0f, G + 3f);
            assertTrue(silencer, service.player.isPlaying());
            broadcast(new Intent(silencer));
            assertFalse(silencer, service.player.isPlaying());
            assertFalse(silencer, torchOn());
            assertFalse(silencer, vibrating());
        }
        // A custom action broadcast. The service must stop itself on it, and the motion flag is
        // checked after destroy().
        broadcast(new Intent("com.ralledor.antitheft.ACTION_STOP"));
        assertTrue(shadowOf(service).isStoppedBySelf());
        motion.destroy();
        assertFalse(new AppSettings(app).isMotionActive());

        new AppSettings(app).setPocketActive(true);
        PocketDetectionService pocket = Robolectric.buildService(PocketDetectionService.class).create().startCommand(0, 1).get();
        locked(true);
        feed(proximity, 5f);
        assertTrue(pocket.mediaPlayer.isPlaying());
        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertFalse(pocket.mediaPlayer.isPlaying());
        broadcast(new Intent("com.ralledor.antitheft.ACTION_STOP"));
        assertTrue(shadowOf(pocket).isStoppedBySelf());
    }

    /** Without the notification permission motion and pocket protection still run in the foreground. */
    @Test
    public void f3_f4_inForegroundWithoutNotificationPermission() {
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        for (Class<? extends Service> kind : Arrays.asList(MotionDetectionService.class, PocketDetectionService.class)) {
            // Each kind is built directly. A foreground notification must exist even with
            // POST_NOTIFICATIONS denied.
            assertNotNull(kind.getName(), shadowOf(Robolectric.buildService(kind).create().startCommand(0, 1).get()).getLastForegroundNotification());
        }
    }

    @Test
    public void f6_stopDialogsStopEachModeStopOthersAndSwitchesRefusedWhileRunning() {
        DontTouchActivity screen = open();
        start(screen, R.id.motionbglayout, MotionDetectionService.class);
        tap(screen, R.id.flash_activate_donttouch);
        assertEquals(screen.getString(R.string.turnoffservice), ShadowToast.getTextOfLatestToast());
        // The default of false must still be read, because the refused tap saved nothing.
        assertFalse(prefs.getBoolean("DONTTOUCH_FLASHLIGHT", false));

        tap(screen, R.id.activateButton);
        assertFalse(tapInDialog(R.id.startbutton).isShowing());
        assertEquals(MotionDetectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(new AppSettings(screen).isMotionActive());
        assertEquals(R.drawable.start_service_btn, image(screen.findViewById(R.id.activateButton)));
        assertEquals(screen.getString(R.string.taptoactivate), caption(screen));
        running();

        tap(screen, R.id.flash_activate_donttouch);
        assertTrue(prefs.getBoolean("DONTTOUCH_FLASHLIGHT", false));
        assertEquals(R.drawable.switch_on, image(screen.findViewById(R.id.flash_activate_donttouch)));

        start(screen, R.id.pocketbglayout, PocketDetectionService.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen, R.id.activateButton);
        tapInDialog(R.id.startbutton);
        assertEquals(PocketDetectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(new AppSettings(screen).isPocketActive());
        assertEquals(R.drawable.unselect_bg, background(screen, R.id.pocketbglayout));
        running();

        // Whistle is set on in the settings and reported as a running service, so activate opens
        // the dialog with the AI button.
        new AppSettings(app).setWhistleActive(true);
        running(WhistleServices.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen, R.id.activateButton);
        tapInDialog(R.id.startai);
        assertEquals(AIAntiTheftActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(tapInDialog(R.id.startbutton).isShowing());
        assertEquals(WhistleServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(new AppSettings(app).isWhistleActive());
        // Stopping the other protection must not also start motion or pocket.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
