package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralledor.antitheft.Activities.ExitActivity;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.Services.AllAIServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;

import app.settings.AppSettings;

import kotlin.jvm.internal.Ref;

/**
 * Buttons of the exit and settings dialogs. action 0 (exit stop dialog) stops every detection
 * service and clears their activation flags, 1 (settings share dialog) shares the app's store link, and any other value (settings
 * tone dialog cross) stops the tone preview and its screen-off receiver. Each one then closes the
 * dialog, which is given directly or inside a Ref.ObjectRef.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Object dialog;
    public final int action;

    public DialogClickListener(Activity activity, Object dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (action) {
            case 0:
                Class<?>[] services = {AllAIServices.class, BasicAIClapService.class, BasicAIWhistleAlertService.class,
                        BasicAIBatteryDetectionService.class, BasicAIPocketModeServices.class};
                for (Class<?> service : services) {
                    activity.stopService(new Intent(activity, service));
                }
                AppSettings settings = ((ExitActivity) activity).settings;
                settings.setBasicAiEnabled(false);
                settings.setBasicAiClapActive(false);
                settings.setBasicAiWhistleActive(false);
                settings.setBasicAiPocketActive(false);
                settings.setBasicAiBatteryActive(false);
                break;
            case 1:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(send, null));
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                settingsActivity.stopMediaPlayer();
                settingsActivity.unregisterReceiver(settingsActivity.screenOffReceiver);
                break;
        }
        Object holder = this.dialog;
        if (holder instanceof Ref.ObjectRef) {
            holder = ((Ref.ObjectRef) holder).element;
        }
        ((Dialog) holder).dismiss();
    }
}
