/*
 * Routes taps on the home screen's menu entries, with the index given at construction choosing the
 * action. Index 0 opens the purchase screen, 7 opens settings, and any index outside 0 to 7 opens
 * the AI anti-theft screen directly. Indexes 1 to 6 each log a Firebase event and then pass a
 * permission gate: a stored counter of 2 or more shows the permission dialog, missing permissions
 * are requested, and otherwise the target screen opens through ActivityLauncher with its
 * interstitial placement. Indexes 2 to 6 can also be blocked by running detection services or
 * stored activation flags. In those cases the stop prompt or a toast is shown instead of the
 * screen.
 */
package app.home.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.NoOpLambda;
import app.ads.AdPlacements;

import com.google.android.gms.internal.play_billing.CurrentActivityHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.BatteryDetectionActivity;
import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.Activities.ClapsandWhistle.WhistleActivity;
import com.ralledor.antitheft.Activities.DontTouchActivity;
import com.ralledor.antitheft.Activities.InAppPurchaseActivity;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.Activities.WirelessActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.antitheft.Services.AllAIServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;
import com.ralledor.findmyphone.R;

import kotlin.jvm.internal.Intrinsics;

import app.settings.AppSettings;


import app.utils.ActivityLauncher;
import app.utils.ServiceUtils;

/**
 * One instance serves each control, and it keeps no state between taps; each click rereads
 * settings, permissions and service state.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * 0 is purchase, 1 AI anti-theft, 2 the claps entry that opens SelvoRaActivity, 3 whistle, 4
     * don't touch, 5 wireless, 6 battery and 7 settings; any other value falls to the default
     * branch.
     */
    public final int index;
    public final MainActivity activity;

    public HomeMenuClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The check at the start of each case throws if activity is null, before anything is
        // logged, read or launched.
        MainActivity activity = this.activity;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This intent passes through NoOpLambda.INTENT_SETUP before launch. This path
                // skips analytics, the permission gate and the ad-routed ActivityLauncher.
                NoOpLambda launcher = NoOpLambda.INTENT_SETUP;
                Intent intent = new Intent(activity, InAppPurchaseActivity.class);
                launcher.invoke(intent);
                activity.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The analytics instance comes from the activity held in CurrentActivityHolder,
                // not from this listener's activity. The event name and the bundle key are the
                // same string.
                Activity currentActivity = CurrentActivityHolder.currentActivity;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(currentActivity);
                Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                Bundle bundle = new Bundle();
                bundle.putString("ai_antitheft_clicked_home", "Ai Antitheft Clicked");
                analytics.logEvent("ai_antitheft_clicked_home", bundle);
                AppSettings appSettings = activity.settings;
                Intrinsics.checkNotNull(appSettings);
                // The gate shared by cases 1 to 6 reads the counter first. With a counter of 2 the
                // permission dialog is shown even if permissions are now granted. With a counter
                // of 1 and missing permissions, the in-app request runs instead.
                if (appSettings.getPermissionCounter() >= 2) {
                    activity.showPermissionDialog();
                } else if (activity.hasPermissions()) {
                    // The AI anti-theft entry is the only gated entry with no check for running
                    // services or activation flags before it launches.
                    ActivityLauncher.launchActivity(activity, new AIAntiTheftActivity(), "", "finishes", AdPlacements.interstitialHomeToAiAntiTheft);
                } else {
                    activity.requestAppPermissions();
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Activity currentActivity2 = CurrentActivityHolder.currentActivity;
                FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(currentActivity2);
                Intrinsics.checkNotNullExpressionValue(analytics2, "getInstance(...)");
                Bundle bundle2 = new Bundle();
                bundle2.putString("claps_clicked_home", "Claps Clicked");
                analytics2.logEvent("claps_clicked_home", bundle2);
                AppSettings appSettings2 = activity.settings;
                Intrinsics.checkNotNull(appSettings2);
                if (appSettings2.getPermissionCounter() >= 2) {
                    activity.showPermissionDialog();
                } else if (activity.hasPermissions()) {
                    // A running detection service blocks opening another mode
                    if (ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class) || ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class) || ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class) || ServiceUtils.isServiceRunning(activity, BasicAIClapService.class) || ServiceUtils.isServiceRunning(activity, AllAIServices.class)) {
                        // The stop prompt replaces the launch, and a toast from
                        // R.string.deactaiantitheft is shown along with it.
                        activity.showClapStopDialog();
                        Toast.makeText(activity, activity.getResources().getString(R.string.deactaiantitheft), Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityLauncher.launchActivity(activity, new SelvoRaActivity(), "", "finishes", AdPlacements.interstitialHomeToSelvoRa);
                    }
                } else {
                    activity.requestAppPermissions();
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Activity currentActivity3 = CurrentActivityHolder.currentActivity;
                FirebaseAnalytics analytics3 = FirebaseAnalytics.getInstance(currentActivity3);
                Intrinsics.checkNotNullExpressionValue(analytics3, "getInstance(...)");
                Bundle bundle3 = new Bundle();
                bundle3.putString("whistle_clicked_home", "Whistle Clicked");
                analytics3.logEvent("whistle_clicked_home", bundle3);
                AppSettings appSettings3 = activity.settings;
                Intrinsics.checkNotNull(appSettings3);
                if (appSettings3.getPermissionCounter() >= 2) {
                    activity.showPermissionDialog();
                } else if (activity.hasPermissions()) {
                    // This is the same five-service check as the claps entry, but this branch
                    // shows only the stop dialog, with no toast.
                    if (ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class) || ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class) || ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class) || ServiceUtils.isServiceRunning(activity, BasicAIClapService.class) || ServiceUtils.isServiceRunning(activity, AllAIServices.class)) {
                        activity.showClapStopDialog();
                    } else {
                        ActivityLauncher.launchActivity(activity, new WhistleActivity(), "", "finishes", AdPlacements.interstitialHomeToWhistle);
                    }
                } else {
                    activity.requestAppPermissions();
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Activity currentActivity4 = CurrentActivityHolder.currentActivity;
                FirebaseAnalytics analytics4 = FirebaseAnalytics.getInstance(currentActivity4);
                Intrinsics.checkNotNullExpressionValue(analytics4, "getInstance(...)");
                Bundle bundle4 = new Bundle();
                bundle4.putString("dont_touch_clicked_home", "Dont Touch Clicked");
                analytics4.logEvent("dont_touch_clicked_home", bundle4);
                AppSettings appSettings4 = activity.settings;
                Intrinsics.checkNotNull(appSettings4);
                if (appSettings4.getPermissionCounter() >= 2) {
                    activity.showPermissionDialog();
                } else if (activity.hasPermissions()) {
                    if (ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class) || ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class) || ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class) || ServiceUtils.isServiceRunning(activity, BasicAIClapService.class) || ServiceUtils.isServiceRunning(activity, AllAIServices.class)) {
                        activity.showClapStopDialog();
                        Toast.makeText(activity, activity.getResources().getString(R.string.deactaiantitheft), Toast.LENGTH_SHORT).show();
                    } else {
                        AppSettings appSettings5 = activity.settings;
                        Intrinsics.checkNotNull(appSettings5);
                        // Even with no service running, a stored pocket activation flag keeps this
                        // screen closed and shows the youhaveactivatebasic toast instead of
                        // opening it.
                        if (appSettings5.prefs.getBoolean("BASIC_AI_POCKET_ACTIVATION", false)) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.youhaveactivatebasic), Toast.LENGTH_SHORT).show();
                        } else {
                            ActivityLauncher.launchActivity(activity, new DontTouchActivity(), "", "finishes", AdPlacements.interstitialHomeToDontTouch);
                        }
                    }
                } else {
                    activity.requestAppPermissions();
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Activity currentActivity5 = CurrentActivityHolder.currentActivity;
                FirebaseAnalytics analytics5 = FirebaseAnalytics.getInstance(currentActivity5);
                Intrinsics.checkNotNullExpressionValue(analytics5, "getInstance(...)");
                Bundle bundle5 = new Bundle();
                bundle5.putString("wireless_clicked_home", "Wireless Clicked");
                analytics5.logEvent("wireless_clicked_home", bundle5);
                AppSettings appSettings6 = activity.settings;
                Intrinsics.checkNotNull(appSettings6);
                if (appSettings6.getPermissionCounter() >= 2) {
                    activity.showPermissionDialog();
                } else if (activity.hasPermissions()) {
                    // This is the same gate as the claps entry: any of the five services reported
                    // running blocks the wireless screen.
                    if (ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class) || ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class) || ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class) || ServiceUtils.isServiceRunning(activity, BasicAIClapService.class) || ServiceUtils.isServiceRunning(activity, AllAIServices.class)) {
                        activity.showClapStopDialog();
                        Toast.makeText(activity, activity.getResources().getString(R.string.deactaiantitheft), Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityLauncher.launchActivity(activity, new WirelessActivity(), "", "finishes", AdPlacements.interstitialHomeToWireless);
                    }
                } else {
                    activity.requestAppPermissions();
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Activity currentActivity6 = CurrentActivityHolder.currentActivity;
                FirebaseAnalytics analytics6 = FirebaseAnalytics.getInstance(currentActivity6);
                Intrinsics.checkNotNullExpressionValue(analytics6, "getInstance(...)");
                Bundle bundle6 = new Bundle();
                bundle6.putString("battery_clicked_home", "Battery Clicked");
                analytics6.logEvent("battery_clicked_home", bundle6);
                AppSettings appSettings7 = activity.settings;
                Intrinsics.checkNotNull(appSettings7);
                if (appSettings7.getPermissionCounter() >= 2) {
                    activity.showPermissionDialog();
                } else if (activity.hasPermissions()) {
                    // The battery entry adds ServiceUtils.serviceFlag to the five running checks,
                    // so a true flag blocks the screen even when no listed service reports
                    // running.
                    if (ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class) || ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class) || ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class) || ServiceUtils.isServiceRunning(activity, BasicAIClapService.class) || ServiceUtils.isServiceRunning(activity, AllAIServices.class) || ServiceUtils.serviceFlag) {
                        activity.showClapStopDialog();
                        Toast.makeText(activity, activity.getResources().getString(R.string.deactaiantitheft), Toast.LENGTH_SHORT).show();
                    } else {
                        AppSettings appSettings8 = activity.settings;
                        Intrinsics.checkNotNull(appSettings8);
                        // Two stored flags are checked next. A true "basiai" leads to the stop
                        // prompt and toast. A true battery activation flag only shows a toast. For
                        // example, "basiai" false with the battery flag true gives the
                        // youhaveactivatebasic toast and no launch.
                        if (appSettings8.prefs.getBoolean("basiai", false)) {
                            activity.showClapStopDialog();
                            Toast.makeText(activity, activity.getResources().getString(R.string.deactaiantitheft), Toast.LENGTH_SHORT).show();
                        } else {
                            AppSettings appSettings9 = activity.settings;
                            Intrinsics.checkNotNull(appSettings9);
                            if (appSettings9.prefs.getBoolean("BASIC_AI_BATTERY_MODE_ACTIVATION", false)) {
                                                     Toast.makeText(activity, activity.getResources().getString(R.string.youhaveactivatebasic), Toast.LENGTH_SHORT).show();
                            } else {
                                // The battery screen opens only when the permission gate, all six
                                // running checks and both flags have passed.
                                ActivityLauncher.launchActivity(activity, new BatteryDetectionActivity(), "", "finishes", AdPlacements.interstitialHomeToBatteryDetection);
                            }
                        }
                    }
                } else {
                    activity.requestAppPermissions();
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Activity currentActivity7 = CurrentActivityHolder.currentActivity;
                FirebaseAnalytics analytics7 = FirebaseAnalytics.getInstance(currentActivity7);
                Intrinsics.checkNotNullExpressionValue(analytics7, "getInstance(...)");
                Bundle bundle7 = new Bundle();
                bundle7.putString("settings_clicked_home", "Settings Clicked");
                analytics7.logEvent("settings_clicked_home", bundle7);
                // Settings opens without the permission gate or the service checks, right after
                // its event is logged.
                ActivityLauncher.launchActivity(activity, new SettingsActivity(), "", "finishes", AdPlacements.interstitialHomeToSettings);
                return;
            default:
                // Any index outside 0 to 7 opens AIAntiTheftActivity the way index 0 opens the
                // purchase screen. This skips the analytics event and the permission gate that
                // index 1 applies to the same screen.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NoOpLambda launcher2 = NoOpLambda.INTENT_SETUP;
                Intent intent2 = new Intent(activity, AIAntiTheftActivity.class);
                launcher2.invoke(intent2);
                activity.startActivity(intent2);
                return;
        }
    }
}
