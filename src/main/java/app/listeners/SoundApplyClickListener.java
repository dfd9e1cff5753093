/*
 * Applies the tone chosen in the sound dialog of SettingsActivity. With a checked radio button, a
 * click sets the ringtone, recolours statusText, closes the dialog, stops the preview player,
 * unregisters the screen-off receiver and saves the checked id. With nothing checked, it only
 * shows a toast and leaves the dialog open.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SoundApplyClickListener implements View.OnClickListener {
    public final RadioGroup radioGroup;
    public final SettingsActivity activity;
    public final TextView statusText;
    /**
     * Holder whose element must be the AlertDialog when the click arrives.
     */
    public final Ref.ObjectRef alertDialog;
    /**
     * Editor supplied by the caller; this listener writes selectedRadioButtonId through it and
     * applies the change.
     */
    public final SharedPreferences.Editor editor;

    public SoundApplyClickListener(RadioGroup radioGroup, SettingsActivity activity, TextView statusText, Ref.ObjectRef alertDialog, SharedPreferences.Editor editor) {
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.statusText = statusText;
        this.alertDialog = alertDialog;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Ref.ObjectRef alertDialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        int checkedRadioButtonId = this.radioGroup.getCheckedRadioButtonId();
        TextView statusText = this.statusText;
        // -1 is the RadioGroup value for no checked button.
        if (checkedRadioButtonId == -1) {
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseselect), Toast.LENGTH_SHORT).show();
        } else {
            // previewedTone holds the raw resource id last set by TonePreviewListener.
            // The checked tone wins: a restored choice was never previewed.
            int tone = TonePreviewListener.toneOf(checkedRadioButtonId);
            // Example: a checked Tone_3 gives R.raw.caralarm, and the preview is ignored. An id
            // outside the four tones gives 0, and previewedTone is used instead.
            activity.setRingtoneFromResource(tone != 0 ? tone : activity.previewedTone);
            statusText.setBackgroundResource(R.color.progressbar_color);
            ((AlertDialog) alertDialog.element).dismiss();
            Toast.makeText(activity, activity.getResources().getString(R.string.soundapplied), Toast.LENGTH_SHORT).show();
            // Playback stops only after the dialog is closed, so a running preview does not keep
            // sounding.
            activity.stopMediaPlayer();
            // screenOffReceiver must be registered at this point, because unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered.
            activity.unregisterReceiver(activity.screenOffReceiver);
            SharedPreferences.Editor editor = this.editor;
            // The id is stored so the dialog can restore the checked button; apply writes
            // asynchronously.
            editor.putInt("selectedRadioButtonId", checkedRadioButtonId);
            editor.apply();
        }
    }
}
