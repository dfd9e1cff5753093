/*
 * Handles broadcasts for a wireless-connectivity service, with behaviour fixed by type. Type 0
 * silences sound, flashlight and vibration on screen on or off, 1 stops everything and the service
 * on the custom stop action, 2 silences on any broadcast, and every other value compares Wi-Fi and
 * Bluetooth state extras with the enabled alarms. That last branch needs the service's appSettings
 * to be set and reads its mediaPlayer. It then calls startAlarm or stopAll on the service.
 */
package app.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.ralledor.antitheft.Services.SeparateServices.WirelessConnectivityService;

import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;
import app.utils.ServiceUtils;

public final class WirelessStateReceiver extends BroadcastReceiver {
    // Selects which broadcast this receiver handles
    public final int type;
    /**
     * Target of every start and stop call, fixed by the constructor; the default branch also reads
     * its appSettings and mediaPlayer fields.
     */
    public final WirelessConnectivityService service;

    public WirelessStateReceiver(WirelessConnectivityService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // A null intent leaves the action null, so neither screen action matches and
                // nothing happens.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_OFF) || Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_ON)) {
                    this.service.stopSound();
                    this.service.setFlashlight(false);
                    this.service.stopVibration();
                    return;
                }
                return;
            case 1:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.ralledor.antitheft.ACTION_STOP")) {
                    // Vibration stops before stopAll and stopSelf, the same order as the battery
                    // receiver uses for its stop action.
                    this.service.stopVibration();
                    this.service.stopAll();
                    this.service.stopSelf();
                    return;
                }
                return;
            case 2:
                // This branch silences on any broadcast regardless of action, including a null
                // intent.
                this.service.stopSound();
                this.service.setFlashlight(false);
                this.service.stopVibration();
                return;
            default:
                // Only this branch demands a non-null context and intent; either being null throws
                // here.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // If appSettings is still null, reading a setting throws an
                // uninitialized-property exception.
                AppSettings appSettings = this.service.appSettings;
                if (appSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                    throw null;
                }
                // Both switches are read once per broadcast, before any state extra is examined.
                boolean isWifiAlarmEnabled = appSettings.isWifiActive();
                appSettings = this.service.appSettings;
                if (appSettings != null) {
                    boolean isBluetoothAlarmEnabled = appSettings.isBluetoothActive();
                    // The service's tag is shared by every log line in this branch.
                    String tag = WirelessConnectivityService.TAG;
                    if (isWifiAlarmEnabled) {
                        // Disabled starts the alarm and enabled clears alerts. A missing extra
                        // reads as unknown, which like the transitional states falls through with
                        // no effect.
                        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                        if (wifiState != WifiManager.WIFI_STATE_DISABLED) {
                            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                                Log.d(tag, "Wi-Fi is enabled");
                                this.service.stopAll();
                            }
                        } else {
                            Log.d(tag, "Wi-Fi is disabled");
                            // The alarm starts only when allowed and the player is null or idle,
                            // so repeated disabled broadcasts do not restart a playing sound.
                            if (ServiceUtils.isAlarmAllowed(this.service)) {
                                MediaPlayer mediaPlayer = this.service.mediaPlayer;
                                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                    this.service.startAlarm();
                                }
                            }
                        }
                    }
                    if (isBluetoothAlarmEnabled) {
                        // Off starts the alarm and on clears alerts. A missing extra defaults to
                        // Integer.MIN_VALUE, and that and the turning states are ignored.
                        int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                        if (bluetoothState == BluetoothAdapter.STATE_OFF) {
                            Log.d(tag, "Bluetooth is disabled");
                            // This is the same guard as the Wi-Fi branch, checked against the same
                            // mediaPlayer, so whichever radio turns off first starts the only
                            // sound.
                            if (ServiceUtils.isAlarmAllowed(this.service)) {
                                MediaPlayer mediaPlayer = this.service.mediaPlayer;
                                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                    this.service.startAlarm();
                                }
                            }
                        } else if (bluetoothState == BluetoothAdapter.STATE_ON) {
                            Log.d(tag, "Bluetooth is enabled");
                            this.service.stopAll();
                        }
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
