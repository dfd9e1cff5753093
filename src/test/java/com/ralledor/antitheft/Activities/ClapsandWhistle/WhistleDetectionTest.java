package com.ralledor.antitheft.Activities.ClapsandWhistle;

import static com.ralledor.antitheft.Activities.ClapsandWhistle.DetectionHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.antitheft.Services.WhistleServices;
import com.ralledor.antitheft.Services.MyServices;
import com.ralledor.findmyphone.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.settings.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Whistle detection (jobs E1-E6): the whistle screen from the home tile, WhistleServices and the microphone loop. */
@RunWith(RobolectricTestRunner.class)
public class WhistleDetectionTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = DetectionHost.setUp();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    private WhistleActivity open() {
        return openFromHome(app, R.id.whistlealert, WhistleActivity.class);
    }

    /** The user starts detection from the screen; the system then runs the service it asked for. */
    private ServiceController<WhistleServices> start(WhistleActivity screen) {
        tap(screen, R.id.activateButton);
        tapInDialog(R.id.startbutton);
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(WhistleServices.class.getName(), asked.getComponent().getClassName());
        return Robolectric.buildService(WhistleServices.class, asked).create().startCommand(0, 1);
    }

    @Test
    public void e1_screenRestoresStateShowsHowToAndGoesHome() {
        prefs.edit().putBoolean("WHISTLE_NOTIFICATION", false).putBoolean("WHISTLE_FLASHLIGHT", true).commit();
        new AppSettings(app).setWhistleActive(true);
        WhistleActivity screen = open();
        assertEquals(R.drawable.activateactivated, image(screen.findViewById(R.id.activateButton)));
        assertEquals(R.drawable.notification_switch_off, image(screen.findViewById(R.id.notification_activate_for_whistle)));
        assertEquals(R.drawable.switch_on, image(screen.findViewById(R.id.flash_activate_for_whistle)));

        tap(screen, R.id.infobutton);
        Dialog howTo = tapInDialog(R.id.startbutton);
        assertFalse(howTo.isShowing());

        tap(screen, R.id.backbutton);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void e2_switchesFlipSettingsRefusedWhileRunningBothOffRefusesStart() {
        WhistleActivity screen = open();
        tap(screen, R.id.notification_activate_for_whistle);
        assertFalse(prefs.getBoolean("WHISTLE_NOTIFICATION", true));
        assertEquals(R.drawable.notification_switch_off, image(screen.findViewById(R.id.notification_activate_for_whistle)));

        tap(screen, R.id.activateButton);
        assertEquals(screen.getString(R.string.activateflashnoti), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        tap(screen, R.id.flash_activate_for_whistle);
        assertTrue(prefs.getBoolean("WHISTLE_FLASHLIGHT", false));
        assertEquals(R.drawable.switch_on, image(screen.findViewById(R.id.flash_activate_for_whistle)));

        new AppSettings(app).setWhistleActive(true);
        tap(screen, R.id.flash_activate_for_whistle);
        assertEquals(screen.getString(R.string.turnoffservice), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("WHISTLE_FLASHLIGHT", false));
    }

    @Test
    public void e3_startDialogStartsServiceInForeground() {
        WhistleActivity screen = open();
        WhistleServices service = start(screen).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Whistle detection service running...", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.activateactivated, image(screen.findViewById(R.id.activateButton)));
        assertEquals(screen.getString(R.string.activated), ((TextView) screen.findViewById(R.id.taptoactivatetext)).getText().toString());
        assertTrue(new AppSettings(app).isWhistleActive());
    }

    @Test
    public void e4_whistleRingsTorchAndVibrateUntilTwentySecondsScreenOrUnlock() {
        prefs.edit().putBoolean("WHISTLE_FLASHLIGHT", true).commit();
        WhistleServices service = start(open()).get();
        ShadowLooper mic = shadowOf(service.handler.getLooper());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        heard = WHISTLE;
        mic.idleFor(Duration.ofMillis(500));
        assertTrue(service.mediaPlayer.isPlaying());
        assertTrue(torchOn(app));
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(0, shadowOf(vibrator).getRepeat());

        heard = SILENCE;
        mic.idleFor(Duration.ofMillis(19000));
        assertTrue(service.mediaPlayer.isPlaying());
        mic.idleFor(Duration.ofMillis(1000));
        assertFalse(service.mediaPlayer.isPlaying());
        assertFalse(torchOn(app));
        assertFalse(shadowOf(vibrator).isVibrating());

        for (String silencer : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT}) {
            heard = WHISTLE;
            mic.idleFor(Duration.ofMillis(500));
            assertTrue(service.mediaPlayer.isPlaying());
            app.sendBroadcast(new Intent(silencer));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(silencer, service.mediaPlayer.isPlaying());
            assertFalse(silencer, torchOn(app));
            assertFalse(silencer, shadowOf(vibrator).isVibrating());
        }
    }

    @Test
    public void e5_activateWhileRunningStopsServiceAndResetsScreen() {
        WhistleActivity screen = open();
        ServiceController<WhistleServices> running = start(screen);
        AudioRecord firstMic = running.get().audioRecord;
        running.startCommand(0, 2); // a repeated start reaches the running service
        tap(screen, R.id.activateButton);
        Dialog stop = tapInDialog(R.id.startbutton);
        assertFalse(stop.isShowing());
        assertEquals(WhistleServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(new AppSettings(app).isWhistleActive());
        assertEquals(R.drawable.start_service_btn, image(screen.findViewById(R.id.activateButton)));
        assertEquals(screen.getString(R.string.taptoactivate), ((TextView) screen.findViewById(R.id.taptoactivatetext)).getText().toString());

        ShadowLooper mic = shadowOf(running.get().handler.getLooper());
        running.destroy();
        assertEquals(AudioRecord.STATE_UNINITIALIZED, firstMic.getState());
        assertEquals(AudioRecord.STATE_UNINITIALIZED, running.get().audioRecord.getState());
        int before = reads;
        mic.idleFor(Duration.ofSeconds(2));
        assertEquals(before, reads);
    }

    @Test
    public void e6_anotherProtectionRunningOffersToStopItOrOpenAi() {
        new AppSettings(app).setClapsRunning(true);
        running(app, MyServices.class);
        WhistleActivity screen = open();
        tap(screen, R.id.activateButton);
        tapInDialog(R.id.startai);
        assertEquals(AIAntiTheftActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Dialog stopOthers = tapInDialog(R.id.startbutton);
        assertFalse(stopOthers.isShowing());
        assertEquals(MyServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(new AppSettings(app).isActive());
    }

    /** Through the app's loop (default mode): only category 35 above 0.5 rings; silence and claps do not. */
    @Test
    public void whistleRuleRingsOnWhistleOnly() {
        new AppSettings(app).setWhistleActive(true);
        WhistleServices service = Robolectric.buildService(WhistleServices.class).create().startCommand(0, 1).get();
        ShadowLooper mic = shadowOf(service.handler.getLooper());
        for (int sound : new int[]{SILENCE, CLAPS, WHISTLE}) {
            heard = sound;
            mic.idleFor(Duration.ofMillis(500));
            assertEquals("sound " + sound, sound == WHISTLE, service.mediaPlayer.isPlaying());
        }
    }

    /** The tone replays when it ends, but only within 20 s of the alert's start (as for claps). */
    @Test
    public void whistleToneReplaysOnlyWithinTwentySeconds() {
        new AppSettings(app).setWhistleActive(true);
        WhistleServices service = Robolectric.buildService(WhistleServices.class).create().startCommand(0, 1).get();
        heard = WHISTLE;
        shadowOf(service.handler.getLooper()).idleFor(Duration.ofMillis(500));
        heard = SILENCE;
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(service.mediaPlayer.isPlaying());
        service.lastPlayTime -= 20000; // the alert began 20 s ago
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(service.mediaPlayer.isPlaying());
    }
}
