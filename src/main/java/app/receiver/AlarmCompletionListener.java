package app.receiver;

import android.media.MediaPlayer;

import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loops the alarm sound for a fixed window. Each time playback ends, it restarts unless 20 seconds
 * have passed since the service set alarmStartTime.
 */
public final class AlarmCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BatteryProtectionService service;
    public final MediaPlayer player;

    public AlarmCompletionListener(BatteryProtectionService batteryProtectionService, MediaPlayer mediaPlayer) {
        this.service = batteryProtectionService;
        this.player = mediaPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        BatteryProtectionService batteryProtectionService = this.service;
        int initMarker = BatteryProtectionService.INIT_MARKER;
        // Both fields are checked on every completion, so a null service or player throws before
        // any playback call.
        Intrinsics.checkNotNullParameter(batteryProtectionService, "this$0");
        MediaPlayer mediaPlayer2 = this.player;
        Intrinsics.checkNotNullParameter(mediaPlayer2, "$this_apply");
        // Replay the alarm until 20 seconds have passed since it started
        if (System.currentTimeMillis() - batteryProtectionService.alarmStartTime < 20000) {
            mediaPlayer2.start();
        } else {
            // At exactly 20000 ms elapsed the sound is not replayed and stopAlerts ends the alarm.
            batteryProtectionService.stopAlerts();
        }
    }
}
