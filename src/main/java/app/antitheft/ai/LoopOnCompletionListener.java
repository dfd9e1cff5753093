/*
 * Restarts the player every time playback completes, so the sound loops until stopped.
 */
package app.antitheft.ai;

import android.media.MediaPlayer;

public final class LoopOnCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
