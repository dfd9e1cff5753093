/*
 * Saves which tone radio button is checked, then previews that tone: any player already on the
 * activity is stopped and released, a new MediaPlayer is created for the tone's raw resource and
 * started, and the resource id goes to setAlarmSound.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.RadioGroup;

import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Intrinsics;

public final class ToneSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final AIAntiTheftActivity activity;
    public final SharedPreferences.Editor prefsEditor;

    public ToneSelectListener(SharedPreferences.Editor editor, AIAntiTheftActivity activity) {
        this.prefsEditor = editor;
        this.activity = activity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int toneResId;
        AIAntiTheftActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SharedPreferences.Editor editor = this.prefsEditor;
        // The id is saved before it is matched, so an id other than Tone_1 to Tone_4 is still
        // stored but plays nothing and skips setAlarmSound.
        editor.putInt("selectedRadioButtonIds", checkedId);
        editor.apply();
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
            mediaPlayer.release();
        }
        // MediaPlayer.create returns null when the resource cannot be prepared; that null still
        // replaces the freed player in activity.mediaPlayer, and start is skipped.
        MediaPlayer player = MediaPlayer.create(activity, toneResId);
        activity.mediaPlayer = player;
        if (player != null) {
            player.start();
        }
        activity.setAlarmSound(toneResId);
    }
}
