package alerts;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;

import runtime.NullChecks;

/**
 * Mode 0 shuts the clap service down fully. Any other mode only silences sound, flashlight and
 * vibration and leaves the service running.
 */
public final class ClapServiceTask implements Runnable {
    public final int mode;
    public final BasicAIClapService service;

    public ClapServiceTask(BasicAIClapService basicAIClapService, int mode) {
        this.mode = mode;
        this.service = basicAIClapService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int stopFlag = BasicAIClapService.DEFAULT_FLAG;
                NullChecks.checkNotNullParameter(this.service, "this$0");
                BasicAIClapService basicAIClapService = this.service;
                // The alert is stopped before stopSelf, and vibration is stopped after it.
                basicAIClapService.stopAlert();
                basicAIClapService.stopSelf();
                basicAIClapService.stopVibration();
                return;
            default:
                int resetFlag = BasicAIClapService.DEFAULT_FLAG;
                NullChecks.checkNotNullParameter(this.service, "this$0");
                BasicAIClapService basicAIClapService2 = this.service;
                basicAIClapService2.stopSound();
                basicAIClapService2.setFlashlight(false);
                basicAIClapService2.stopVibration();
                return;
        }
    }
}
