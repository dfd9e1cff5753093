/*
 * Packs one of two actions for AIAntiTheftActivity into a no-argument Kotlin function: invoke
 * delegates to runAction, which branches on actionId. Id 0 stops and frees the activity's shared
 * mediaPlayer; every other id hands the activity, a new MainActivity and an interstitial ad
 * placement to ActivityLauncher.launchActivity.
 */
package app.listeners;

import android.media.MediaPlayer;

import app.ads.AdPlacements;
import app.utils.ActivityLauncher;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AiAntiTheftCallback extends Lambda<Unit> implements Function0<Unit> {
    public final int actionId;
    public final AIAntiTheftActivity activity;

    public AiAntiTheftCallback(AIAntiTheftActivity activity, int actionId) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.actionId = actionId;
        this.activity = activity;
    }

    public final void runAction() {
        switch (this.actionId) {
            case 0:
                MediaPlayer mediaPlayer = this.activity.mediaPlayer;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Writing the local back leaves activity.mediaPlayer null after release, so later
                // null checks on it, such as ToneSelectListener's, skip the freed player; a field
                // that was already null stays null.
                this.activity.mediaPlayer = mediaPlayer;
                return;
            default:
                ActivityLauncher.launchActivity(this.activity, new MainActivity(), "", "finishes", AdPlacements.interstitialAiAntiTheftToMain);
                return;
        }
    }

    @Override
    public final Unit invoke() {
        // Both branches run runAction and return the same Unit value, so the result never
        // depends on actionId.
        switch (this.actionId) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
}
