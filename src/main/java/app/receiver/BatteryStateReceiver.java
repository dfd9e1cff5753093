/*
 * Handles broadcasts for a battery-protection service, with one receiver instance per role fixed
 * by type. Type 0 silences sound, flashlight and vibration on screen on or off, 1 stops alerts and
 * the service on the custom stop action, 2 silences on any broadcast, and every other value checks
 * the charger and battery-level alarms. That last branch reads the service's appSettings and
 * player and calls back into the service to start or stop the sound. The sound starts only when
 * ServiceUtils.isAlarmAllowed agrees and the player is null or idle.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.util.Log;

import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService;

import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;
import app.utils.ServiceUtils;

public final class BatteryStateReceiver extends BroadcastReceiver {
    // Selects which broadcast this receiver handles
    public final int type;
    /**
     * Target of every start and stop call, set once in the constructor and shared with the
     * service's other receivers and listeners.
     */
    public final BatteryProtectionService service;

    /**
     * The type passed here fixes the branch this instance takes for its whole life.
     */
    public BatteryStateReceiver(BatteryProtectionService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // A null intent yields a null action, which matches neither screen action, so the
                // receiver does nothing.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_OFF) || Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_ON)) {
                    this.service.stopSound();
                    this.service.setFlashlight(false);
                    this.service.stopVibration();
                    return;
                }
                return;
            case 1:
                // Vibration stops first, then the alerts, and last the service asks itself to stop
                // through stopSelf.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.ralledor.antitheft.ACTION_STOP")) {
                    this.service.stopVibration();
                    this.service.stopAlerts();
                    this.service.stopSelf();
                    return;
                }
                return;
            case 2:
                // This branch ignores the action and the intent entirely, so any broadcast routed
                // to it silences all three outputs.
                this.service.stopSound();
                this.service.setFlashlight(false);
                this.service.stopVibration();
                return;
            default:
                // Only this branch requires a non-null context and intent; a null here throws
                // before any setting is read.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // appSettings is read again before each setting. If it is still null, each
                // read throws an uninitialized-property exception instead of skipping the alarm.
                AppSettings appSettings = this.service.appSettings;
                if (appSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                    throw null;
                }
                boolean isChargerAlarmEnabled = appSettings.isChargerEnabled();
                appSettings = this.service.appSettings;
                if (appSettings != null) {
                    boolean isBatteryAlarmEnabled = appSettings.isBatteryLevelEnabled();
                    appSettings = this.service.appSettings;
                    if (appSettings != null) {
                        // Both level alarms read as off when their preference has never been
                        // stored.
                        boolean lowAlarmEnabled = appSettings.prefs.getBoolean("BATTERY_LOW_ALARM", false);
                        appSettings = this.service.appSettings;
                        if (appSettings != null) {
                            boolean fullAlarmEnabled = appSettings.prefs.getBoolean("BATTERY_FULL_ALARM", false);
                            // Only the power connected and disconnected actions do anything here,
                            // so a battery-changed broadcast passes through this block untouched.
                            if (isChargerAlarmEnabled) {
                                String action = intent.getAction();
                                String message = null;
                                if (Intrinsics.areEqual(action, Intent.ACTION_POWER_CONNECTED)) {
                                    // Plugging in clears alerts before logging, whatever alarm was
                                    // sounding.
                                    this.service.stopAlerts();
                                    message = "Charger connected";
                                } else if (Intrinsics.areEqual(action, Intent.ACTION_POWER_DISCONNECTED)) {
                                    if (ServiceUtils.isAlarmAllowed(this.service)) {
                                        MediaPlayer mediaPlayer = this.service.player;
                                        // A second disconnect while the sound is already playing
                                        // does not restart it, because a playing player skips
                                        // startSound.
                                        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                            this.service.startSound();
                                        }
                                    }
                                    message = "Charger disconnected";
                                }
                                // Other actions leave message null and log nothing.
                                if (message != null) {
                                    Log.d(BatteryProtectionService.TAG, message);
                                }
                            }
                            // Level checks run only for battery-changed broadcasts, so a power
                            // connect or disconnect intent never reaches them.
                            if (isBatteryAlarmEnabled && Intrinsics.areEqual(Intent.ACTION_BATTERY_CHANGED, intent.getAction())) {
                                // The level is scaled to a percentage, so level 15 with scale 50
                                // gives 15 / 50 * 100 = 30.0. If both extras are missing, -1 / -1
                                // * 100 gives 100.
                                float batteryPercent = ((float) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)) / ((float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)) * 100;
                                // With the charger alarm on and the charger out, that alarm may be
                                // sounding: the level checks below then start the sound but do not
                                // silence it.
                                boolean chargerAlarmDue = isChargerAlarmEnabled && intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == 0;
                                // The low threshold comes from BATTERY_LEVEL_MAINTAIN, defaults to
                                // 10 and is inclusive: 10.0 starts the sound but 10.5 takes the
                                // else branch.
                                if (lowAlarmEnabled) {
                                    appSettings = this.service.appSettings;
                                    if (appSettings == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                                        throw null;
                                    } else if (batteryPercent <= ((float) appSettings.prefs.getInt("BATTERY_LEVEL_MAINTAIN", 10))) {
                                        // The same allowed-and-not-playing guard as the charger
                                        // branch keeps repeated battery-changed broadcasts from
                                        // restarting the sound.
                                        if (ServiceUtils.isAlarmAllowed(this.service)) {
                                            MediaPlayer mediaPlayer = this.service.player;
                                            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                                this.service.startSound();
                                            }
                                        }
                                    } else if (!chargerAlarmDue && (!fullAlarmEnabled || batteryPercent < ((float) appSettings.prefs.getInt("BATTERY_LEVEL_FULL", 100)))) {
                                        // Above the low level: silence, unless the full or the charger alarm is due.
                                        this.service.stopAlerts();
                                    }
                                }
                                // This check runs after the low check on the same percentage, so
                                // at most one of the two can start the sound for a given level.
                                if (fullAlarmEnabled) {
                                    appSettings = this.service.appSettings;
                                    if (appSettings != null) {
                                        // The full threshold defaults to 100 percent and is
                                        // inclusive. At or above it the sound starts; below it
                                        // stopAlerts runs, unless the low or the charger alarm is due.
                                        if (batteryPercent >= ((float) appSettings.prefs.getInt("BATTERY_LEVEL_FULL", 100))) {
                                            // With the default threshold of 100, the full alarm
                                            // sounds only at exactly 100 percent, for example
                                            // level 100 with scale 100.
                                            if (ServiceUtils.isAlarmAllowed(this.service)) {
                                                MediaPlayer mediaPlayer = this.service.player;
                                                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                                    this.service.startSound();
                                                }
                                            }
                                        } else if (!chargerAlarmDue && (!lowAlarmEnabled || batteryPercent > ((float) appSettings.prefs.getInt("BATTERY_LEVEL_MAINTAIN", 10)))) {
                                            // With both level alarms on, low 10, full 100 and the
                                            // charger alarm not due, a reading of 50 percent makes
                                            // both the low and the full branch call stopAlerts, so
                                            // it runs twice in one broadcast.
                                            this.service.stopAlerts();
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                    throw null;
                }
                // Each path of the default branch ends here or throws earlier when appSettings is
                // null.
                return;
        }
    }
}
