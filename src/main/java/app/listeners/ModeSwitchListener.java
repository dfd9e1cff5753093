/*
 * Switches AIAntiTheftActivity between two duration setups when the mode switch flips. Checked
 * sets isDisabled, turns all four mode icons on and calls showAlarmMode; unchecked clears it,
 * leaves only the clap icon on and calls setupDefaultControls. Both paths first put the bar back
 * at 0 and end by giving it the matching progress drawable.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import app.binding.AiAntiTheftBinding;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Intrinsics;

public final class ModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AIAntiTheftActivity activity;
    public final AiAntiTheftBinding binding;

    public ModeSwitchListener(AIAntiTheftActivity activity, AiAntiTheftBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int drawableRes;
        AIAntiTheftActivity activity = this.activity;
        // The string only names the value in the exception thrown when activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AiAntiTheftBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        ImageView batteryIcon = binding.aiBasicBatteryMode;
        ImageView whistleIcon = binding.aiBasicWhistleAlert;
        ImageView pocketIcon = binding.aiBasicPocketMode;
        ImageView clapIcon = binding.aiBasicClapMode;
        ProgressBar progressBar = binding.tickSeekBar;
        if (isChecked) {
            // isDisabled is the flag DurationSeekListener reads before storing 6 hours or more, so
            // checking this switch makes those durations require ActivityLauncher.isPremium.
            activity.isDisabled = true;
            progressBar.setProgress(0);
            clapIcon.setImageResource(R.drawable.switch_on);
            pocketIcon.setImageResource(R.drawable.switch_on);
            whistleIcon.setImageResource(R.drawable.switch_on);
            batteryIcon.setImageResource(R.drawable.switch_on);
            activity.showAlarmMode();
            drawableRes = R.drawable.premiumtimeviews;
        } else {
            activity.isDisabled = false;
            progressBar.setProgress(0);
            clapIcon.setImageResource(R.drawable.switch_on);
            pocketIcon.setImageResource(R.drawable.switch_off);
            whistleIcon.setImageResource(R.drawable.switch_off);
            batteryIcon.setImageResource(R.drawable.switch_off);
            activity.setupDefaultControls();
            drawableRes = R.drawable.seekbartimeview;
        }
        // Picked above: premiumtimeviews when checked, seekbartimeview when unchecked; it is
        // applied through activity.getBinding() rather than through the binding field.
        Drawable drawable = ContextCompat.getDrawable(activity, drawableRes);
        activity.getBinding().tickSeekBar.setProgressDrawable(drawable);
    }
}
