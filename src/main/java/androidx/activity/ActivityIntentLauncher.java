package androidx.activity;

import android.content.Intent;

/** The app's Intent set-up blocks run before a screen is started; none adds anything (as i0_2.J). */
public final class ActivityIntentLauncher {
    public static final ActivityIntentLauncher PURCHASE_SCREEN = new ActivityIntentLauncher();
    public static final ActivityIntentLauncher ANTI_THEFT_SCREEN = new ActivityIntentLauncher();
    public static final ActivityIntentLauncher INSTANCE = new ActivityIntentLauncher();

    public final void prepare(Intent intent) {
        i0_2.J.h(intent);
    }

    /** prepare, as the clap screen calls it. */
    public final void launch(Intent intent) {
        prepare(intent);
    }
}
