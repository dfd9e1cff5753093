/*
 * A receiver for a pocket-mode service with three behaviours chosen by mode. Mode 0 silences
 * sound, flashlight and vibration when the screen turns on or off. Mode 1 stops the alert,
 * vibration and the service on the custom stop action. Any other mode stops the alert and silences
 * everything on every broadcast.
 */
package alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices;

import kotlin.jvm.internal.Intrinsics;

public final class PocketModeReceiver extends BroadcastReceiver {
    public final int mode;
    public final BasicAIPocketModeServices service;

    public PocketModeReceiver(BasicAIPocketModeServices service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_OFF) || Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_ON)) {
                    this.service.stopSound();
                    this.service.setFlashlight(false);
                    this.service.stopVibration();
                    return;
                }
                return;
            case 1:
                // Any other action, or a null intent, leaves the service untouched.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.ralledor.antitheft.ACTION_STOP")) {
                    this.service.stopAlert();
                    this.service.stopVibration();
                    this.service.stopSelf();
                    return;
                }
                return;
            default:
                // Unlike mode 0, this branch also calls stopAlert before silencing, and it never
                // looks at the intent.
                this.service.stopAlert();
                this.service.stopSound();
                this.service.setFlashlight(false);
                this.service.stopVibration();
                return;
        }
    }
}
