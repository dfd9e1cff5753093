package app.listeners;

import android.content.Intent;

import androidx.activity.i0_2;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.MainActivity;
import d9.f_2;
import m9.a_2;
import n9.g_2;

/**
 * Callback bound to SettingsActivity. kind 0 stops the preview player; any other value opens
 * MainActivity.
 */
public final class ActionFunction extends g_2 implements a_2 {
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
     * Runs perform() and returns f_2.a whatever the kind.
     */
    @Override
    public final Object b() {
        f_2 unit = f_2.a;
        perform();
        return unit;
    }
}
