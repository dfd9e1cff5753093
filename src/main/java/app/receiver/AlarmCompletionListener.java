/*
 * Replays the alarm each time playback completes while under 20 seconds have passed since the
 * service's alarmStartTime, and otherwise calls the service's stopAlerts. The start time is read
 * from the service on every completion, so it must be set before playback begins.
 */
package app.receiver;

import android.media.MediaPlayer;

import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BatteryProtectionService service;
    public final MediaPlayer player;

    public AlarmCompletionListener(BatteryProtectionService service, MediaPlayer player) {
        this.service = service;
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // These checks throw if either constructor argument was null, before the elapsed time is
        // read.
        Intrinsics.checkNotNullParameter(this.service, "this$0");
        Intrinsics.checkNotNullParameter(this.player, "$this_apply");
        // Replay the alarm until 20 seconds have passed since it started
        if (System.currentTimeMillis() - this.service.alarmStartTime < 20000) {
            this.player.start();
        } else {
            this.service.stopAlerts();
        }
    }
}
