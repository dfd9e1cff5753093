/*
 * A receiver that silences a clap service's sound, flashlight and vibration. Mode 0 reacts only to
 * screen-off and screen-on broadcasts. Any other mode silences the service on every broadcast it
 * gets, whatever the action.
 */
package alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;

import kotlin.jvm.internal.Intrinsics;

public final class ClapScreenReceiver extends BroadcastReceiver {
    /**
     * Fixed at construction. Mode 0 filters on screen actions; any other value does not look at
     * the intent.
     */
    public final int mode;
    public final BasicAIClapService service;

    public ClapScreenReceiver(BasicAIClapService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                // A null intent gives a null action, which matches neither screen action, so it is
                // ignored.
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
