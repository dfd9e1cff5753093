package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralledor.antitheft.Services.SeparateServices.PocketDetectionService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type picks the branch: 0 reacts to screen on or off, 1 to the stop action, and any other value
 * silences unconditionally. There is no settings branch here.
 */
public final class PocketStateReceiver extends BroadcastReceiver {
    // Selects which broadcast this receiver handles
    public final int type;
    public final PocketDetectionService service;

    public PocketStateReceiver(PocketDetectionService pocketDetectionService, int type) {
        this.type = type;
        this.service = pocketDetectionService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // A screen on or off event silences sound, flashlight and vibration without
                // stopping the service. Other actions are ignored.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_OFF") || Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_ON")) {
                    int initMarker = PocketDetectionService.INIT_MARKER;
                    PocketDetectionService pocketDetectionService = this.service;
                    pocketDetectionService.stopSound();
                    pocketDetectionService.setFlashlight(false);
                    pocketDetectionService.stopVibration();
                    return;
                }
                return;
            case 1:
                // Alerts stop before stopSelf, and vibration is stopped last, after the stop
                // request.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.ralledor.antitheft.ACTION_STOP")) {
                    int initMarker = PocketDetectionService.INIT_MARKER;
                    PocketDetectionService pocketDetectionService2 = this.service;
                    pocketDetectionService2.stopAlerts();
                    pocketDetectionService2.stopSelf();
                    pocketDetectionService2.stopVibration();
                    return;
                }
                return;
            default:
                // Every type other than 0 and 1 lands here and ignores the action, so registration
                // decides when this runs.
                int initMarker = PocketDetectionService.INIT_MARKER;
                PocketDetectionService pocketDetectionService3 = this.service;
                pocketDetectionService3.stopSound();
                pocketDetectionService3.setFlashlight(false);
                pocketDetectionService3.stopVibration();
                return;
        }
    }
}
