/*
 * A Runnable that acts on a whistle alert service according to its mode. Mode 0 stops the alert,
 * ends the service and stops vibration. Any other mode silences sound, flashlight and vibration
 * while leaving the service running.
 */
package alerts;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;

import kotlin.jvm.internal.Intrinsics;

public final class WhistleAlertTask implements Runnable {
    public final int mode;
    public final BasicAIWhistleAlertService service;

    public WhistleAlertTask(BasicAIWhistleAlertService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.service, "this$0");
                this.service.stopAlert();
                // Only mode 0 ends the service; the other mode leaves it able to alert again.
                this.service.stopSelf();
                this.service.stopVibration();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.service, "this$0");
                this.service.stopSound();
                this.service.setFlashlight(false);
                this.service.stopVibration();
                return;
        }
    }
}
