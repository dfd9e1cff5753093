/*
 * Holds each detection job once, as a package-private method, parameterised by the screen and
 * service classes and by the ids, settings prefix, texts and sounds a subclass passes to the
 * constructor. Every job begins with setUp, which builds the app through AppHost, calls
 * microphone() and opens the default shared preferences. Most jobs then reach the screen from its
 * home tile and drive it with taps, dialog taps and looper time. A service instance comes from one
 * of two helpers: start() goes through the screen's start dialog and the intent it sends, while
 * startedService() sets the running flag and builds the service straight from Robolectric. The
 * abstract hooks hold the settings flags and service fields that differ per subclass.
 */
package com.ralledor.antitheft.Activities.ClapsandWhistle;

import static host.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;

import java.time.Duration;

import app.settings.AppSettings;

import host.AppHost;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs that the clap (D1-D6) and whistle (E1-E6) screens share, run once for each: a subclass
 * names its screen, service, home tile, settings keys and sound, and reads its service's fields.
 */
abstract class DetectionJobs<A extends Activity, S extends Service> {
    /**
     * The screen and service under test, used to open the activity and to check which component
     * was started or stopped.
     */
    private final Class<A> screenClass;
    private final Class<S> serviceClass;
    /**
     * tile, notificationSwitch and flashSwitch are view ids. sound and otherSound are values
     * assigned to heard to choose what the detection loop hears.
     */
    private final int tile, notificationSwitch, flashSwitch, sound, otherSound;
    /**
     * keys is the settings prefix, joined with _NOTIFICATION and _FLASHLIGHT. runningText must
     * match the foreground notification's text exactly.
     */
    private final String keys, runningText;
    /**
     * The protection that counts as already running in the stop-others jobs.
     */
    private final Class<? extends Service> otherService;
    /**
     * setUp reassigns these before each job.
     */
    Application app;
    SharedPreferences prefs;

    DetectionJobs(Class<A> screenClass, Class<S> serviceClass, int tile, String keys, int notificationSwitch,
            int flashSwitch, String runningText, int sound, int otherSound, Class<? extends Service> otherService) {
        this.screenClass = screenClass;
        this.serviceClass = serviceClass;
        this.tile = tile;
        this.keys = keys;
        this.notificationSwitch = notificationSwitch;
        this.flashSwitch = flashSwitch;
        this.runningText = runningText;
        this.sound = sound;
        this.otherSound = otherSound;
        this.otherService = otherService;
    }

    /**
     * Marks this detection as on in the settings, so the screen opens and the service starts in
     * the running state.
     */
    abstract void setRunning(AppSettings settings);

    abstract boolean isRunning(AppSettings settings);

    abstract void setOtherRunning(AppSettings settings);

    abstract boolean isOtherRunning(AppSettings settings);

    /**
     * These three give the jobs the service's media player, loop handler and AudioRecord, so a job
     * can advance the loop and check what played or was released.
     */
    abstract MediaPlayer player(S service);

    abstract Handler handler(S service);

    abstract AudioRecord mic(S service);

    @Before
    public void setUp() {
        // prefs is read from the app this call returns, so the call must come first.
        app = AppHost.setUp();
        microphone();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Each job that needs the screen opens it from the home tile rather than launching it
     * directly.
     */
    A open() {
        return openFromHome(tile, screenClass);
    }

    /** The user starts detection from the screen; the system then runs the service it asked for. */
    ServiceController<S> start(A screen) {
        tap(screen, R.id.activateButton);
        tapInDialog(R.id.startbutton);
        // The tap only asks for the service, and Robolectric records the intent. The next line
        // checks that the intent names this service before the service is built from that same
        // intent.
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(serviceClass.getName(), asked.getComponent().getClassName());
        // create() and then startCommand(0, 1) play the system's part, with flags 0 and start id
        // 1.
        return Robolectric.buildService(serviceClass, asked).create().startCommand(0, 1);
    }

    /** The service as the system starts it while detection is on, without the screen. */
    S startedService() {
        setRunning(new AppSettings(app));
        // Built with no intent, unlike start(), so nothing from the screen reaches the service.
        return Robolectric.buildService(serviceClass).create().startCommand(0, 1).get();
    }

    /**
     * D1/E1: saved settings show on the screen, the how-to dialog closes from its button, and back
     * opens MainActivity.
     */
    void screenRestoresStateShowsHowToAndGoesHome() {
        // commit() writes synchronously, so the values are stored before the screen reads them.
        prefs.edit().putBoolean(keys + "_NOTIFICATION", false).putBoolean(keys + "_FLASHLIGHT", true).commit();
        setRunning(new AppSettings(app));
        A screen = open();
        assertEquals(R.drawable.activateactivated, image(screen.findViewById(R.id.activateButton)));
        assertEquals(R.drawable.notification_switch_off, image(screen.findViewById(notificationSwitch)));
        assertEquals(R.drawable.switch_on, image(screen.findViewById(flashSwitch)));

        // The how-to dialog's close button carries the startbutton id, so tapping it must leave
        // the dialog closed.
        tap(screen, R.id.infobutton);
        Dialog howTo = tapInDialog(R.id.startbutton);
        assertFalse(howTo.isShowing());

        tap(screen, R.id.backbutton);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * D2/E2: the notification switch flips from on to off. With both switches off, activation is
     * refused by a toast and no service starts. The flash switch then turns on. Once detection
     * runs, a switch tap is refused and the setting stays as it was.
     */
    void switchesFlipSettingsRefusedWhileRunningBothOffRefusesStart() {
        A screen = open();
        tap(screen, notificationSwitch);
        assertFalse(prefs.getBoolean(keys + "_NOTIFICATION", true));
        assertEquals(R.drawable.notification_switch_off, image(screen.findViewById(notificationSwitch)));

        tap(screen, R.id.activateButton);
        assertEquals(screen.getString(R.string.activateflashnoti), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        tap(screen, flashSwitch);
        assertTrue(prefs.getBoolean(keys + "_FLASHLIGHT", false));
        assertEquals(R.drawable.switch_on, image(screen.findViewById(flashSwitch)));

        // Setting the flag alone, with no service, is enough for the screen to refuse the next
        // switch tap.
        setRunning(new AppSettings(app));
        tap(screen, flashSwitch);
        assertEquals(screen.getString(R.string.turnoffservice), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean(keys + "_FLASHLIGHT", false));
    }

    void startDialogStartsServiceInForeground() {
        A screen = open();
        S service = start(screen).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The check reads EXTRA_TEXT from the service's last foreground notification.
        assertEquals(runningText, shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.activateactivated, image(screen.findViewById(R.id.activateButton)));
        assertEquals(screen.getString(R.string.activated), ((TextView) screen.findViewById(R.id.taptoactivatetext)).getText().toString());
        assertTrue(isRunning(new AppSettings(app)));
    }

    /**
     * D4/E4: with the flashlight setting on, half a second of the sound starts the tone, the torch
     * and the vibration. After the sound stops they last until 20 s. A screen-off or unlock
     * broadcast ends them at once.
     */
    void soundRingsTorchAndVibrateUntilTwentySecondsScreenOrUnlock() {
        prefs.edit().putBoolean(keys + "_FLASHLIGHT", true).commit();
        S service = start(open()).get();
        // The detection loop runs on the handler's looper, so each microphone read happens as this
        // shadow looper is advanced.
        ShadowLooper mic = shadowOf(handler(service).getLooper());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        heard = sound;
        mic.idleFor(Duration.ofMillis(500));
        assertTrue(player(service).isPlaying());
        assertTrue(torchOn());
        assertTrue(shadowOf(vibrator).isVibrating());
        // A repeat index of 0 loops the vibration pattern from its start until it is cancelled.
        assertEquals(0, shadowOf(vibrator).getRepeat());

        // The alert began within the first 500 ms. After 19 000 ms of silence at most 19.5 s have
        // passed, so it still rings. Another 1 000 ms takes it to at least 20 s, and everything
        // stops.
        heard = SILENCE;
        mic.idleFor(Duration.ofMillis(19000));
        assertTrue(player(service).isPlaying());
        mic.idleFor(Duration.ofMillis(1000));
        assertFalse(player(service).isPlaying());
        assertFalse(torchOn());
        assertFalse(shadowOf(vibrator).isVibrating());

        // Each silencer gets a fresh alert: the sound is heard again first, because the previous
        // alert has ended.
        for (String silencer : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT}) {
            heard = sound;
            mic.idleFor(Duration.ofMillis(500));
            assertTrue(player(service).isPlaying());
            app.sendBroadcast(new Intent(silencer));
            // The broadcast is delivered on the main looper, which must be idled before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(silencer, player(service).isPlaying());
            assertFalse(silencer, torchOn());
            assertFalse(silencer, shadowOf(vibrator).isVibrating());
        }
    }

    /**
     * D5/E5: a repeated start ends the first loop. The stop dialog then stops the service, clears
     * its flag and resets the screen. Destroy releases both microphones and the player and ends
     * the last loop.
     */
    void activateWhileRunningStopsServiceAndResetsScreen() throws InterruptedException {
        A screen = open();
        ServiceController<S> running = start(screen);
        // The first microphone and loop thread are kept here, because the service's fields may
        // point to new ones after the repeated start.
        AudioRecord firstMic = mic(running.get());
        Thread firstLoop = handler(running.get()).getLooper().getThread();
        running.startCommand(0, 2); // a repeated start reaches the running service
        firstLoop.join(2000);
        assertFalse(firstLoop.isAlive()); // its detection loop ended with it
        tap(screen, R.id.activateButton);
        Dialog stop = tapInDialog(R.id.startbutton);
        assertFalse(stop.isShowing());
        // The stop goes out as an intent for this service, and the screen returns to the
        // tap-to-activate state.
        assertEquals(serviceClass.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(isRunning(new AppSettings(app)));
        assertEquals(R.drawable.start_service_btn, image(screen.findViewById(R.id.activateButton)));
        assertEquals(screen.getString(R.string.taptoactivate), ((TextView) screen.findViewById(R.id.taptoactivatetext)).getText().toString());

        Thread lastLoop = handler(running.get()).getLooper().getThread();
        // destroy() plays the system ending the service. The old and the current AudioRecord must
        // both be uninitialized, the player nulled, and the last loop thread ended.
        running.destroy();
        assertEquals(AudioRecord.STATE_UNINITIALIZED, firstMic.getState());
        assertEquals(AudioRecord.STATE_UNINITIALIZED, mic(running.get()).getState());
        assertNull(player(running.get())); // released
        lastLoop.join(2000);
        assertFalse(lastLoop.isAlive());
        // The reads value must not grow over two more seconds of idle time, so nothing keeps
        // reading after destroy.
        int before = reads;
        idleFor(Duration.ofSeconds(2));
        assertEquals(before, reads);
    }

    /** Without the notification permission the service still runs in the foreground. */
    void startsInForegroundWithoutNotificationPermission() {
        // With POST_NOTIFICATIONS denied, the service must still have posted its foreground
        // notification with runningText.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        assertEquals(runningText, shadowOf(startedService()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * D6/E6: with the other protection's flag set and its service reported running, activate opens
     * a dialog. Its AI button opens AIAntiTheftActivity, and its start button stops the other
     * service and clears that service's flag.
     */
    void anotherProtectionRunningOffersToStopItOrOpenAi() {
        setOtherRunning(new AppSettings(app));
        running(otherService);
        A screen = open();
        tap(screen, R.id.activateButton);
        tapInDialog(R.id.startai);
        assertEquals(AIAntiTheftActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Dialog stopOthers = tapInDialog(R.id.startbutton);
        assertFalse(stopOthers.isShowing());
        assertEquals(otherService.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(isOtherRunning(new AppSettings(app)));
    }

    /** This detection on while another protection runs: stopping them all ends this one too (flag and button). */
    void stopOthersAlsoEndsThisDetection() {
        setRunning(new AppSettings(app));
        setOtherRunning(new AppSettings(app));
        running(otherService);
        A screen = open();
        assertEquals(R.drawable.activateactivated, image(screen.findViewById(R.id.activateButton)));
        tap(screen, R.id.activateButton);
        // The stop-others button also clears this detection's flag, and the activate button drops
        // back to start_service_btn.
        assertFalse(tapInDialog(R.id.startbutton).isShowing());
        assertFalse(isRunning(new AppSettings(app)));
        assertEquals(R.drawable.start_service_btn, image(screen.findViewById(R.id.activateButton)));
    }

    /** Through the app's loop: only this screen's sound rings; silence and the other sound do not. */
    void ruleRingsOnItsSoundOnly() {
        S service = startedService();
        ShadowLooper mic = shadowOf(handler(service).getLooper());
        // Silence, then the other sound, then this sound, each for 500 ms on the loop. Only the
        // last must start the player. The sound comes last because a playing tone keeps playing
        // after the sound stops, which would hide a false ring from the first two.
        for (int heardNow : new int[]{SILENCE, otherSound, sound}) {
            heard = heardNow;
            mic.idleFor(Duration.ofMillis(500));
            assertEquals("sound " + heardNow, heardNow == sound, player(service).isPlaying());
        }
    }
}
