package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService;

import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;
import app.utils.ServiceUtils;

/**
 * One class serves several registrations on BatteryProtectionService, and type picks the branch.
 * Each instance should be registered only for the broadcasts its branch expects.
 */
public final class BatteryStateReceiver extends BroadcastReceiver {
    // Selects which broadcast this receiver handles
    public final int type;
    public final BatteryProtectionService service;

    public BatteryStateReceiver(BatteryProtectionService batteryProtectionService, int type) {
        this.type = type;
        this.service = batteryProtectionService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // A screen on or off event silences sound, flashlight and vibration but leaves the
                // service running. Other actions are ignored.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_OFF") || Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_ON")) {
                    int initMarker = BatteryProtectionService.INIT_MARKER;
                    BatteryProtectionService batteryProtectionService = this.service;
                    batteryProtectionService.stopSound();
                    batteryProtectionService.setFlashlight(false);
                    batteryProtectionService.stopVibration();
                    return;
                }
                return;
            case 1:
                // Only the stop action shuts the service down. Vibration stops first, then alerts,
                // then stopSelf.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.ralledor.antitheft.ACTION_STOP")) {
                    int initMarker = BatteryProtectionService.INIT_MARKER;
                    BatteryProtectionService batteryProtectionService2 = this.service;
                    batteryProtectionService2.stopVibration();
                    batteryProtectionService2.stopAlerts();
                    batteryProtectionService2.stopSelf();
                    return;
                }
                return;
            case 2:
                // Type 2 acts on every broadcast without checking the action, so registration
                // alone decides when alerts are silenced.
                int initMarker = BatteryProtectionService.INIT_MARKER;
                BatteryProtectionService batteryProtectionService3 = this.service;
                batteryProtectionService3.stopSound();
                batteryProtectionService3.setFlashlight(false);
                batteryProtectionService3.stopVibration();
                return;
            default:
                // This branch requires both context and intent; a null one throws before any
                // setting is read.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                BatteryProtectionService batteryProtectionService4 = this.service;
                // constantVariables is read again before each setting. If it is still null, each
                // read throws an uninitialized-property exception instead of skipping the alarm.
                AppSettings appSettings = batteryProtectionService4.constantVariables;
                if (appSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("constantVariables");
                    throw null;
                }
                boolean isChargerAlarmEnabled = appSettings.isChargerAlarmEnabled();
                AppSettings appSettings2 = batteryProtectionService4.constantVariables;
                if (appSettings2 != null) {
                    boolean isBatteryAlarmEnabled = appSettings2.isBatteryAlarmEnabled();
                    AppSettings appSettings3 = batteryProtectionService4.constantVariables;
                    if (appSettings3 != null) {
                        boolean lowAlarmEnabled = appSettings3.preferences.getBoolean("BATTERY_LOW_ALARM", false);
                        AppSettings appSettings4 = batteryProtectionService4.constantVariables;
                        if (appSettings4 != null) {
                            boolean fullAlarmEnabled = appSettings4.preferences.getBoolean("BATTERY_FULL_ALARM", false);
                            // Connecting the charger clears alerts. Disconnecting starts the sound
                            // only when canStartAlarm allows and no player is already playing, so
                            // repeated broadcasts do not restart it.
                            if (isChargerAlarmEnabled) {
                                String action = intent.getAction();
                                String str = null;
                                if (Intrinsics.areEqual(action, "android.intent.action.ACTION_POWER_CONNECTED")) {
                                    batteryProtectionService4.stopAlerts();
                                    str = "Charger connected";
                                } else if (Intrinsics.areEqual(action, "android.intent.action.ACTION_POWER_DISCONNECTED")) {
                                    if (ServiceUtils.canStartAlarm(batteryProtectionService4)) {
                                        MediaPlayer mediaPlayer = batteryProtectionService4.player;
                                        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                            batteryProtectionService4.startSound();
                                        }
                                    }
                                    str = "Charger disconnected";
                                }
                                // Other actions leave str null and log nothing.
                                if (str != null) {
                                    Log.d(batteryProtectionService4.TAG, str);
                                }
                            }
                            if (isBatteryAlarmEnabled && Intrinsics.areEqual("android.intent.action.BATTERY_CHANGED", intent.getAction())) {
                                // The percentage is level divided by scale times 100, e.g. level
                                // 45 of scale 50 gives 90.0. If both extras are missing they
                                // default to -1, giving 100.0. A zero scale gives an infinite or
                                // NaN value, and NaN fails both threshold tests below.
                                float batteryPercent = ((float) intent.getIntExtra("level", -1)) / ((float) intent.getIntExtra("scale", -1)) * 100;
                                // With the charger alarm on and the charger out, that alarm may be
                                // sounding: the level checks below then start the sound but do not
                                // silence it.
                                boolean chargerAlarmDue = isChargerAlarmEnabled && intent.getIntExtra("plugged", 0) == 0;
                                if (lowAlarmEnabled) {
                                    AppSettings appSettings5 = batteryProtectionService4.constantVariables;
                                    if (appSettings5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("constantVariables");
                                        throw null;
                                    } else if (batteryPercent <= ((float) appSettings5.preferences.getInt("BATTERY_LEVEL_MAINTAIN", 10))) {
                                        if (ServiceUtils.canStartAlarm(batteryProtectionService4)) {
                                            MediaPlayer mediaPlayer = batteryProtectionService4.player;
                                            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                                batteryProtectionService4.startSound();
                                            }
                                        }
                                    } else if (!chargerAlarmDue && (!fullAlarmEnabled || batteryPercent < ((float) appSettings5.preferences.getInt("BATTERY_LEVEL_FULL", 100)))) {
                                        // Above the low level: silence, unless the full or the charger alarm is due.
                                        batteryProtectionService4.stopAlerts();
                                    }
                                }
                                if (fullAlarmEnabled) {
                                    AppSettings appSettings6 = batteryProtectionService4.constantVariables;
                                    if (appSettings6 != null) {
                                        // The full threshold defaults to 100 percent and is
                                        // inclusive. At or above it the sound starts; below it
                                        // stopAlerts runs, unless the low or the charger alarm is due.
                                        if (batteryPercent >= ((float) appSettings6.preferences.getInt("BATTERY_LEVEL_FULL", 100))) {
                                            if (ServiceUtils.canStartAlarm(batteryProtectionService4)) {
                                                MediaPlayer mediaPlayer = batteryProtectionService4.player;
                                                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                                    batteryProtectionService4.startSound();
                                                }
                                            }
                                        } else if (!chargerAlarmDue && (!lowAlarmEnabled || batteryPercent > ((float) appSettings6.preferences.getInt("BATTERY_LEVEL_MAINTAIN", 10)))) {
                                            batteryProtectionService4.stopAlerts();
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("constantVariables");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("constantVariables");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("constantVariables");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("constantVariables");
                    throw null;
                }
                return;
        }
    }
}
