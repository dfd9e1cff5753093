/*
 * Walks the first and later app starts through splash, language, intro and the no-internet screen,
 * advancing the main looper by hand. Each screen is built separately with Robolectric and its next
 * start is read from its own shadow, so the tests chain screens by class name rather than by real
 * navigation. State written during the first run, the chosen language and the seen intro, is what
 * turns the later splash toward the returning-home screen within the same test.
 */
package com.ralledor.antitheft.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import app.ads.AdPlacements;
import locale.LocalePrefs;

/** The app's start as a user meets it: splash, language, intro, and the no-internet screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static void idle(int seconds) {
        // Advances the main looper by simulated seconds, so delayed posts run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns the class name of the next activity this activity started, or null when it
        // started none.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the splash's start button once it shows and returns the screen it opens. */
    private static String leaveSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        View start = splash.findViewById(R.id.startButton);
        // After five simulated seconds the start button shows and the progress bar is gone.
        idle(5);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());
        // A down touch shrinks the button to 0.9 scale and the up touch restores 1; one more
        // second then lets the start go through.
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(0.9f, start.getScaleX(), 0.001f);
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(1f, start.getScaleX(), 0.001f);
        idle(1);
        assertTrue(SplashScreen.isReady);
        return next(splash);
    }

    @Test
    public void firstRunGoesThroughLanguageAndIntroThenLaterRunsReturnHome() {
        assertEquals(LanguageActivity.class.getName(), leaveSplash());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        View tick = language.findViewById(R.id.relative_tick);
        assertEquals(View.INVISIBLE, tick.getVisibility());
        idle(4);
        assertEquals(View.VISIBLE, tick.getVisibility());
        RecyclerView list = language.findViewById(R.id.countryList_recyclerview);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The list is measured and laid out by hand so its children exist; it holds 17 languages.
        assertEquals(17, list.getAdapter().getItemCount());
        list.getChildAt(4).performClick(); // French
        // The tick saves the language code fr and position 4, switches the default locale and
        // opens the intro.
        tick.performClick();
        assertEquals(IntroductionActivity.class.getName(), next(language));
        assertEquals("fr", new LocalePrefs(language).getLanguage());
        // The default of 3 differs from the expected 4, so a missing key fails.
        assertEquals(4, language.settings.prefs.getInt("langpos", 3));
        assertEquals("fr", Locale.getDefault().getLanguage());

        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        View nextButton = intro.findViewById(R.id.linearlayout);
        // Three clicks move through pages 1 to 3, and the dot count stays 4 throughout.
        for (int page = 1; page < 4; page++) {
            nextButton.performClick();
            assertEquals(page, pager.getCurrentItem());
            assertEquals(4, ((ViewGroup) intro.findViewById(R.id.dotsLayout)).getChildCount());
        }
        // Nothing starts before the last page's click.
        assertNull(next(intro));
        // With paywall-after-intro off, the last click goes straight to MainActivity after a
        // second.
        AdPlacements.showInAppAfterIntro = false;
        nextButton.performClick();
        idle(1);
        assertEquals(MainActivity.class.getName(), next(intro));

        // The intro, once seen, is skipped; later starts go to the returning-home screen.
        IntroductionActivity again = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // Built again, the intro finishes at once because it was seen.
        assertTrue(again.isFinishing());
        assertEquals(ReturningHomeActivity.class.getName(), leaveSplash());
    }

    @Test
    public void languageOpenedFromSettingsGoesBackThere() {
        // An empty setting extra is enough: both the tick and back return to SettingsActivity.
        Intent fromSettings = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("setting", "");
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, fromSettings).setup().get();
        idle(4);
        language.findViewById(R.id.relative_tick).performClick();
        assertEquals(SettingsActivity.class.getName(), next(language));

        language = Robolectric.buildActivity(LanguageActivity.class, fromSettings).setup().get();
        language.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(SettingsActivity.class.getName(), next(language));
    }

    @Test
    public void offlineStartShowsNoInternetAndRetryGoesOnOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so the retry can restore it.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the splash finishes at once and opens the no-internet screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(NoInternetActivity.class.getName(), next(splash));

        NoInternetActivity noInternet = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        View retry = noInternet.findViewById(R.id.retryBtn);
        // Retry while still offline starts nothing, toasts and stays open; once the network is
        // back, retry reopens the splash and finishes.
        retry.performClick();
        assertNull(next(noInternet));
        assertEquals(noInternet.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        assertFalse(noInternet.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        retry.performClick();
        assertEquals(SplashScreen.class.getName(), next(noInternet));
        assertTrue(noInternet.isFinishing());
    }
}
