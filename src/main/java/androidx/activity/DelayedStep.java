package androidx.activity;

import android.view.View;

import com.ralledor.antitheft.Activities.LanguageActivity;
import com.ralledor.antitheft.Services.MyServices;
import com.ralledor.antitheft.Services.WhistleServices;

/**
 * Runnables of the app, picked by kind. 21 and 22 end the clap and whistle alerts 20 s after they
 * start. 18 shows the language screen's tick 3 s after it opens.
 */
public final class DelayedStep implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18:
                ((LanguageActivity) target).binding.relativeTick.setVisibility(View.VISIBLE);
                return;
            case 21:
                ((MyServices) target).stopAlert();
                return;
            case 22:
                ((WhistleServices) target).stopAll();
                return;
            default:
        }
    }
}
