/*
 * Handles broadcasts for a pocket-detection service, with behaviour fixed by type. Type 0 silences
 * sound, flashlight and vibration on screen on or off, 1 calls stopAll and stops the service on
 * the custom stop action, and every other type silences on any broadcast.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralledor.antitheft.Services.SeparateServices.PocketDetectionService;

import kotlin.jvm.internal.Intrinsics;

public final class PocketStateReceiver extends BroadcastReceiver {
    // Selects which broadcast this receiver handles
    public final int type;
    public final PocketDetectionService service;

    public PocketStateReceiver(PocketDetectionService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // A null intent yields a null action here, so neither screen action matches and
                // the receiver returns without effect.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_OFF) || Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_ON)) {
                    this.service.stopSound();
                    this.service.setFlashlight(false);
                    this.service.stopVibration();
                    return;
                }
                return;
            case 1:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.ralledor.antitheft.ACTION_STOP")) {
                    // This service uses stopAll rather than stopAlerts, followed by stopSelf and
                    // then stopVibration.
                    this.service.stopAll();
                    this.service.stopSelf();
                    this.service.stopVibration();
                    return;
                }
                return;
            default:
                // Any type other than 0 and 1 reaches this branch, which ignores the action.
                this.service.stopSound();
                this.service.setFlashlight(false);
                this.service.stopVibration();
                return;
        }
    }
}
