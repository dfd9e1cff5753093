package alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;

import runtime.NullChecks;

/**
 * Mode 0 silences output only when the screen turns on or off, and it accepts a null intent. Any
 * other mode silences output on every broadcast it receives.
 */
public final class ClapScreenReceiver extends BroadcastReceiver {
    public final int mode;
    public final BasicAIClapService service;

    public ClapScreenReceiver(BasicAIClapService basicAIClapService, int mode) {
        this.mode = mode;
        this.service = basicAIClapService;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                if (NullChecks.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_OFF") || NullChecks.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_ON")) {
                    int screenFlag = BasicAIClapService.DEFAULT_FLAG;
                    BasicAIClapService basicAIClapService = this.service;
                    // All three outputs are reset together, so sound, flashlight and vibration
                    // cannot be left half on.
                    basicAIClapService.stopSound();
                    basicAIClapService.setFlashlight(false);
                    basicAIClapService.stopVibration();
                    return;
                }
                return;
            default:
                int resetFlag = BasicAIClapService.DEFAULT_FLAG;
                BasicAIClapService basicAIClapService2 = this.service;
                basicAIClapService2.stopSound();
                basicAIClapService2.setFlashlight(false);
                basicAIClapService2.stopVibration();
                return;
        }
    }
}
