/*
 * Dispatches taps on the settings screen by actionId. Some ids open other screens through
 * ActivityLauncher with an interstitial placement, one toggles the vibration setting, one opens an
 * external link, and two build the share and alarm-tone dialogs. Those dialogs pass their buttons
 * to other listener classes, which receive the dialog or its holder so they can close it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralledor.antitheft.Activities.ExitActivity;
import com.ralledor.antitheft.Activities.InAppPurchaseActivity;
import com.ralledor.antitheft.Activities.LanguageActivity;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;
import androidx.activity.NoOpLambda;
import app.ads.AdPlacements;
import app.helpers.DialogHelper;
import app.utils.ActivityLauncher;
import app.settings.AppSettings;
import base.CallbackReceiver;
import kotlin.jvm.internal.Ref;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 6 have their own branch, and any other value opens the exit screen.
     */
    public final int actionId;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.actionId) {
            case 0:
                ActivityLauncher.launchActivity(settingsActivity, new InAppPurchaseActivity(), "", "finishes", AdPlacements.interstitialSettingsToInAppPurchase);
                return;
            // Goes to the main screen with a plain startActivity and no ad placement, after
            // passing the intent through INTENT_SETUP.
            case 1:
                NoOpLambda activityIntentLauncher = NoOpLambda.INTENT_SETUP;
                Intent intent = new Intent(settingsActivity, MainActivity.class);
                activityIntentLauncher.invoke(intent);
                settingsActivity.startActivity(intent);
                return;
            case 2:
                // The new value is the inverse of the stored one. For example, stored true gives
                // false, which shows the unchecked icon and saves false under SETTING_VIBRATOR.
                boolean vibratorOn = !settingsActivity.settings.isVibrationEnabled();
                settingsActivity.getBinding().vibrateCheck.setImageResource(vibratorOn ? R.drawable.vibrator_check : R.drawable.vibrator_uncheck);
                DialogHelper.putBoolean(settingsActivity.settings.prefs, "SETTING_VIBRATOR", vibratorOn);
                return;
            case 3:
                Log.d("sfsdljfkdf", "setting language");
                ActivityLauncher.launchActivity(settingsActivity, new LanguageActivity(), "setting", "finishes", AdPlacements.interstitialSettingsToLanguage);
                return;
            case 4:
                View inflate = LayoutInflater.from(settingsActivity).inflate(R.layout.share_dialogue, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, R.style.RoundedCornersDialog);
                builder.setView(inflate);
                TextView laterButton = (TextView) inflate.findViewById(R.id.later);
                Button shareButton = (Button) inflate.findViewById(R.id.sharebtn);
                AlertDialog shareDialog = builder.create();
                // The share dialog can be cancelled. Share uses DialogClickListener id 1, and the
                // later text goes to a dismiss listener.
                if (shareDialog != null) {
                    shareDialog.show();
                    shareDialog.setCancelable(true);
                    shareButton.setOnClickListener(new DialogClickListener(settingsActivity, shareDialog, 1));
                    laterButton.setOnClickListener(new DialogDismissListener(shareDialog, 1));
                    return;
                }
                return;
            case 5:
                try {
                    // The flag is set before the start attempt, so it stays true even when no app
                    // can open the link and the exception is swallowed.
                    AppSettings.linkOpened = true;
                    settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/statement.html")));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 6:
                Ref.ObjectRef dialogHolder = new Ref.ObjectRef();
                View toneView = LayoutInflater.from(settingsActivity).inflate(R.layout.tonedoiloge, null);
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(settingsActivity, R.style.RoundedCornersDialog);
                dialogBuilder.setView(toneView);
                Dialog dialog = dialogBuilder.create();
                dialogHolder.element = dialog;
                dialog.show();
                ((androidx.appcompat.app.AlertDialog) dialogHolder.element).setCancelable(false);
                // A SCREEN_OFF receiver is registered each time the tone dialog opens, and it is
                // kept in screenOffReceiver.
                settingsActivity.screenOffReceiver = new CallbackReceiver(new SettingsCallback(settingsActivity, 0));
                settingsActivity.registerReceiver(settingsActivity.screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
                // The tone choice lives in its own AlarmPrefs file, not in settings.prefs, and the
                // uncommitted editor is passed to the apply listener.
                SharedPreferences sharedPreferences = settingsActivity.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                RadioGroup radioGroup = (RadioGroup) toneView.findViewById(R.id.radioGroup);
                TextView applyButton = (TextView) toneView.findViewById(R.id.AlaramActivatebtn);
                ((ImageView) toneView.findViewById(R.id.crossdialog)).setOnClickListener(new DialogClickListener(settingsActivity, dialogHolder, 2));
                // Tone_1 is the default, and a saved id replaces it, with -1 meaning nothing is
                // saved. Both checks run before the change listener is attached, so restoring the
                // selection does not trigger a preview.
                radioGroup.check(R.id.Tone_1);
                int savedToneId = sharedPreferences.getInt("selectedRadioButtonId", -1);
                if (savedToneId != -1) {
                    radioGroup.check(savedToneId);
                }
                applyButton.setOnClickListener(new SoundApplyClickListener(radioGroup, settingsActivity, applyButton, dialogHolder, editor));
                radioGroup.setOnCheckedChangeListener(new TonePreviewListener(settingsActivity));
                ((androidx.appcompat.app.AlertDialog) dialogHolder.element).show();
                return;
            // Id 7 and above open the exit screen.
            default:
                ActivityLauncher.launchActivity(settingsActivity, new ExitActivity(), "", "finishes", AdPlacements.interstitialSettingsToExit);
                return;
        }
    }
}
