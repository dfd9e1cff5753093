package tasks;

import android.app.Activity;
import android.content.Intent;

import com.ralledor.antitheft.Activities.ExitActivity;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.MainActivity;

import app.ads.AdPlacements;
import app.utils.ActivityLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The back-press actions of the screens, picked by kind: the detection screens (4 battery, 5 claps,
 * 6 whistle, 7 don't touch, 10 wireless) and the exit screen (8) go back home, home (11) goes to
 * the exit screen, and the language screen (9) goes back to the settings it was opened from, or
 * closes on the first run.
 */
public final class BackPressAction implements Function0<Unit> {
    public final int kind;
    public final Activity activity;

    public BackPressAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 4:
                home(AdPlacements.interstitialBatteryDetectionToMain);
                break;
            case 5:
                home(AdPlacements.interstitialSelvoRaToHome);
                break;
            case 6:
                home(AdPlacements.interstitialWhistleToMain);
                break;
            case 7:
                home(AdPlacements.interstitialDontTouchToMain);
                break;
            case 8:
                home(AdPlacements.interstitialExitToMain);
                break;
            case 9:
                Intent intent = activity.getIntent();
                if (intent != null && intent.hasExtra("setting")) {
                    ActivityLauncher.launchActivity(activity, new SettingsActivity(), "", "finishes",
                            AdPlacements.backInterstitialLanguagesToSettings);
                } else {
                    activity.finish();
                }
                break;
            case 10:
                home(AdPlacements.interstitialWirelessToHome);
                break;
            case 11:
                ActivityLauncher.launchActivity(activity, new ExitActivity(), "", "finishes", AdPlacements.interstitialHomeToExit);
                break;
            default:
                activity.finish();
        }
        return Unit.INSTANCE;
    }

    private void home(int placement) {
        ActivityLauncher.launchActivity(activity, new MainActivity(), "", "finishes", placement);
    }
}
