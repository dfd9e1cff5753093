package alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;

/**
 * Mode 0 silences output only when the screen turns on or off, and it tolerates a null intent. Any
 * other mode silences on every broadcast it receives.
 */
public final class WhistleScreenReceiver extends BroadcastReceiver {
    public final int mode;
    public final BasicAIWhistleAlertService service;

    public WhistleScreenReceiver(BasicAIWhistleAlertService basicAIWhistleAlertService, int mode) {
        this.mode = mode;
        this.service = basicAIWhistleAlertService;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                if (runtime.NullChecks.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_OFF") || runtime.NullChecks.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_ON")) {
                    int screenFlag = BasicAIWhistleAlertService.DEFAULT_FLAGS;
                    BasicAIWhistleAlertService basicAIWhistleAlertService = this.service;
                    // Sound, flashlight and vibration are reset together. Mode 0 and the default
                    // mode do exactly the same reset, so a change to one should be made in both.
                    basicAIWhistleAlertService.stopSound();
                    basicAIWhistleAlertService.setFlashlight(false);
                    basicAIWhistleAlertService.stopVibration();
                    return;
                }
                return;
            default:
                int resetFlag = BasicAIWhistleAlertService.DEFAULT_FLAGS;
                BasicAIWhistleAlertService basicAIWhistleAlertService2 = this.service;
                basicAIWhistleAlertService2.stopSound();
                basicAIWhistleAlertService2.setFlashlight(false);
                basicAIWhistleAlertService2.stopVibration();
                return;
        }
    }
}
