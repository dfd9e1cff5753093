/*
 * Runs every shared detection job from DetectionJobs against the claps screen SelvoRaActivity and
 * MyServices, with WhistleServices as the other protection. The constructor supplies the home
 * tile, the CLAP settings prefix, both switch ids, the expected foreground text and the sound
 * pair. The overrides map the running flags to AppSettings and expose the service's player,
 * handler and microphone fields. Each test method calls one inherited job.
 */
package com.ralledor.antitheft.Activities.ClapsandWhistle;

import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Handler;

import com.ralledor.antitheft.Services.MyServices;
import com.ralledor.antitheft.Services.WhistleServices;
import com.ralledor.findmyphone.R;

import app.settings.AppSettings;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Clap detection (jobs D1-D6): the claps screen from the home tile, MyServices and the microphone loop. */
@RunWith(RobolectricTestRunner.class)
public class ClapDetectionTest extends DetectionJobs<SelvoRaActivity, MyServices> {
    /**
     * The prefix "CLAP" becomes CLAP_NOTIFICATION and CLAP_FLASHLIGHT inside the jobs.
     * AppHost.CLAPS is the sound that must ring and AppHost.WHISTLE the one that must not.
     * WhistleServices is the service the stop-others dialog is expected to stop.
     */
    public ClapDetectionTest() {
        super(SelvoRaActivity.class, MyServices.class, R.id.clapsalert, "CLAP", R.id.notification_activate_for_clap,
                R.id.flash_activate_for_clap, "Clap detection service running...",
                AppHost.CLAPS, AppHost.WHISTLE, WhistleServices.class);
    }

    /**
     * The MyService flag is this detection's running state: the jobs set it to fake a run and read
     * it to check start and stop.
     */
    @Override void setRunning(AppSettings settings) { settings.setMyServiceActive(true); }
    @Override boolean isRunning(AppSettings settings) { return settings.isMyServiceActive(); }
    /**
     * The whistle flag marks the other protection as on for the D6 and D7 jobs.
     */
    @Override void setOtherRunning(AppSettings settings) { settings.setWhistleActive(true); }
    @Override boolean isOtherRunning(AppSettings settings) { return settings.isWhistleActive(); }
    /**
     * These read the service's own fields, so the jobs can advance its detection looper and check
     * the player and the microphone after start and destroy.
     */
    @Override MediaPlayer player(MyServices service) { return service.mediaPlayer; }
    @Override Handler handler(MyServices service) { return service.handler; }
    @Override AudioRecord mic(MyServices service) { return service.audioRecord; }

    @Test
    public void d1_screenRestoresStateShowsHowToAndGoesHome() {
        screenRestoresStateShowsHowToAndGoesHome();
    }

    @Test
    public void d2_switchesFlipSettingsRefusedWhileRunningBothOffRefusesStart() {
        switchesFlipSettingsRefusedWhileRunningBothOffRefusesStart();
    }

    @Test
    public void d3_startDialogStartsServiceInForeground() {
        startDialogStartsServiceInForeground();
    }

    @Test
    public void d4_clapsRingTorchAndVibrateUntilTwentySecondsScreenOrUnlock() {
        soundRingsTorchAndVibrateUntilTwentySecondsScreenOrUnlock();
    }

    @Test
    public void d5_activateWhileRunningStopsServiceAndResetsScreen() throws InterruptedException {
        activateWhileRunningStopsServiceAndResetsScreen();
    }

    @Test
    public void d6_anotherProtectionRunningOffersToStopItOrOpenAi() {
        anotherProtectionRunningOffersToStopItOrOpenAi();
    }

    /**
     * Shares the D3 prefix with the dialog test, but builds the service directly with no screen.
     */
    @Test
    public void d3_startsInForegroundWithoutNotificationPermission() {
        startsInForegroundWithoutNotificationPermission();
    }

    @Test
    public void d7_stopOthersWhileOnAlsoEndsClapDetection() {
        stopOthersAlsoEndsThisDetection();
    }

    /** Through the app's loop (mode 3): only the clap labels above 0.5 ring; silence and a whistle do not. */
    @Test
    public void clapRuleRingsOnClapsOnly() {
        ruleRingsOnItsSoundOnly();
    }
}
