package ai;

import android.app.NotificationChannel;

import app.antitheft.ai.CompatHelper;

/** CompatHelper.enableBubbles under the name the battery and clap services use. */
public final class BubbleCompat {
    private BubbleCompat() {
    }

    public static void enableBubbles(NotificationChannel channel) {
        CompatHelper.enableBubbles(channel);
    }
}
