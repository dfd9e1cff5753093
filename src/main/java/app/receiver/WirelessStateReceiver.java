package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.ralledor.antitheft.Services.SeparateServices.WirelessConnectivityService;

import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;
import app.utils.ServiceUtils;

/**
 * Type picks the branch: 0 handles screen on or off, 1 the stop action, and 2 silences
 * unconditionally. Any other value handles Wi-Fi and Bluetooth state changes against the saved
 * settings.
 */
public final class WirelessStateReceiver extends BroadcastReceiver {
    // Selects which broadcast this receiver handles
    public final int type;
    public final WirelessConnectivityService service;

    public WirelessStateReceiver(WirelessConnectivityService wirelessConnectivityService, int type) {
        this.type = type;
        this.service = wirelessConnectivityService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_OFF") || Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_ON")) {
                    int initMarker = WirelessConnectivityService.INIT_MARKER;
                    WirelessConnectivityService wirelessConnectivityService = this.service;
                    wirelessConnectivityService.stopSound();
                    wirelessConnectivityService.setFlashlight(false);
                    wirelessConnectivityService.stopVibration();
                    return;
                }
                return;
            case 1:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.ralledor.antitheft.ACTION_STOP")) {
                    int initMarker = WirelessConnectivityService.INIT_MARKER;
                    WirelessConnectivityService wirelessConnectivityService2 = this.service;
                    wirelessConnectivityService2.stopVibration();
                    wirelessConnectivityService2.stopAlerts();
                    wirelessConnectivityService2.stopSelf();
                    return;
                }
                return;
            case 2:
                int initMarker = WirelessConnectivityService.INIT_MARKER;
                WirelessConnectivityService wirelessConnectivityService3 = this.service;
                wirelessConnectivityService3.stopSound();
                wirelessConnectivityService3.setFlashlight(false);
                wirelessConnectivityService3.stopVibration();
                return;
            default:
                // This branch requires both context and intent; a null one throws before any
                // setting is read.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                WirelessConnectivityService wirelessConnectivityService4 = this.service;
                // If constantVariables is still null, reading a setting throws an
                // uninitialized-property exception.
                AppSettings appSettings = wirelessConnectivityService4.constantVariables;
                if (appSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("constantVariables");
                    throw null;
                }
                boolean isWifiAlarmEnabled = appSettings.isWifiAlarmEnabled();
                AppSettings appSettings2 = wirelessConnectivityService4.constantVariables;
                if (appSettings2 != null) {
                    boolean isBluetoothAlarmEnabled = appSettings2.isBluetoothAlarmEnabled();
                    String str = wirelessConnectivityService4.TAG;
                    if (isWifiAlarmEnabled) {
                        // The values follow WifiManager states: 1 (disabled) starts the alarm and
                        // 3 (enabled) clears alerts. A missing extra defaults to 4, and 4 and the
                        // transitional states fall through with no effect.
                        int intExtra = intent.getIntExtra("wifi_state", 4);
                        if (intExtra != 1) {
                            if (intExtra == 3) {
                                Log.d(str, "Wi-Fi is enabled");
                                wirelessConnectivityService4.stopAlerts();
                            }
                        } else {
                            Log.d(str, "Wi-Fi is disabled");
                            // The sound starts only when canStartAlarm allows and no player is
                            // already playing, so repeated broadcasts do not restart it.
                            if (ServiceUtils.canStartAlarm(wirelessConnectivityService4)) {
                                MediaPlayer mediaPlayer = wirelessConnectivityService4.mediaPlayer;
                                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                    wirelessConnectivityService4.startSound();
                                }
                            }
                        }
                    }
                    if (isBluetoothAlarmEnabled) {
                        // The values follow BluetoothAdapter states: 10 (off) starts the alarm and
                        // 12 (on) clears alerts. A missing extra defaults to Integer.MIN_VALUE,
                        // and that and the turning states are ignored.
                        int intExtra2 = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                        if (intExtra2 == 10) {
                            Log.d(str, "Bluetooth is disabled");
                            if (ServiceUtils.canStartAlarm(wirelessConnectivityService4)) {
                                MediaPlayer mediaPlayer = wirelessConnectivityService4.mediaPlayer;
                                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                    wirelessConnectivityService4.startSound();
                                }
                            }
                        } else if (intExtra2 == 12) {
                            Log.d(str, "Bluetooth is enabled");
                            wirelessConnectivityService4.stopAlerts();
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("constantVariables");
                    throw null;
                }
                return;
        }
    }
}
