package alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices;

import runtime.NullChecks;

/**
 * Mode 0 reacts to the screen turning on or off. Mode 1 reacts to the app's stop action and ends
 * the service. Any other mode resets on every broadcast. A null intent never matches in modes 0
 * and 1.
 */
public final class PocketModeReceiver extends BroadcastReceiver {
    public final int mode;
    public final BasicAIPocketModeServices service;

    public PocketModeReceiver(BasicAIPocketModeServices basicAIPocketModeServices, int mode) {
        this.mode = mode;
        this.service = basicAIPocketModeServices;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                // Only silences the outputs. The alert itself is left as it is.
                if (NullChecks.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_OFF") || NullChecks.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_ON")) {
                    int screenFlag = BasicAIPocketModeServices.DEFAULT_FLAGS;
                    BasicAIPocketModeServices basicAIPocketModeServices = this.service;
                    basicAIPocketModeServices.stopSound();
                    basicAIPocketModeServices.setFlashlight(false);
                    basicAIPocketModeServices.stopVibration();
                    return;
                }
                return;
            case 1:
                if (NullChecks.areEqual(intent != null ? intent.getAction() : null, "com.ralledor.antitheft.ACTION_STOP")) {
                    int stopFlag = BasicAIPocketModeServices.DEFAULT_FLAGS;
                    BasicAIPocketModeServices basicAIPocketModeServices2 = this.service;
                    // The alert is stopped before stopSelf, so nothing keeps playing after the
                    // service ends.
                    basicAIPocketModeServices2.stopAlert();
                    basicAIPocketModeServices2.stopVibration();
                    basicAIPocketModeServices2.stopSelf();
                    return;
                }
                return;
            default:
                int resetFlag = BasicAIPocketModeServices.DEFAULT_FLAGS;
                BasicAIPocketModeServices basicAIPocketModeServices3 = this.service;
                // Unlike mode 0, this also stops the alert before silencing sound, flashlight and
                // vibration.
                basicAIPocketModeServices3.stopAlert();
                basicAIPocketModeServices3.stopSound();
                basicAIPocketModeServices3.setFlashlight(false);
                basicAIPocketModeServices3.stopVibration();
                return;
        }
    }
}
