package alerts;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;

import runtime.NullChecks;

/**
 * Mode 0 ends the whistle alert service entirely. Any other mode only silences sound, flashlight
 * and vibration, and the service keeps listening.
 */
public final class WhistleAlertTask implements Runnable {
    public final int mode;
    public final BasicAIWhistleAlertService service;

    public WhistleAlertTask(BasicAIWhistleAlertService basicAIWhistleAlertService, int mode) {
        this.mode = mode;
        this.service = basicAIWhistleAlertService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int stopFlag = BasicAIWhistleAlertService.DEFAULT_FLAGS;
                NullChecks.checkNotNullParameter(this.service, "this$0");
                BasicAIWhistleAlertService basicAIWhistleAlertService2 = this.service;
                // The alert is stopped first, then stopSelf, then vibration is cleared.
                basicAIWhistleAlertService2.stopAlert();
                basicAIWhistleAlertService2.stopSelf();
                basicAIWhistleAlertService2.stopVibration();
                return;
            default:
                int resetFlag = BasicAIWhistleAlertService.DEFAULT_FLAGS;
                NullChecks.checkNotNullParameter(this.service, "this$0");
                BasicAIWhistleAlertService basicAIWhistleAlertService3 = this.service;
                basicAIWhistleAlertService3.stopSound();
                basicAIWhistleAlertService3.setFlashlight(false);
                basicAIWhistleAlertService3.stopVibration();
                return;
        }
    }
}
