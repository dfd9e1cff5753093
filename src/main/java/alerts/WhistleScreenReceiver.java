/*
 * A receiver that silences a whistle alert service's sound, flashlight and vibration. Mode 0 does
 * so only for screen-off and screen-on broadcasts. Any other mode does it on every broadcast,
 * whatever the action.
 */
package alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;
import kotlin.jvm.internal.Intrinsics;

public final class WhistleScreenReceiver extends BroadcastReceiver {
    /**
     * Set once at construction, and decides whether the intent's action is checked at all.
     */
    public final int mode;
    public final BasicAIWhistleAlertService service;

    public WhistleScreenReceiver(BasicAIWhistleAlertService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                // A null intent or any other action leaves the alarm running.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_OFF) || Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_ON)) {
                    this.service.stopSound();
                    this.service.setFlashlight(false);
                    this.service.stopVibration();
                    return;
                }
                return;
            default:
                this.service.stopSound();
                this.service.setFlashlight(false);
                this.service.stopVibration();
                return;
        }
    }
}
