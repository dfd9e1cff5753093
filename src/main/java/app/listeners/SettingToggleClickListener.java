/*
 * Handles clicks on the settings and mode controls of AIAntiTheftActivity, with actionId choosing
 * the control. Ids 0 and 1 flip the flash and notification switches, reading the current state
 * from AppSettings and writing the opposite boolean with DialogHelper.putBoolean. Ids 2 to 5
 * select one basic mode: the chosen setBasic setter gets true, the other three false, and the four
 * icons follow. Ids 6, 7, 8 and every other id toggle the clap, pocket, battery and whistle flags,
 * read straight from prefs and written back through their own setters, and swap the matching icon.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.binding.AiAntiTheftBinding;
import app.helpers.DialogHelper;
import app.settings.AppSettings;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Intrinsics;

public final class SettingToggleClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 8 pick a control; every other id, negative ones included, runs the whistle toggle
     * in default.
     */
    public final int actionId;
    /**
     * Its settings is dereferenced in every branch, so it must be set before any click
     * reaches this listener or the click throws NullPointerException.
     */
    public final AIAntiTheftActivity activity;
    /**
     * Holds the icon views whose images each branch swaps to match the new state.
     */
    public final AiAntiTheftBinding binding;

    public SettingToggleClickListener(AIAntiTheftActivity activity, AiAntiTheftBinding binding, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        // enabled starts false and only the off-to-on branches set it true, so each toggle writes
        // the inverse of what it read: flash read as true writes false, read as false writes true.
        boolean enabled = false;
        AIAntiTheftActivity activity = this.activity;
        AiAntiTheftBinding binding = this.binding;
        switch (actionId) {
            case 0:
                // checkNotNullParameter throws if activity or binding is null; the strings only
                // label the exception message, and every case repeats this pair.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings = activity.settings;
                // checkNotNull throws before any icon changes if settings is still null.
                Intrinsics.checkNotNull(appSettings);
                boolean isFlashEnabled = appSettings.isFlashEnabled();
                ImageView flashIcon = binding.flashOn;
                AppSettings appSettings2 = activity.settings;
                // When flash is on, setFlashEnabled(false) is called and the icon shows the off drawable.
                // The call below also passes false.
                if (isFlashEnabled) {
                    Intrinsics.checkNotNull(appSettings2);
                    appSettings2.setFlashEnabled(false);
                    flashIcon.setImageResource(R.drawable.notification_switch_off);
                    appSettings2 = activity.settings;
                    Intrinsics.checkNotNull(appSettings2);
                    enabled = false;
                } else {
                    // Off-to-on shows switch_on; on-to-off shows notification_switch_off, the off
                    // image of cases 0, 1 and 6 to 8, whereas cases 2 to 5 use switch_off.
                    flashIcon.setImageResource(R.drawable.switch_on);
                    Intrinsics.checkNotNull(appSettings2);
                    enabled = true;
                }
                DialogHelper.putBoolean(appSettings2.prefs, "SETTING_FLASH", enabled);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings3 = activity.settings;
                Intrinsics.checkNotNull(appSettings3);
                // The current notification state comes from isSoundEnabled; its inverse is what
                // gets written.
                boolean isNotificationEnabled = appSettings3.isSoundEnabled();
                ImageView notificationIcon = binding.settingNotification;
                AppSettings appSettings4 = activity.settings;
                // Worked case: a state read as true shows the off image and leaves enabled false,
                // so false is written.
                if (isNotificationEnabled) {
                    notificationIcon.setImageResource(R.drawable.notification_switch_off);
                    appSettings4 = activity.settings;
                    Intrinsics.checkNotNull(appSettings4);
                } else {
                    notificationIcon.setImageResource(R.drawable.switch_on);
                    Intrinsics.checkNotNull(appSettings4);
                    enabled = true;
                }
                // Unlike case 0, no AppSettings setter is called here; this putBoolean under
                // SETTING_NOTIFICATION is the only write.
                DialogHelper.putBoolean(appSettings4.prefs, "SETTING_NOTIFICATION", enabled);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings5 = activity.settings;
                Intrinsics.checkNotNull(appSettings5);
                // Case 2 selects clap: true goes to setBasicClapMode and false to the pocket,
                // whistle and battery setters, so exactly one of the four basic setters receives
                // true.
                appSettings5.setBasicClapMode(true);
                AppSettings appSettings6 = activity.settings;
                Intrinsics.checkNotNull(appSettings6);
                appSettings6.setBasicPocketMode(false);
                AppSettings appSettings7 = activity.settings;
                Intrinsics.checkNotNull(appSettings7);
                appSettings7.setBasicWhistleMode(false);
                AppSettings appSettings8 = activity.settings;
                Intrinsics.checkNotNull(appSettings8);
                appSettings8.setBasicBatteryMode(false);
                // Icons change only after all four setters return, so an exception from a setter
                // leaves them as they were.
                binding.aiBasicClapMode.setImageResource(R.drawable.switch_on);
                binding.aiBasicPocketMode.setImageResource(R.drawable.switch_off);
                binding.aiBasicWhistleAlert.setImageResource(R.drawable.switch_off);
                binding.aiBasicBatteryMode.setImageResource(R.drawable.switch_off);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings9 = activity.settings;
                Intrinsics.checkNotNull(appSettings9);
                // Case 3 follows the same pattern with pocket as the single true value.
                appSettings9.setBasicClapMode(false);
                AppSettings appSettings10 = activity.settings;
                Intrinsics.checkNotNull(appSettings10);
                appSettings10.setBasicPocketMode(true);
                AppSettings appSettings11 = activity.settings;
                Intrinsics.checkNotNull(appSettings11);
                appSettings11.setBasicWhistleMode(false);
                AppSettings appSettings12 = activity.settings;
                Intrinsics.checkNotNull(appSettings12);
                appSettings12.setBasicBatteryMode(false);
                binding.aiBasicClapMode.setImageResource(R.drawable.switch_off);
                binding.aiBasicPocketMode.setImageResource(R.drawable.switch_on);
                binding.aiBasicWhistleAlert.setImageResource(R.drawable.switch_off);
                binding.aiBasicBatteryMode.setImageResource(R.drawable.switch_off);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings13 = activity.settings;
                Intrinsics.checkNotNull(appSettings13);
                // Case 4 selects battery and case 5 whistle, the same order as the toggles 6, 7, 8
                // and default.
                appSettings13.setBasicClapMode(false);
                AppSettings appSettings14 = activity.settings;
                Intrinsics.checkNotNull(appSettings14);
                appSettings14.setBasicPocketMode(false);
                AppSettings appSettings15 = activity.settings;
                Intrinsics.checkNotNull(appSettings15);
                appSettings15.setBasicWhistleMode(false);
                AppSettings appSettings16 = activity.settings;
                Intrinsics.checkNotNull(appSettings16);
                appSettings16.setBasicBatteryMode(true);
                binding.aiBasicClapMode.setImageResource(R.drawable.switch_off);
                binding.aiBasicPocketMode.setImageResource(R.drawable.switch_off);
                binding.aiBasicWhistleAlert.setImageResource(R.drawable.switch_off);
                binding.aiBasicBatteryMode.setImageResource(R.drawable.switch_on);
                return;
            // After any of cases 2 to 5 only the chosen mode's icon shows switch_on.
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings17 = activity.settings;
                Intrinsics.checkNotNull(appSettings17);
                appSettings17.setBasicClapMode(false);
                AppSettings appSettings18 = activity.settings;
                Intrinsics.checkNotNull(appSettings18);
                appSettings18.setBasicPocketMode(false);
                AppSettings appSettings19 = activity.settings;
                Intrinsics.checkNotNull(appSettings19);
                appSettings19.setBasicWhistleMode(true);
                AppSettings appSettings20 = activity.settings;
                Intrinsics.checkNotNull(appSettings20);
                appSettings20.setBasicBatteryMode(false);
                binding.aiBasicClapMode.setImageResource(R.drawable.switch_off);
                binding.aiBasicPocketMode.setImageResource(R.drawable.switch_off);
                binding.aiBasicWhistleAlert.setImageResource(R.drawable.switch_on);
                binding.aiBasicBatteryMode.setImageResource(R.drawable.switch_off);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings21 = activity.settings;
                Intrinsics.checkNotNull(appSettings21);
                // Reads the raw clapmode key with default false, so a key never written counts as
                // off and the first click turns it on.
                boolean clapMode = appSettings21.prefs.getBoolean("clapmode", false);
                ImageView clapIcon = binding.aiBasicClapMode;
                AppSettings appSettings22 = activity.settings;
                if (clapMode) {
                    clapIcon.setImageResource(R.drawable.notification_switch_off);
                    appSettings22 = activity.settings;
                    Intrinsics.checkNotNull(appSettings22);
                } else {
                    clapIcon.setImageResource(R.drawable.switch_on);
                    Intrinsics.checkNotNull(appSettings22);
                    enabled = true;
                }
                // Goes through setClapEnabled, a different setter from the setBasicClapMode used
                // by case 2.
                appSettings22.setClapEnabled(enabled);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings23 = activity.settings;
                Intrinsics.checkNotNull(appSettings23);
                // Same default as case 6: a pocketmode key never written reads as false.
                boolean pocketMode = appSettings23.prefs.getBoolean("pocketmode", false);
                ImageView pocketIcon = binding.aiBasicPocketMode;
                AppSettings appSettings24 = activity.settings;
                if (pocketMode) {
                    pocketIcon.setImageResource(R.drawable.notification_switch_off);
                    appSettings24 = activity.settings;
                    Intrinsics.checkNotNull(appSettings24);
                } else {
                    pocketIcon.setImageResource(R.drawable.switch_on);
                    Intrinsics.checkNotNull(appSettings24);
                    enabled = true;
                }
                // Receives the inverse of pocketmode as read above: read false gives true.
                appSettings24.setPocketEnabled(enabled);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings25 = activity.settings;
                Intrinsics.checkNotNull(appSettings25);
                // A batterymode key never written reads as false, so the first click turns it on.
                boolean batteryMode = appSettings25.prefs.getBoolean("batterymode", false);
                ImageView batteryIcon = binding.aiBasicBatteryMode;
                AppSettings appSettings26 = activity.settings;
                if (batteryMode) {
                    batteryIcon.setImageResource(R.drawable.notification_switch_off);
                    appSettings26 = activity.settings;
                    Intrinsics.checkNotNull(appSettings26);
                } else {
                    batteryIcon.setImageResource(R.drawable.switch_on);
                    Intrinsics.checkNotNull(appSettings26);
                    enabled = true;
                }
                // Receives the inverse of batterymode as read above.
                appSettings26.setBatteryEnabled(enabled);
                return;
            default:
                // Reached by actionId 9 and every other unlisted id, since the whistle toggle has
                // no case of its own.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings27 = activity.settings;
                Intrinsics.checkNotNull(appSettings27);
                // Reads whistlemode with default false; the click writes the inverse through
                // setWhistleEnabled below.
                boolean whistleMode = appSettings27.prefs.getBoolean("whistlemode", false);
                ImageView whistleIcon = binding.aiBasicWhistleAlert;
                AppSettings appSettings28 = activity.settings;
                if (whistleMode) {
                    whistleIcon.setImageResource(R.drawable.notification_switch_off);
                    appSettings28 = activity.settings;
                    Intrinsics.checkNotNull(appSettings28);
                } else {
                    whistleIcon.setImageResource(R.drawable.switch_on);
                    Intrinsics.checkNotNull(appSettings28);
                    enabled = true;
                }
                appSettings28.setWhistleEnabled(enabled);
                return;
        }
    }
}
