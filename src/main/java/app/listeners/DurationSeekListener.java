/*
 * Turns a position of the duration seek bar on AIAntiTheftActivity into a stored service time.
 * onProgressChanged looks up the label at that index in the activity's timeLabels, matches it
 * against fixed label texts and writes the matching milliseconds under SERVICE_TIME_BASIC_AI in
 * the activity's settings prefs. 10 min, 30 min and 1 hour are always stored and also restore the
 * start_service_btn image and clear flag. 6, 12, 18 and 24 hours and Infinity are refused while
 * isDisabled is true and ActivityLauncher.isPremium is false; when stored they leave flag and the
 * button untouched.
 */
package app.listeners;

import android.widget.SeekBar;

import app.settings.AppSettings;
import app.utils.ActivityLauncher;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Intrinsics;

public final class DurationSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Supplies the label array, settings, isDisabled, flag and the binding that every branch reads
     * or changes.
     */
    public final AIAntiTheftActivity activity;

    public DurationSeekListener(AIAntiTheftActivity aIAntiTheftActivity) {
        this.activity = aIAntiTheftActivity;
    }

    /**
     * fromUser is ignored, so a progress change made in code through setProgress stores a duration
     * just as a drag does.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        long duration;
        AIAntiTheftActivity aIAntiTheftActivity = this.activity;
        aIAntiTheftActivity.timeValues[progress].intValue();
        // progress indexes timeLabels directly: a value outside 0 to timeLabels.length − 1 throws
        // ArrayIndexOutOfBoundsException, and a null label throws NullPointerException at the
        // string switch below.
        String str = aIAntiTheftActivity.timeLabels[progress];
        AppSettings appSettings = null;
        // Labels are matched by exact text; one that differs in spelling, spacing or case reaches
        // default and nothing changes.
        switch (str) {
            case "6 hours":
                // While isDisabled is set and premium is missing, this branch stores nothing: it
                // sets flag and shows the premium icon on the activate button.
                if (aIAntiTheftActivity.isDisabled) {
                    if (!ActivityLauncher.isPremium) {
                        aIAntiTheftActivity.flag = true;
                        aIAntiTheftActivity.getBinding();
                        aIAntiTheftActivity.getBinding().activateButton.setImageResource(R.drawable.premium_icon);
                        return;
                    }
                }
                appSettings = aIAntiTheftActivity.settings;
                // checkNotNull throws if settings has not been set yet, so it must exist before
                // the bar can move.
                Intrinsics.checkNotNull(appSettings);
                // 6 h × 3,600,000 ms/h = 21,600,000 ms.
                duration = 21600000;
                // apply updates the in-memory prefs at once and writes to disk in the background.
                appSettings.prefs.edit().putLong("SERVICE_TIME_BASIC_AI", duration).apply();
                return;
            case "Infinity":
                if (aIAntiTheftActivity.isDisabled) {
                    if (!ActivityLauncher.isPremium) {
                        aIAntiTheftActivity.flag = true;
                        aIAntiTheftActivity.getBinding();
                        aIAntiTheftActivity.getBinding().activateButton.setImageResource(R.drawable.premium_icon);
                        return;
                    }
                }
                appSettings = aIAntiTheftActivity.settings;
                Intrinsics.checkNotNull(appSettings);
                // Infinity is stored as Long.MAX_VALUE, the largest long, under the same key
                // rather than a separate one.
                duration = Long.MAX_VALUE;
                appSettings.prefs.edit().putLong("SERVICE_TIME_BASIC_AI", duration).apply();
                return;
            case "1 hour":
                aIAntiTheftActivity.getBinding();
                // Restores the start image and clears flag, undoing what a refused long duration
                // set earlier.
                aIAntiTheftActivity.getBinding().activateButton.setImageResource(R.drawable.start_service_btn);
                aIAntiTheftActivity.flag = false;
                appSettings = aIAntiTheftActivity.settings;
                Intrinsics.checkNotNull(appSettings);
                // 60 min × 60,000 ms/min = 3,600,000 ms.
                duration = 3600000;
                appSettings.prefs.edit().putLong("SERVICE_TIME_BASIC_AI", duration).apply();
                return;
            case "10 min":
                aIAntiTheftActivity.getBinding();
                aIAntiTheftActivity.getBinding().activateButton.setImageResource(R.drawable.start_service_btn);
                aIAntiTheftActivity.flag = false;
                appSettings = aIAntiTheftActivity.settings;
                Intrinsics.checkNotNull(appSettings);
                // 10 × 60,000 ms = 600,000 ms.
                duration = 600000;
                appSettings.prefs.edit().putLong("SERVICE_TIME_BASIC_AI", duration).apply();
                return;
            case "24 hours":
                if (aIAntiTheftActivity.isDisabled) {
                    if (!ActivityLauncher.isPremium) {
                        aIAntiTheftActivity.flag = true;
                        aIAntiTheftActivity.getBinding();
                        aIAntiTheftActivity.getBinding().activateButton.setImageResource(R.drawable.premium_icon);
                        return;
                    }
                }
                appSettings = aIAntiTheftActivity.settings;
                Intrinsics.checkNotNull(appSettings);
                // 24 × 3,600,000 ms = 86,400,000 ms.
                duration = 86400000;
                appSettings.prefs.edit().putLong("SERVICE_TIME_BASIC_AI", duration).apply();
                return;
            case "12 hours":
                if (aIAntiTheftActivity.isDisabled) {
                    if (!ActivityLauncher.isPremium) {
                        aIAntiTheftActivity.flag = true;
                        aIAntiTheftActivity.getBinding();
                        aIAntiTheftActivity.getBinding().activateButton.setImageResource(R.drawable.premium_icon);
                        return;
                    }
                }
                appSettings = aIAntiTheftActivity.settings;
                Intrinsics.checkNotNull(appSettings);
                // 12 × 3,600,000 ms = 43,200,000 ms.
                duration = 43200000;
                appSettings.prefs.edit().putLong("SERVICE_TIME_BASIC_AI", duration).apply();
                return;
            case "18 hours":
                if (aIAntiTheftActivity.isDisabled) {
                    if (!ActivityLauncher.isPremium) {
                        aIAntiTheftActivity.flag = true;
                        aIAntiTheftActivity.getBinding();
                        aIAntiTheftActivity.getBinding().activateButton.setImageResource(R.drawable.premium_icon);
                        return;
                    }
                }
                appSettings = aIAntiTheftActivity.settings;
                Intrinsics.checkNotNull(appSettings);
                // 18 × 3,600,000 ms = 64,800,000 ms.
                duration = 64800000;
                appSettings.prefs.edit().putLong("SERVICE_TIME_BASIC_AI", duration).apply();
                return;
            case "30 min":
                aIAntiTheftActivity.getBinding();
                aIAntiTheftActivity.getBinding().activateButton.setImageResource(R.drawable.start_service_btn);
                aIAntiTheftActivity.flag = false;
                appSettings = aIAntiTheftActivity.settings;
                Intrinsics.checkNotNull(appSettings);
                // 30 × 60,000 ms = 1,800,000 ms.
                duration = 1800000;
                appSettings.prefs.edit().putLong("SERVICE_TIME_BASIC_AI", duration).apply();
                return;
            default:
                return;
        }
    }

    /**
     * Nothing is needed when a drag starts or ends, because every progress change is already
     * handled in onProgressChanged.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
