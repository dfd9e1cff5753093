package app.antitheft.ai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralledor.antitheft.Services.WhistleServices;

/**
 * Receivers of the whistle service. Mode 0 silences the alert when the screen turns on or off; any
 * other mode (unlock) silences it on every broadcast.
 */
public final class WhistleServicesReceiver extends BroadcastReceiver {
    public final WhistleServices service;
    public final int mode;

    public WhistleServicesReceiver(WhistleServices service, int mode) {
        this.service = service;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (mode == 0 && !Intent.ACTION_SCREEN_OFF.equals(action) && !Intent.ACTION_SCREEN_ON.equals(action)) {
            return;
        }
        service.resetPlayer();
        service.setFlashlight(false);
        service.stopVibration();
    }
}
