/*
 * Wraps one of two SettingsActivity actions as a no-argument Kotlin function, chosen by the kind
 * fixed at construction. invoke delegates to perform, which either stops the activity's media
 * player or builds an intent for MainActivity, passes it to INTENT_SETUP and starts it.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.NoOpLambda;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback bound to SettingsActivity. kind 0 stops the preview player; any other value opens
 * MainActivity.
 */
public final class SettingsCallback extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsCallback(SettingsActivity activity, int kind) {
        // super(0) gives the lambda its arity of zero, matching Function0.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    public final void perform() {
        SettingsActivity activity = this.activity;

        switch (this.kind) {
            case 0:
                activity.stopMediaPlayer();
                break;

            default:
                NoOpLambda launcher = NoOpLambda.INTENT_SETUP;
                Intent launchIntent = new Intent(activity, MainActivity.class);
                // The intent goes through INTENT_SETUP before startActivity, so anything set on it
                // there is in place for the launch.
                launcher.invoke(launchIntent);
                activity.startActivity(launchIntent);
                break;
        }
    }

    /**
     * Runs perform() and returns Unit whatever the kind.
     */
    @Override
    public final Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
