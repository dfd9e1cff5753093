package app.listeners;

import android.content.Intent;

import androidx.activity.i0_2;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback bound to SettingsActivity. kind 0 stops the preview player; any other value opens
 * MainActivity.
 */
public final class ActionFunction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final SettingsActivity activity;

    public ActionFunction(SettingsActivity instance, int methodId) {
        super(0);
        this.kind = methodId;
        this.activity = instance;
    }

    public final void perform() {
        SettingsActivity activity = this.activity;

        switch (this.kind) {
            case 0:
                int DEFAULT_INT = SettingsActivity.DEFAULT_INT;
                activity.stopMediaPlayer();
                break;

            default:
                i0_2 launcher = i0_2.J;
                Intent launchIntent = new Intent(activity, MainActivity.class);
                launcher.h(launchIntent);
                activity.startActivity(launchIntent);
                break;
        }
    }

    /**
     * Runs perform() and returns Unit whatever the kind.
     */
    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        perform();
        return unit;
    }
}
