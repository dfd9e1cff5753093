package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.binding.AiAntiTheftBinding;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switches between the full alarm mode and the default controls. It also sets isDisabled, which
 * DurationSeekListener checks before storing durations of six hours or more.
 */
public final class ModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AIAntiTheftActivity activity;
    public final AiAntiTheftBinding binding;

    public ModeSwitchListener(AIAntiTheftActivity aIAntiTheftActivity, AiAntiTheftBinding aiAntiTheftBinding) {
        this.activity = aIAntiTheftActivity;
        this.binding = aiAntiTheftBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int drawableRes;
        int defaultIndex = AIAntiTheftActivity.defaultIndex;
        AIAntiTheftActivity aIAntiTheftActivity2 = this.activity;
        Intrinsics.checkNotNullParameter(aIAntiTheftActivity2, "this$0");
        AiAntiTheftBinding aiAntiTheftBinding = this.binding;
        Intrinsics.checkNotNullParameter(aiAntiTheftBinding, "$this_run");
        ImageView imageView = aiAntiTheftBinding.aiBasicBatteryMode;
        ImageView imageView2 = aiAntiTheftBinding.aiBasicWhistleAlert;
        ImageView imageView3 = aiAntiTheftBinding.aiBasicPocketMode;
        ImageView imageView4 = aiAntiTheftBinding.aiBasicClapMode;
        ProgressBar progressBar = aiAntiTheftBinding.tickSeekBar;
        if (isChecked) {
            // When checked, isDisabled is set, so long durations picked on the seek bar are no
            // longer stored, and all four mode icons show on.
            aIAntiTheftActivity2.isDisabled = true;
            // Progress goes back to 0 in both branches, so the duration restarts from the first
            // slot after every flip.
            progressBar.setProgress(0);
            imageView4.setImageResource(R.drawable.switch_on);
            imageView3.setImageResource(R.drawable.switch_on);
            imageView2.setImageResource(R.drawable.switch_on);
            imageView.setImageResource(R.drawable.switch_on);
            aIAntiTheftActivity2.showAlarmMode();
            Object obj = a0.f_2.a;
            drawableRes = R.drawable.premiumtimeviews;
        } else {
            // When unchecked, only the clap icon stays on, the other three show off, and the
            // default controls are restored.
            aIAntiTheftActivity2.isDisabled = false;
            progressBar.setProgress(0);
            imageView4.setImageResource(R.drawable.switch_on);
            imageView3.setImageResource(R.drawable.switch_off);
            imageView2.setImageResource(R.drawable.switch_off);
            imageView.setImageResource(R.drawable.switch_off);
            aIAntiTheftActivity2.setupDefaultControls();
            Object obj2 = a0.f_2.a;
            drawableRes = R.drawable.seekbartimeview;
        }
        // The chosen drawable is premiumtimeviews when checked and seekbartimeview when not. It is
        // applied through the activity's binding.
        Drawable drawable = a0.a_2.b(aIAntiTheftActivity2, drawableRes);
        aIAntiTheftActivity2.getBinding().tickSeekBar.setProgressDrawable(drawable);
    }
}
