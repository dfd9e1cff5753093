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
import com.ralledor.antitheft.Services.MyServices;
import com.ralledor.antitheft.Services.WhistleServices;
import com.ralledor.findmyphone.R;

import java.time.Duration;

import app.settings.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Clap detection (jobs D1-D6): the claps screen from the home tile, MyServices and the microphone loop. */
@RunWith(RobolectricTestRunner.class)
public class ClapDetectionTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = DetectionHost.setUp();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    private SelvoRaActivity open() {
        return openFromHome(app, R.id.clapsalert, SelvoRaActivity.class);
    }

    /** The user starts detection from the screen; the system then runs the service it asked for. */
    private ServiceController<MyServices> start(SelvoRaActivity screen) {
        tap(screen, R.id.activateButton);
        tapInDialog(R.id.startbutton);
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(MyServices.class.getName(), asked.getComponent().getClassName());
        return Robolectric.buildService(MyServices.class, asked).create().startCommand(0, 1);
    }

    @Test
    public void d1_screenRestoresStateShowsHowToAndGoesHome() {
        prefs.edit().putBoolean("CLAP_NOTIFICATION", false).putBoolean("CLAP_FLASHLIGHT", true).commit();
        new AppSettings(app).setClapsRunning(true);
        SelvoRaActivity screen = open();
        assertEquals(R.drawable.activateactivated, image(screen.findViewById(R.id.activateButton)));
        assertEquals(R.drawable.notification_switch_off, image(screen.findViewById(R.id.notification_activate_for_clap)));
        assertEquals(R.drawable.switch_on, image(screen.findViewById(R.id.flash_activate_for_clap)));

        tap(screen, R.id.infobutton);
        Dialog howTo = tapInDialog(R.id.startbutton);
        assertFalse(howTo.isShowing());

        tap(screen, R.id.backbutton);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void d2_switchesFlipSettingsRefusedWhileRunningBothOffRefusesStart() {
        SelvoRaActivity screen = open();
        tap(screen, R.id.notification_activate_for_clap);
        assertFalse(prefs.getBoolean("CLAP_NOTIFICATION", true));
        assertEquals(R.drawable.notification_switch_off, image(screen.findViewById(R.id.notification_activate_for_clap)));

        tap(screen, R.id.activateButton);
        assertEquals(screen.getString(R.string.activateflashnoti), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        tap(screen, R.id.flash_activate_for_clap);
        assertTrue(prefs.getBoolean("CLAP_FLASHLIGHT", false));
        assertEquals(R.drawable.switch_on, image(screen.findViewById(R.id.flash_activate_for_clap)));

        new AppSettings(app).setClapsRunning(true);
        tap(screen, R.id.flash_activate_for_clap);
        assertEquals(screen.getString(R.string.turnoffservice), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("CLAP_FLASHLIGHT", false));
    }

    @Test
    public void d3_startDialogStartsServiceInForeground() {
        SelvoRaActivity screen = open();
        MyServices service = start(screen).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Clap detection service running...", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.activateactivated, image(screen.findViewById(R.id.activateButton)));
        assertEquals(screen.getString(R.string.activated), ((TextView) screen.findViewById(R.id.taptoactivatetext)).getText().toString());
        assertTrue(new AppSettings(app).isActive());
    }

    @Test
    public void d4_clapsRingTorchAndVibrateUntilTwentySecondsScreenOrUnlock() {
        prefs.edit().putBoolean("CLAP_FLASHLIGHT", true).commit();
        MyServices service = start(open()).get();
        ShadowLooper mic = shadowOf(service.handler.getLooper());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        heard = CLAPS;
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
            heard = CLAPS;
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
    public void d5_activateWhileRunningStopsServiceAndResetsScreen() {
        SelvoRaActivity screen = open();
        ServiceController<MyServices> running = start(screen);
        AudioRecord firstMic = running.get().audioRecord;
        running.startCommand(0, 2); // a repeated start reaches the running service
        tap(screen, R.id.activateButton);
        Dialog stop = tapInDialog(R.id.startbutton);
        assertFalse(stop.isShowing());
        assertEquals(MyServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(new AppSettings(app).isActive());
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
    public void d6_anotherProtectionRunningOffersToStopItOrOpenAi() {
        new AppSettings(app).setWhistleRunning(true);
        running(app, WhistleServices.class);
        SelvoRaActivity screen = open();
        tap(screen, R.id.activateButton);
        tapInDialog(R.id.startai);
        assertEquals(AIAntiTheftActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Dialog stopOthers = tapInDialog(R.id.startbutton);
        assertFalse(stopOthers.isShowing());
        assertEquals(WhistleServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(new AppSettings(app).isWhistleActive());
    }

    /** Through the app's loop (mode 3): only the clap labels above 0.5 ring; silence and a whistle do not. */
    @Test
    public void clapRuleRingsOnClapsOnly() {
        new AppSettings(app).setClapsRunning(true);
        MyServices service = Robolectric.buildService(MyServices.class).create().startCommand(0, 1).get();
        ShadowLooper mic = shadowOf(service.handler.getLooper());
        for (int sound : new int[]{SILENCE, WHISTLE, CLAPS}) {
            heard = sound;
            mic.idleFor(Duration.ofMillis(500));
            assertEquals("sound " + sound, sound == CLAPS, service.mediaPlayer.isPlaying());
        }
    }
}
