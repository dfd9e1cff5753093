package compat;

import android.app.NotificationChannel;
import android.os.VibrationEffect;

/** ContextCompatHelper's waveform and channel set-up under the names PocketDetectionService calls them by. */
public final class ApiCompat {
    private ApiCompat() {
    }

    public static VibrationEffect createVibrationEffect(long[] pattern) {
        return ContextCompatHelper.createWaveform(pattern);
    }

    /** Low importance, with a badge. */
    public static void configureChannel(NotificationChannel channel) {
        ContextCompatHelper.prepareChannel(channel);
    }

    /** No vibration, lights or sound of its own. */
    public static void configureChannelVibration(NotificationChannel channel) {
        ContextCompatHelper.configureChannel(channel);
    }
}
