/*
 * Plays a preview each time a tone radio button is checked and remembers its raw resource in
 * previewedTone. SoundApplyClickListener uses that value when toneOf finds no match for the
 * checked id. The preview player is kept in activity.mediaPlayer and replaced on each new check.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.RadioGroup;

import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Intrinsics;

public final class TonePreviewListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public TonePreviewListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /** The raw tone of a radio button of the tone dialog, 0 for any other id. */
    public static int toneOf(int checkedId) {
        if (checkedId == R.id.Tone_1) {
            return R.raw.sirenalert;
        } else if (checkedId == R.id.Tone_2) {
            return R.raw.tonealarm;
        } else if (checkedId == R.id.Tone_3) {
            return R.raw.caralarm;
        }
        return checkedId == R.id.Tone_4 ? R.raw.powerdown : 0;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int toneResId;
        if (checkedId == R.id.Tone_1) {
            toneResId = R.raw.sirenalert;
        } else if (checkedId == R.id.Tone_2) {
            toneResId = R.raw.tonealarm;
        } else if (checkedId == R.id.Tone_3) {
            toneResId = R.raw.caralarm;
        } else if (checkedId != R.id.Tone_4) {
            return;
        } else {
            toneResId = R.raw.powerdown;
        }
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // The old player is stopped and released before a new one is created, so previews do
            // not overlap.
            mediaPlayer.release();
        }
        // create returns null if the resource cannot be prepared. Nothing plays then, but
        // previewedTone is still updated.
        MediaPlayer player = MediaPlayer.create(activity, toneResId);
        activity.mediaPlayer = player;
        if (player != null) {
            player.start();
        }
        activity.previewedTone = toneResId;
    }
}
