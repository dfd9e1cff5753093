package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralledor.antitheft.Activities.ExitActivity;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Moving between screens: the extra, the finish modes, and an interstitial placement with no ad loaded. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {
    @Test
    public void startsTheTargetWithTheExtraAndFinishesOnlyInFinishesMode() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ActivityLauncher.launchActivity(settings, new ExitActivity(), "setting", "", 0);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra("setting"));
        assertFalse(settings.isFinishing());

        ActivityLauncher.interstitialAd = null;
        ActivityLauncher.launch(settings, new MainActivity(), "", "finishes", 1);
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertFalse(ActivityLauncher.isLaunching);
    }
}
