/*
 * The tests launch SplashScreen under Robolectric and check two outcomes of its remote-config
 * fetch. First, the JSON-valued config strings are copied into AdPlacements' static fields.
 * Second, the session counters in SessionPrefs restart, either on a new day or on the same day
 * once sessionNum reaches the configured limit. The second test calls the fetch-complete callback
 * directly through RemoteConfigTask kind 1.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.ads.SessionPrefs;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralledor.antitheft.Activities.SplashScreen;
import com.ralledor.findmyphone.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdPlacements;
import app.settings.AppSettings;

/** J1: the remote-config values shipped with the app reach AdPlacements, and the daily session reset. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTaskTest {

    /**
     * setup() drives the activity through create, start and resume. Idling the main looper four
     * seconds lets the splash's delayed steps and the fetch callback run before any assertion.
     */
    private static SplashScreen startSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return splash;
    }

    /**
     * Today's date in the same yyyy-MM-dd form the reset writes under last_session_date.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    @Test
    public void splashFetchParsesConfigShowsStartAndResetsSession() throws Exception {
        // The static flag is cleared first, so the later assertion proves this launch loaded the
        // config.
        AppSettings.remoteConfigLoaded = false;
        // A past date and nonzero counters make the new-day reset visible after launch.
        SessionPrefs.preferences.edit().putString("last_session_date", "2000-01-01").putInt("sessionNum", 4)
                .putBoolean("mySession", true).commit();

        SplashScreen splash = startSplash();

        assertTrue(AppSettings.remoteConfigLoaded);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.startButton).getVisibility());
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Each parameter is a JSON object stored as a string. The test parses it itself and
        // compares single fields with what AdPlacements holds.
        JSONObject ids = new JSONObject(config.getString("ALL_ADS_IDS"));
        JSONObject banners = new JSONObject(config.getString("BANNER_ADS"));
        JSONObject interstitials = new JSONObject(config.getString("INTERSTITIAL_ADS"));
        JSONObject other = new JSONObject(config.getString("OTHER_PARAMETER"));
        assertEquals(ids.getString("OPEN_APP_ID"), AdPlacements.openAppId);
        assertEquals(ids.getString("INTERSTITIAL_ID"), AdPlacements.interstitialId);
        assertEquals(banners.getInt("Banner_Top_HomeActivity"), AdPlacements.bannerTopHome);
        assertEquals(interstitials.getInt("Interstial_ReturningHome_To_MainActivity"), AdPlacements.interstitialReturningHomeToMain);
        assertEquals(other.getInt("ClickCountLimit"), AdPlacements.clickCountLimit);
        assertEquals(other.getString("NativeActionColorOther"), AdPlacements.nativeActionColorOther);
        assertEquals(other.getInt("SessionCountLimit"), AdPlacements.sessionCountLimit);
        // a new day: the session counters start again
        SharedPreferences prefs = SessionPrefs.preferences;
        assertEquals(today(), prefs.getString("last_session_date", null));
        assertEquals(0, prefs.getInt("sessionNum", -1));
        assertFalse(prefs.getBoolean("mySession", true));
    }

    @Test
    public void sameDaySessionResetsOnlyAtTheLimit() {
        SplashScreen splash = startSplash();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        int limit = AdPlacements.sessionCountLimit;
        SharedPreferences prefs = SessionPrefs.preferences;

        // On the same day, with sessionNum one below the limit, completing the fetch leaves both
        // counters as they were.
        prefs.edit().putString("last_session_date", today()).putInt("sessionNum", limit - 1)
                .putBoolean("mySession", true).commit();
        new RemoteConfigTask(config, 1, splash).onComplete(Tasks.forResult(true));
        assertTrue(prefs.getBoolean("mySession", false));
        assertEquals(limit - 1, prefs.getInt("sessionNum", -1));

        // Reaching the limit exactly is enough: the same callback then clears mySession and sets
        // sessionNum back to 0.
        prefs.edit().putInt("sessionNum", limit).commit();
        new RemoteConfigTask(config, 1, splash).onComplete(Tasks.forResult(true));
        assertFalse(prefs.getBoolean("mySession", true));
        assertEquals(0, prefs.getInt("sessionNum", -1));
    }
}
