/*
 * Drives the app's app-open ad flow through Robolectric. A ScriptedAppOpenAd counts show calls and
 * plays show, impression and dismiss, or a show failure, through whatever callback the app
 * installs. Before each test, startApp clears the static flags in CurrentActivityHolder,
 * SplashScreen, ActivityLauncher and AppSettings, then sets up a splash and runs two seconds of
 * main-looper time. Tests put a scripted ad into CurrentActivityHolder.loadedAd and trigger
 * AdLoader.showAd, MyApp's onStart or a real lifecycle transition, then check show counts, started
 * activities and flags.
 */
package transport.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.SessionPrefs;
import com.google.android.gms.internal.play_billing.CurrentActivityHolder;
import com.ralledor.antitheft.Activities.LanguageActivity;
import com.ralledor.antitheft.Activities.SplashScreen;
import com.ralledor.antitheft.MyApp;
import com.ralledor.findmyphone.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdLoader;
import app.ads.AdPlacements;
import app.settings.AppSettings;
import app.utils.ActivityLauncher;

import host.AppHost;
import host.ScriptedShow;

/**
 * J4 app-open ads: loaded once the pending check rises (MyApp's timer, kind 2), shown on return to
 * the foreground (the process lifecycle's ON_START, observed by MyApp) as kind 1 decides, continuing from the splash when dismissed or failed, and the
 * impression cap.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTaskTest {

    /** A loaded app-open ad that plays the events a real one sends when shown. */
    static final class ScriptedAppOpenAd extends AppOpenAd {
        /**
         * ScriptedShow calls script.callback directly, so the app must set it through
         * setFullScreenContentCallback before show runs.
         */
        final ScriptedShow script;
        /**
         * Number of show calls; tests read it to tell whether the app tried to display this ad.
         */
        int shown;

        ScriptedAppOpenAd(boolean failsToShow) {
            this.script = new ScriptedShow(failsToShow);
        }

        @Override
        public String getAdUnitId() {
            // Answers with AdPlacements.openAppId, so the scripted ad carries the same unit id as
            // the app's open-app placement.
            return AdPlacements.openAppId;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return script.callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            script.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Counted before the script runs, so a failing show still counts as one attempt; on
            // success the impression fires between showed and dismissed.
            shown++;
            script.show(() -> script.callback.onAdImpression());
        }
    }

    private SplashScreen splash;

    @Before
    public void startApp() {
        // Static state survives between tests in one JVM, so every flag the ad flow reads is reset
        // before the splash is built.
        CurrentActivityHolder.loadedAd = null;
        CurrentActivityHolder.isShowingAd = false;
        CurrentActivityHolder.loadCallback = null;
        CurrentActivityHolder.splashFallbackDone = false;
        SplashScreen.isReady = false;
        ActivityLauncher.isLaunching = false;
        ActivityLauncher.adImpressionCount = 0;
        AppSettings.exitPending = AppSettings.exitAltPending = AppSettings.settingPending = AppSettings.settingAltPending = false;
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances the main looper's clock by two seconds so work the splash posts within that
        // time runs before the test body.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void pendingCheckLoadsTheAppOpenAdUnlessTheSessionIsCapped() {
        // the splash's config fetch raised the pending check; MyApp's timer runs kind 2 4 s later
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // A load has been requested but not yet answered: a callback is registered while no ad is
        // held.
        assertTrue(CurrentActivityHolder.loadCallback instanceof ads.AppOpenAdCallback);
        assertNull(CurrentActivityHolder.loadedAd);

        CurrentActivityHolder.loadCallback = null;
        // With the session flag set, a direct kind-2 run must not start a load; clearing
        // loadCallback first makes any new request visible.
        SessionPrefs.preferences.edit().putBoolean("mySession", true).commit();
        new AppOpenAdTask(2).run();
        assertNull(CurrentActivityHolder.loadCallback);
    }

    /** Back from the background, ON_START reaches MyApp's observer, whose guard shows the loaded ad. */
    @Test
    public void returnToForegroundShowsTheLoadedAdThroughMyAppsObserver() throws Exception {
        // Builds a real path to a second screen: the splash's start button starts
        // LanguageActivity, which is set up from that intent, and the splash is then destroyed.
        AppHost.startProviders();
        ActivityController<SplashScreen> start = Robolectric.buildActivity(SplashScreen.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        start.get().findViewById(R.id.startButton).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<LanguageActivity> screen =
                Robolectric.buildActivity(LanguageActivity.class, shadowOf(start.get()).getNextStartedActivity()).setup();
        start.pause().stop().destroy();
        ScriptedAppOpenAd ad = new ScriptedAppOpenAd(false);
        CurrentActivityHolder.loadedAd = ad;

        // Stopping the only started activity moves the process lifecycle to CREATED after its
        // dispatch delay, which one second of looper time covers; no show may happen while in the
        // background.
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertEquals(0, ad.shown);
        // Restart and resume send ON_START to the process lifecycle, which reaches MyApp's
        // observer.
        screen.restart().resume();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, ad.shown);
        // used up, and a new one is requested
        assertNull(CurrentActivityHolder.loadedAd);
        assertFalse(CurrentActivityHolder.isShowingAd);
        assertNotNull(CurrentActivityHolder.loadCallback);
        assertFalse(screen.get().isFinishing());
        // The process lifecycle is one per test JVM: leave it stopped, as later tests' MyApp expects.
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void returnToForegroundShowsNothingOnTheSplashOrForAPendingRequestOfAnotherScreen() {
        // onStart is called directly on the application, without a lifecycle transition, and
        // SplashScreen.isReady is true for both cases below.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        SplashScreen.isReady = true;
        ScriptedAppOpenAd ad = new ScriptedAppOpenAd(false);

        // on the splash screen with its placement off: nothing shows
        CurrentActivityHolder.loadedAd = ad;
        app.onStart();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, ad.shown);

        // another screen with a pending settings request that is not for it: nothing shows, flags clear
        Activity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Setting up the activity registers it as CurrentActivityHolder.currentActivity, the
        // screen the pending request is compared against.
        assertSame(language, CurrentActivityHolder.currentActivity);
        AppSettings.settingPending = true;
        app.onStart();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, ad.shown);
        // Even though nothing showed, the request is cleared rather than left for a later start.
        assertFalse(AppSettings.settingPending);
    }

    @Test
    public void splashAppOpenContinuesWhenDismissedOrFailed() {
        // The same checks run for a normal dismiss and for a show failure: both must count one
        // show, start LanguageActivity and finish the splash.
        for (boolean fails : new boolean[] {false, true}) {
            SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
            ScriptedAppOpenAd ad = new ScriptedAppOpenAd(fails);
            CurrentActivityHolder.loadedAd = ad;
            AdLoader.showAd(screen, "splash");
            assertEquals(1, ad.shown);
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void failedAppOpenWithInterstitialFallbackStaysOnItsScreenWhenNoneIsLoaded() {
        Activity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Takes the intent left queued by the setup splash, so the later check on language sees
        // only what this test starts.
        shadowOf(splash).getNextStartedActivity();
        // The fallback flag is static, so the finally block resets it for later tests.
        AdPlacements.showAppOpenInterstitialOrNot = true;
        try {
            ScriptedAppOpenAd ad = new ScriptedAppOpenAd(true);
            CurrentActivityHolder.loadedAd = ad;
            AdLoader.showAd(language, "");
            assertEquals(1, ad.shown);
            assertNull(shadowOf(language).getNextStartedActivity());
            assertFalse(language.isFinishing());
        } finally {
            AdPlacements.showAppOpenInterstitialOrNot = false;
        }
    }

    @Test
    public void impressionsPastTheLimitCapTheSession() {
        SessionPrefs.preferences.edit().putBoolean("mySession", false).commit();
        // Starting uncapped, limit minus one shows leave the flag false and the next show sets it;
        // with a limit of 3 the loop runs for i = 1 and 2, two shows, then the third caps the
        // session.
        for (int i = 1; i < AdPlacements.sessionImpressionLimit; i++) {
            // A fresh ad is placed each round, since a shown ad is cleared from loadedAd.
            CurrentActivityHolder.loadedAd = new ScriptedAppOpenAd(false);
            AdLoader.showAd(splash, "");
        }
        assertFalse(SessionPrefs.preferences.getBoolean("mySession", true));
        CurrentActivityHolder.loadedAd = new ScriptedAppOpenAd(false);
        AdLoader.showAd(splash, "");
        assertTrue(SessionPrefs.preferences.getBoolean("mySession", false));
    }
}
