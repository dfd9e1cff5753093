/*
 * Runs the shared detection jobs against WhistleActivity and WhistleServices, with MyServices as
 * the other protection and claps as the sound that must not ring. The overrides swap the settings
 * flags used by the clap tests. One extra test checks the tone's 20 s replay window directly on
 * the service's lastPlayTime field.
 */
package com.ralledor.antitheft.Activities.ClapsandWhistle;

import static host.AppHost.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Handler;

import com.ralledor.antitheft.Services.MyServices;
import com.ralledor.antitheft.Services.WhistleServices;
import com.ralledor.findmyphone.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Whistle detection (jobs E1-E6): the whistle screen from the home tile, WhistleServices and the microphone loop. */
@RunWith(RobolectricTestRunner.class)
public class WhistleDetectionTest extends DetectionJobs<WhistleActivity, WhistleServices> {
    /**
     * The prefix "WHISTLE" becomes WHISTLE_NOTIFICATION and WHISTLE_FLASHLIGHT. WHISTLE is the
     * sound that must ring and CLAPS the one that must stay silent. MyServices is the service the
     * stop-others dialog must stop.
     */
    public WhistleDetectionTest() {
        super(WhistleActivity.class, WhistleServices.class, R.id.whistlealert, "WHISTLE", R.id.notification_activate_for_whistle,
                R.id.flash_activate_for_whistle, "Whistle detection service running...",
                WHISTLE, CLAPS, MyServices.class);
    }

    /**
     * The whistle flag is this detection's running state, and the MyService flag stands for the
     * other protection.
     */
    @Override void setRunning(AppSettings settings) { settings.setWhistleActive(true); }
    @Override boolean isRunning(AppSettings settings) { return settings.isWhistleActive(); }
    @Override void setOtherRunning(AppSettings settings) { settings.setMyServiceActive(true); }
    @Override boolean isOtherRunning(AppSettings settings) { return settings.isMyServiceActive(); }
    /**
     * These read the service's fields, so the jobs can drive its loop and check the player and
     * microphone.
     */
    @Override MediaPlayer player(WhistleServices service) { return service.mediaPlayer; }
    @Override Handler handler(WhistleServices service) { return service.handler; }
    @Override AudioRecord mic(WhistleServices service) { return service.audioRecord; }

    @Test
    public void e1_screenRestoresStateShowsHowToAndGoesHome() {
        screenRestoresStateShowsHowToAndGoesHome();
    }

    @Test
    public void e2_switchesFlipSettingsRefusedWhileRunningBothOffRefusesStart() {
        switchesFlipSettingsRefusedWhileRunningBothOffRefusesStart();
    }

    @Test
    public void e3_startDialogStartsServiceInForeground() {
        startDialogStartsServiceInForeground();
    }

    @Test
    public void e4_whistleRingsTorchAndVibrateUntilTwentySecondsScreenOrUnlock() {
        soundRingsTorchAndVibrateUntilTwentySecondsScreenOrUnlock();
    }

    @Test
    public void e5_activateWhileRunningStopsServiceAndResetsScreen() throws InterruptedException {
        activateWhileRunningStopsServiceAndResetsScreen();
    }

    @Test
    public void e6_anotherProtectionRunningOffersToStopItOrOpenAi() {
        anotherProtectionRunningOffersToStopItOrOpenAi();
    }

    /**
     * Shares the E3 prefix with the dialog test, but builds the service directly with
     * notifications denied.
     */
    @Test
    public void e3_startsInForegroundWithoutNotificationPermission() {
        startsInForegroundWithoutNotificationPermission();
    }

    @Test
    public void e7_stopOthersWhileOnAlsoEndsWhistleDetection() {
        stopOthersAlsoEndsThisDetection();
    }

    /** Through the app's loop (default mode): only category 35 above 0.5 rings; silence and claps do not. */
    @Test
    public void whistleRuleRingsOnWhistleOnly() {
        ruleRingsOnItsSoundOnly();
    }

    /** The tone replays when it ends, but only within 20 s of the alert's start (as for claps). */
    @Test
    public void whistleToneReplaysOnlyWithinTwentySeconds() {
        // Built without the screen, with the whistle flag set, so the alert starts from the
        // detection loop alone.
        WhistleServices service = startedService();
        heard = WHISTLE;
        // Half a second of whistle on the detection looper starts the alert.
        shadowOf(service.handler.getLooper()).idleFor(Duration.ofMillis(500));
        heard = SILENCE;
        // The tone is checked after 500 ms on the main looper, well inside the 20 s window, so it
        // must still be playing.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(service.mediaPlayer.isPlaying());
        service.lastPlayTime -= 20000; // the alert began 20 s ago
        // With lastPlayTime moved back 20 000 ms the alert is at its limit, so after the next 500
        // ms on the main looper the tone must have stopped rather than replayed.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(service.mediaPlayer.isPlaying());
    }
}
