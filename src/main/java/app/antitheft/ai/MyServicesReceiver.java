package app.antitheft.ai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ralledor.antitheft.Services.MyServices;

/**
 * Receivers of the clap service. Mode 0 silences the alert when the screen turns on or off, mode 1
 * loads the tone named by the NEW_SOUND_URI extra of ACTION_CHANGE_TONE, and mode 2 (unlock)
 * silences the alert on any broadcast.
 */
public final class MyServicesReceiver extends BroadcastReceiver {
    public final MyServices service;
    public final int mode;

    public MyServicesReceiver(MyServices service, int mode) {
        this.service = service;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        switch (mode) {
            case 0:
                if (Intent.ACTION_SCREEN_OFF.equals(action) || Intent.ACTION_SCREEN_ON.equals(action)) {
                    silence();
                }
                return;
            case 1:
                String uri = intent != null ? intent.getStringExtra("NEW_SOUND_URI") : null;
                MediaPlayer player = service.mediaPlayer;
                if (uri == null || uri.isEmpty() || player == null) {
                    return;
                }
                try {
                    service.resetPlayer();
                    player.reset();
                    player.setDataSource(context, Uri.parse(uri));
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                silence();
        }
    }

    private void silence() {
        service.resetPlayer();
        service.setFlashlight(false);
        service.stopVibration();
    }
}
