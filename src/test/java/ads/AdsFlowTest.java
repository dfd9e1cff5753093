/*
 * Drives the ad flow under Robolectric from a SplashScreen built fresh before each test. The
 * launcher's state sits in static fields, which are reset first. Tests then put an interstitial
 * into ActivityLauncher, call launchActivity, and advance the main looper past the dialog time.
 * They then read the next started activity, the splash's finishing state, the logs and the session
 * preference. ScriptedInterstitial lets ScriptedShow play the callback that the launcher installs.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.SessionPrefs;
import com.google.android.gms.internal.play_billing.CurrentActivityHolder;
import com.ralledor.antitheft.Activities.LanguageActivity;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.Activities.SplashScreen;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdPlacements;
import app.utils.ActivityLauncher;

import host.ScriptedShow;

/**
 * J2 banners and natives on the screens (no fill), J3 the first interstitial requested once the
 * configuration is in and interstitial then navigate, J5 the analytics event of a shown
 * interstitial, and the click cap. The app starts from its splash screen, which fetches the ad
 * configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {

    /** An interstitial that plays the events a real one would send when shown. */
    static final class ScriptedInterstitial extends InterstitialAd {
        /**
         * Built with the fails-to-show choice; it also holds the callback, so the show plays
         * through whatever callback the launcher set.
         */
        final ScriptedShow script;
        /**
         * How many onAdClicked calls the show fires; the session cap test sums these across
         * launches.
         */
        final int clicks;

        ScriptedInterstitial(boolean failsToShow, int clicks) {
            this.script = new ScriptedShow(failsToShow);
            this.clicks = clicks;
        }

        @Override
        public String getAdUnitId() {
            // Read when called, so it follows the id set while the splash started.
            return AdPlacements.interstitialId;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return script.callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            // Stored in the script rather than the ad, so ScriptedShow reports to the callback the
            // launcher installed.
            script.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // The runnable given to the script fires onAdClicked clicks times through that
            // callback.
            script.show(() -> {
                for (int i = 0; i < clicks; i++) {
                    script.callback.onAdClicked();
                }
            });
        }
    }

    private SplashScreen splash;

    @Before
    public void startApp() {
        // These static fields outlive a test, so each is put back before the splash starts; a
        // leftover click count or showing flag would skew the next test.
        ActivityLauncher.interstitialAd = null;
        ActivityLauncher.isLaunching = false;
        ActivityLauncher.isPremium = false;
        ActivityLauncher.adsDisabled = false;
        ActivityLauncher.clickCount = 0;
        CurrentActivityHolder.isShowingAd = false;
        AdPlacements.interstitialId = null; // a cold start: the id comes with the remote configuration
        ShadowLog.clear();
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Four seconds of main-looper time lets the splash's posted work run, including the
        // configuration fetch and the first interstitial request checked below.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // the first interstitial load was answered with no fill
        assertNull(ActivityLauncher.interstitialAd);
    }

    /**
     * Installs the ad and launches LanguageActivity with the extra key "setting". It then idles
     * 100 ms past the interstitial dialog time so the delayed show and navigation have run, and
     * returns null when no activity was started.
     */
    private Intent launchWith(InterstitialAd ad, String mode) {
        ActivityLauncher.interstitialAd = ad;
        ActivityLauncher.launchActivity(splash, new LanguageActivity(), "setting", mode, 1);
        ShadowLooper.idleMainLooper(AdPlacements.interstitialDialogShowTime + 100, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void screensHideTheirAdSlotsWhenNothingFills() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, AdPlacements.nativeHomeFirst);
        assertEquals(1, AdPlacements.bannerTopHome);
        // Each slot is checked at its bannerLayout child when it has one, else at the slot itself;
        // either must be GONE.
        for (int id : new int[] {R.id.native_1, R.id.banner_1}) {
            View slot = home.findViewById(id);
            View shown = slot.findViewById(R.id.bannerLayout) != null ? slot.findViewById(R.id.bannerLayout) : slot;
            assertEquals(View.GONE, shown.getVisibility());
        }
        assertEquals(View.GONE, settings.findViewById(R.id.native_1).getVisibility());
        assertFalse(home.isFinishing());
    }

    @Test
    public void coldStartRequestsTheFirstInterstitialWithTheConfiguredId() {
        // The id is null before the splash starts, so this value came in during startup.
        assertEquals("ca-app-pub-3940256099942544/1033173712", AdPlacements.interstitialId);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(l -> l.msg.equals("Interstitial request: " + AdPlacements.interstitialId)));
    }

    @Test
    public void noInterstitialNavigatesAtOnce() {
        Intent next = launchWith(null, "finishes");
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("setting"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void shownInterstitialLogsItsEventAndNavigatesOnDismiss() {
        // Cleared here so only this launch's show can produce the FA log entry.
        ShadowLog.clear();
        Intent next = launchWith(new ScriptedInterstitial(false, 0), "finishes");
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(CurrentActivityHolder.isShowingAd);
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.contains("interstitial show")));
    }

    @Test
    public void interstitialThatFailsToShowStillNavigates() {
        // An empty mode leaves the splash running; a show failure also clears the stored
        // interstitial.
        Intent next = launchWith(new ScriptedInterstitial(true, 0), "");
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ActivityLauncher.interstitialAd);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void interstitialGoneWhenTheDialogClosesStillNavigates() {
        ActivityLauncher.interstitialAd = new ScriptedInterstitial(false, 0);
        ActivityLauncher.launchActivity(splash, new LanguageActivity(), "setting", "", 1);
        // The ad is dropped after launch but before the delay ends, so navigation cannot rely on
        // it still being set.
        ActivityLauncher.interstitialAd = null;
        ShadowLooper.idleMainLooper(AdPlacements.interstitialDialogShowTime + 100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void finishModes() {
        // "fragment" starts nothing and keeps the splash, and "finish" finishes it without
        // starting anything.
        assertNull(launchWith(null, "fragment"));
        assertFalse(splash.isFinishing());
        assertNull(launchWith(null, "finish"));
        assertTrue(splash.isFinishing());
        // "splash" goes on from the splash screen: the first run opens the language picker
        Intent next = launchWith(null, "splash");
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void clicksUpToTheLimitCapTheSession() {
        // clickCount is reset only before each test, so clicks add up across launches: limit minus
        // one clicks leave the session open, and the next one closes it.
        SessionPrefs.preferences.edit().putBoolean("mySession", false).commit();
        launchWith(new ScriptedInterstitial(false, AdPlacements.clickCountLimit - 1), "");
        assertFalse(SessionPrefs.preferences.getBoolean("mySession", false));
        launchWith(new ScriptedInterstitial(false, 1), "");
        assertTrue(SessionPrefs.preferences.getBoolean("mySession", false));
    }
}
