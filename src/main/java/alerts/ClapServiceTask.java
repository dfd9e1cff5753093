/*
 * A Runnable that acts on a clap service according to its mode. Mode 0 stops detection, ends the
 * service and stops vibration. Any other mode silences sound, flashlight and vibration but leaves
 * the service running.
 */
package alerts;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;

import kotlin.jvm.internal.Intrinsics;

public final class ClapServiceTask implements Runnable {
    public final int mode;
    public final BasicAIClapService service;

    public ClapServiceTask(BasicAIClapService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.service, "this$0");
                // Only this mode ends the service; the other mode leaves it able to alert again.
                this.service.stopDetection();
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
