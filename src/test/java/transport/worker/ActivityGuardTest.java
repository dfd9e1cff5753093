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

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.wc1;
import com.google.android.gms.internal.play_billing.h0_2;
import com.ralledor.antitheft.Activities.LanguageActivity;
import com.ralledor.antitheft.Activities.SplashScreen;
import com.ralledor.antitheft.MyApp;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdLoader;
import app.ads.AdPlacements;
import app.settings.AppSettings;
import app.utils.ActivityLauncher;

import host.ScriptedShow;

/**
 * J4 app-open ads: loaded once the pending check rises (MyApp's timer, kind 2), shown on return to
 * the foreground as kind 1 decides, continuing from the splash when dismissed or failed, and the
 * impression cap.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityGuardTest {

    /** A loaded app-open ad that plays the events a real one sends when shown. */
    static final class ScriptedAppOpenAd extends AppOpenAd {
        final ScriptedShow script;
        int shown;

        ScriptedAppOpenAd(boolean failsToShow) {
            this.script = new ScriptedShow(failsToShow);
        }

        @Override
        public String getAdUnitId() {
            return AdPlacements.appOpenAdUnitId;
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
            shown++;
            script.show(() -> script.callback.onAdImpression());
        }
    }

    private SplashScreen splash;

    @Before
    public void startApp() {
        h0_2.r = null;
        h0_2.s = false;
        h0_2.t = null;
        h0_2.u = false;
        SplashScreen.isReady = false;
        ActivityLauncher.isLaunching = false;
        ActivityLauncher.adImpressionCount = 0;
        AppSettings.exitPending = AppSettings.exitAltPending = AppSettings.settingPending = AppSettings.settingAltPending = false;
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void pendingCheckLoadsTheAppOpenAdUnlessTheSessionIsCapped() {
        // the splash's config fetch raised the pending check; MyApp's timer runs kind 2 4 s later
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(h0_2.t instanceof ads.AppOpenAdCallback);
        assertNull(h0_2.r);

        h0_2.t = null;
        wc1.L.edit().putBoolean("mySession", true).commit();
        new ActivityGuard(2).run();
        assertNull(h0_2.t);
    }

    @Test
    public void returnToForegroundShowsPerScreenAndPendingFlags() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        SplashScreen.isReady = true;
        ScriptedAppOpenAd ad = new ScriptedAppOpenAd(false);

        // on the splash screen with its placement off: nothing shows
        h0_2.r = ad;
        app.onStart();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, ad.shown);

        // another screen with a pending settings request that is not for it: nothing shows, flags clear
        Activity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertSame(language, h0_2.v);
        AppSettings.settingPending = true;
        app.onStart();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, ad.shown);
        assertFalse(AppSettings.settingPending);

        // no pending request: the ad shows, then is used up, and a new one is requested
        app.onStart();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, ad.shown);
        assertNull(h0_2.r);
        assertFalse(h0_2.s);
        assertNotNull(h0_2.t);
        assertFalse(language.isFinishing());
    }

    @Test
    public void splashAppOpenContinuesWhenDismissedOrFailed() {
        for (boolean fails : new boolean[] {false, true}) {
            SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
            ScriptedAppOpenAd ad = new ScriptedAppOpenAd(fails);
            h0_2.r = ad;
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
        shadowOf(splash).getNextStartedActivity();
        AdPlacements.doubleAd = true;
        try {
            ScriptedAppOpenAd ad = new ScriptedAppOpenAd(true);
            h0_2.r = ad;
            AdLoader.showAd(language, "");
            assertEquals(1, ad.shown);
            assertNull(shadowOf(language).getNextStartedActivity());
            assertFalse(language.isFinishing());
        } finally {
            AdPlacements.doubleAd = false;
        }
    }

    @Test
    public void impressionsPastTheLimitCapTheSession() {
        wc1.L.edit().putBoolean("mySession", false).commit();
        for (int i = 1; i < AdPlacements.sessionImpressionLimit; i++) {
            h0_2.r = new ScriptedAppOpenAd(false);
            AdLoader.showAd(splash, "");
        }
        assertFalse(wc1.L.getBoolean("mySession", true));
        h0_2.r = new ScriptedAppOpenAd(false);
        AdLoader.showAd(splash, "");
        assertTrue(wc1.L.getBoolean("mySession", false));
    }
}
