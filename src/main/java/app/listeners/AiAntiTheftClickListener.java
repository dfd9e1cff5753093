/*
 * Routes clicks from one activity's buttons by an integer action code fixed at construction, so a
 * single class serves several buttons. Codes 0 to 2 show a how-to dialog or open the main screen,
 * and 3 and 4 switch between basic and AI mode by flipping the activity's basicMode and aiMode and
 * the static ServiceUtils.modeFlag. Code 5 either opens the purchase screen, starts services
 * according to saved mode preferences, or, if any tracked service is already running, builds a
 * stop dialog whose close and confirm buttons get new listeners with codes 6 and 7. Those two
 * codes, and any other code, clear settings, stop services and dismiss the dialog that case 5
 * stored in the activity's stopAlertDialog. All state lives in the activity's fields and in
 * ServiceUtils statics, so codes 6 and 7 depend on case 5 having run first.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.NoOpLambda;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.play_billing.CurrentActivityHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.InAppPurchaseActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.antitheft.Services.AllAIServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;
import com.ralledor.antitheft.Services.MyServices;
import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService;
import com.ralledor.antitheft.Services.SeparateServices.MotionDetectionService;
import com.ralledor.antitheft.Services.SeparateServices.PocketDetectionService;
import com.ralledor.antitheft.Services.SeparateServices.WirelessConnectivityService;
import com.ralledor.antitheft.Services.WhistleServices;
import com.ralledor.findmyphone.R;

import databinding.StopDialogBinding;
import kotlin.jvm.internal.Ref;
import navigation.LaunchMode;
import kotlin.jvm.internal.Intrinsics;
import settings.AlertType;
import app.settings.AppSettings;
import utils.NavigationHelper;
import app.utils.ServiceUtils;

/**
 * Holds no state of its own beyond the two final fields, so each button gets its own instance
 * carrying its code and the shared activity.
 */
public final class AiAntiTheftClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 to 6 have their own cases, and 7 or any other value
     * falls to the default branch, which stops services.
     */
    public final int action;
    /**
     * The screen whose binding, settings, flags and dialog fields every branch reads and writes;
     * the listener only acts through it.
     */
    public final AIAntiTheftActivity activity;

    /**
     * Nothing is checked here, so a null activity is accepted and only fails when a click reaches
     * the checkNotNullParameter call in onClick.
     */
    public AiAntiTheftClickListener(AIAntiTheftActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Copied once into a local so every branch works on the same reference, even though the
        // field is final anyway.
        final AIAntiTheftActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // Each case repeats this check, so a listener built with a null activity throws on
                // its first click, whatever the code.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The holder is created before the dialog so that the start button's
                // CloseDialogClickListener can reach the dialog through holder.element.
                Ref.ObjectRef holder = new Ref.ObjectRef();
                // Inflated with no parent, so the layout's root is not attached anywhere until the
                // dialog builder takes it as its view.
                View howToUseView = LayoutInflater.from(activity).inflate(R.layout.ai_how_to_use, null);
                Intrinsics.checkNotNullExpressionValue(howToUseView, "inflate(...)");
                // The RoundedCornersDialog style is applied through the builder, so the dialog is
                // themed from the moment it is created.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                builder.setView(howToUseView);
                Dialog dialog = builder.create();
                holder.element = dialog;
                // holder.element must be an AlertDialog, because the next lines cast it.
                dialog.show();
                ((AlertDialog) holder.element).setCancelable(false);
                ((Button) howToUseView.findViewById(R.id.startbutton)).setOnClickListener(new CloseDialogClickListener(0, holder));
                ((AlertDialog) holder.element).show();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The shared INTENT_SETUP action is applied to the intent before startActivity, so
                // whatever it sets on the intent is in place when MainActivity receives it.
                NoOpLambda intentSetup = NoOpLambda.INTENT_SETUP;
                Intent intent = new Intent(activity, MainActivity.class);
                intentSetup.invoke(intent);
                // Nothing in this branch finishes the current activity; it only starts
                // MainActivity on top of it.
                activity.startActivity(intent);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike case 1, this goes through NavigationHelper with the MAIN_SCREEN launch
                // mode, passing a new MainActivity instance, an empty string and "finishes" as
                // they stand.
                NavigationHelper.launch(activity, new MainActivity(), "", "finishes", LaunchMode.MAIN_SCREEN);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The panel is shown and slides up before any flag changes. A failure after that
                // point is only printed, which leaves the panel visible with whatever flags were
                // already set.
                try {
                    // The animation is loaded from the application context, and a missing resource
                    // here throws into the catch below before any mode flag has changed.
                    Animation slideUp = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_up);
                    Intrinsics.checkNotNullExpressionValue(slideUp, "loadAnimation(...)");
                    // The animation is started before the view is made visible; both happen before
                    // any flag is touched, so the panel appears even if a later step fails.
                    activity.getBinding().scrollView.startAnimation(slideUp);
                    activity.getBinding().scrollView.setVisibility(View.VISIBLE);
                    // Case 4 mirrors this block with every value flipped. After either case
                    // completes, basicMode and aiMode are always opposite.
                    ServiceUtils.modeFlag = false;
                    activity.aiMode = false;
                    // Basic button goes black and the AI button takes the statusbar color; case 4
                    // uses progressbar_color instead for the inactive button, so the two cases
                    // leave different tints on screen.
                    activity.getBinding().basicButton.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.black)));
                    activity.getBinding().aiButton.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.statusbar)));
                    activity.basicMode = true;
                    // The argument matches aiMode as set just above: false here and true in case
                    // 4.
                    activity.setupControls(false);
                } catch (Exception e) {
                    // Only prints the stack trace, so the click still returns normally and nothing
                    // undoes the flags already written.
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Animation slideUp = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_up);
                    Intrinsics.checkNotNullExpressionValue(slideUp, "loadAnimation(...)");
                    activity.getBinding().scrollView.startAnimation(slideUp);
                    activity.getBinding().scrollView.setVisibility(View.VISIBLE);
                    // modeFlag is static on ServiceUtils, so the chosen mode is seen by every
                    // reader of that class, not only this activity.
                    ServiceUtils.modeFlag = true;
                    activity.basicMode = false;
                    activity.getBinding().aiButton.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.black)));
                    activity.getBinding().basicButton.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.progressbar_color)));
                    activity.aiMode = true;
                    // Called last, after both mode fields and both button tints are set, so
                    // setupControls sees the finished state.
                    activity.setupControls(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With flag false, the click either starts services or shows the stop dialog; with
                // flag true it skips all of that and opens the purchase screen at the bottom of
                // this case.
                if (!activity.flag) {
                    // Leaving this block early means a service is already running, so the stop dialog is shown.
                    startServices: {
                        // Assigned in exactly one branch below and written to
                        // ServiceUtils.serviceCounter only when no service is running.
                        int counter;
                        // Both branches test the same eleven services and differ only in how
                        // serviceCounter moves. With basicMode set (case 3 sets it, case 4 clears
                        // it) the counter rises by one, so 2 becomes 3. Otherwise it resets to 0.
                        if (activity.basicMode) {
                            // The eleven checks short-circuit: the first service found running
                            // stops the checks and jumps to building the stop dialog below the
                            // labeled block.
                            if (ServiceUtils.isServiceRunning(activity, BasicAIClapService.class)
                                    || ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class)
                                    || ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class)
                                    || ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class)
                                    || ServiceUtils.isServiceRunning(activity, AllAIServices.class) || ServiceUtils.isServiceRunning(activity, MyServices.class)
                                    || ServiceUtils.isServiceRunning(activity, WhistleServices.class)
                                    || ServiceUtils.isServiceRunning(activity, BatteryProtectionService.class)
                                    || ServiceUtils.isServiceRunning(activity, MotionDetectionService.class)
                                    || ServiceUtils.isServiceRunning(activity, PocketDetectionService.class)
                                    || ServiceUtils.isServiceRunning(activity, WirelessConnectivityService.class)) {
                                break startServices;
                            }
                            counter = ServiceUtils.serviceCounter + 1;
                        } else {
                            if (ServiceUtils.isServiceRunning(activity, BasicAIClapService.class)
                                    || ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class)
                                    || ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class)
                                    || ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class)
                                    || ServiceUtils.isServiceRunning(activity, AllAIServices.class) || ServiceUtils.isServiceRunning(activity, MyServices.class)
                                    || ServiceUtils.isServiceRunning(activity, WhistleServices.class)
                                    || ServiceUtils.isServiceRunning(activity, BatteryProtectionService.class)
                                    || ServiceUtils.isServiceRunning(activity, MotionDetectionService.class)
                                    || ServiceUtils.isServiceRunning(activity, PocketDetectionService.class)
                                    || ServiceUtils.isServiceRunning(activity, WirelessConnectivityService.class)) {
                                break startServices;
                            }
                            counter = 0;
                        }
                        // Reached only when none of the eleven services is running, so the
                        // stop-dialog path leaves serviceCounter unchanged.
                        ServiceUtils.serviceCounter = counter;
                        // Analytics is keyed on the activity stored in CurrentActivityHolder
                        // rather than this listener's activity.
                        Activity currentActivity = CurrentActivityHolder.currentActivity;
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(currentActivity);
                        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                        Bundle bundle = new Bundle();
                        // The bundle key and the event name are the same string, so the event
                        // carries one text parameter under its own name.
                        bundle.putString("ai_service_start", "Ai Anti Theft Activity service start");
                        analytics.logEvent("ai_service_start", bundle);
                        AppSettings notificationSettings = activity.settings;
                        Intrinsics.checkNotNull(notificationSettings);
                        // The toast and early return happen only when sound is off and
                        // notification access is also missing; if either is true, starting goes
                        // on. The counter and the analytics event above are already recorded by
                        // then.
                        if (!notificationSettings.isSoundEnabled()) {
                            AppSettings accessSettings = activity.settings;
                            Intrinsics.checkNotNull(accessSettings);
                            if (!accessSettings.isNotificationAccessGranted()) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.turnonnotification), Toast.LENGTH_SHORT).show();
                                // Returning here skips the media player release at the end of this
                                // block, so the player is left as it was.
                                return;
                            }
                        }
                        AppSettings clapSettings = activity.settings;
                        Intrinsics.checkNotNull(clapSettings);
                        // The four basic-mode checks are separate ifs, not else-ifs, so several
                        // can fire in one click; with both basicclapmode and basicpocketmode true,
                        // stopAllServices, restoreServiceStates and showStartDialog each run
                        // twice.
                        if (clapSettings.prefs.getBoolean("basicclapmode", false)) {
                            // Existing services are stopped and their states restored before the
                            // clap service starts, so this block always begins from that reset.
                            activity.stopAllServices();
                            activity.restoreServiceStates();
                            Intent stopIntent = new Intent(activity, BasicAIClapService.class);
                            // The action string travels with the intent, but stopService picks the
                            // service by the class named in the intent.
                            stopIntent.setAction("com.truiton.foregroundservice.action.stopforeground");
                            activity.stopService(stopIntent);
                            AppSettings serviceSettings = activity.settings;
                            Intrinsics.checkNotNull(serviceSettings);
                            // Only the clap block clears the MyServices flag; the pocket, whistle
                            // and battery blocks leave it as it is.
                            serviceSettings.setMyServiceActive(false);
                            // The clap switch image is turned on before the settings flag and the
                            // service are changed; nothing here rolls the image back if a later
                            // step throws.
                            activity.getBinding().aiBasicClapMode.setImageResource(R.drawable.switch_on);
                            AppSettings modeSettings = activity.settings;
                            Intrinsics.checkNotNull(modeSettings);
                            modeSettings.setBasicAiClapActive(true);
                            activity.setAlertEnabled(AlertType.CLAP, true);
                            // Started only after the clap setting and the CLAP alert are enabled,
                            // so the service is launched after both flags are on.
                            activity.startServiceCompat(BasicAIClapService.class);
                            AppSettings basicAiSettings = activity.settings;
                            Intrinsics.checkNotNull(basicAiSettings);
                            // Each basic block sets basicAi on and allAi off, but the all-modes
                            // block below can reverse both in the same click.
                            basicAiSettings.setBasicAiEnabled(true);
                            AppSettings allAiSettings = activity.settings;
                            Intrinsics.checkNotNull(allAiSettings);
                            allAiSettings.setAllAiEnabled(false);
                            activity.getBinding().activateButton.setImageResource(R.drawable.activateactivated);
                            activity.showStartDialog();
                        }
                        AppSettings pocketSettings = activity.settings;
                        Intrinsics.checkNotNull(pocketSettings);
                        // Pocket mode stops both PocketDetectionService and MotionDetectionService
                        // before starting the basic pocket service.
                        if (pocketSettings.prefs.getBoolean("basicpocketmode", false)) {
                            activity.stopAllServices();
                            activity.restoreServiceStates();
                            activity.stopService(new Intent(activity, PocketDetectionService.class));
                            activity.stopService(new Intent(activity, MotionDetectionService.class));
                            activity.getBinding().aiBasicPocketMode.setImageResource(R.drawable.switch_on);
                            AppSettings modeSettings = activity.settings;
                            Intrinsics.checkNotNull(modeSettings);
                            modeSettings.setBasicAiPocketActive(true);
                            activity.setAlertEnabled(AlertType.POCKET, true);
                            activity.startServiceCompat(BasicAIPocketModeServices.class);
                            AppSettings basicAiSettings = activity.settings;
                            Intrinsics.checkNotNull(basicAiSettings);
                            basicAiSettings.setBasicAiEnabled(true);
                            AppSettings allAiSettings = activity.settings;
                            Intrinsics.checkNotNull(allAiSettings);
                            allAiSettings.setAllAiEnabled(false);
                            activity.getBinding().activateButton.setImageResource(R.drawable.activateactivated);
                            activity.showStartDialog();
                        }
                        AppSettings whistleSettings = activity.settings;
                        Intrinsics.checkNotNull(whistleSettings);
                        // The whistle block writes the basicAi and allAi flags and the activate
                        // image before stopping WhistleServices; the other blocks do these steps
                        // after starting their service, but the end state is the same.
                        if (whistleSettings.prefs.getBoolean("basicwhistlemode", false)) {
                            activity.stopAllServices();
                            activity.restoreServiceStates();
                            AppSettings basicAiSettings = activity.settings;
                            Intrinsics.checkNotNull(basicAiSettings);
                            basicAiSettings.setBasicAiEnabled(true);
                            AppSettings allAiSettings = activity.settings;
                            Intrinsics.checkNotNull(allAiSettings);
                            allAiSettings.setAllAiEnabled(false);
                            activity.getBinding().activateButton.setImageResource(R.drawable.activateactivated);
                            activity.stopService(new Intent(activity, WhistleServices.class));
                            activity.getBinding().aiBasicWhistleAlert.setImageResource(R.drawable.switch_on);
                            AppSettings modeSettings = activity.settings;
                            Intrinsics.checkNotNull(modeSettings);
                            modeSettings.setBasicAiWhistleActive(true);
                            activity.setAlertEnabled(AlertType.WHISTLE, true);
                            activity.startServiceCompat(BasicAIWhistleAlertService.class);
                            activity.showStartDialog();
                        }
                        AppSettings batterySettings = activity.settings;
                        Intrinsics.checkNotNull(batterySettings);
                        // Battery mode stops BatteryProtectionService and then starts
                        // BasicAIBatteryDetectionService in its place.
                        if (batterySettings.prefs.getBoolean("basicbatterymode", false)) {
                            activity.stopAllServices();
                            activity.restoreServiceStates();
                            activity.stopService(new Intent(activity, BatteryProtectionService.class));
                            activity.getBinding().aiBasicBatteryMode.setImageResource(R.drawable.switch_on);
                            AppSettings modeSettings = activity.settings;
                            Intrinsics.checkNotNull(modeSettings);
                            modeSettings.setBasicAiBatteryActive(true);
                            activity.setAlertEnabled(AlertType.BATTERY, true);
                            activity.startServiceCompat(BasicAIBatteryDetectionService.class);
                            AppSettings basicAiSettings = activity.settings;
                            Intrinsics.checkNotNull(basicAiSettings);
                            basicAiSettings.setBasicAiEnabled(true);
                            AppSettings allAiSettings = activity.settings;
                            Intrinsics.checkNotNull(allAiSettings);
                            allAiSettings.setAllAiEnabled(false);
                            activity.getBinding().activateButton.setImageResource(R.drawable.activateactivated);
                            activity.showStartDialog();
                        }
                        AppSettings clapCheck = activity.settings;
                        Intrinsics.checkNotNull(clapCheck);
                        // Runs when any of "clapmode", "pocketmode", "batterymode" or "whistlemode" is true.
                        // Because it comes after the basic blocks, it sets basicAi off and allAi
                        // on even if a basic block just set them the other way.
                        startAll: {
                            // The break is reached only when all four flags are false. For
                            // example, with clapmode false and pocketmode true, the test at the
                            // next check fails, control falls through to restoreServiceStates, and
                            // AllAIServices starts.
                            if (!clapCheck.prefs.getBoolean("clapmode", false)) {
                                AppSettings pocketCheck = activity.settings;
                                Intrinsics.checkNotNull(pocketCheck);
                                if (!pocketCheck.prefs.getBoolean("pocketmode", false)) {
                                    AppSettings batteryCheck = activity.settings;
                                    Intrinsics.checkNotNull(batteryCheck);
                                    if (!batteryCheck.prefs.getBoolean("batterymode", false)) {
                                        AppSettings whistleCheck = activity.settings;
                                        Intrinsics.checkNotNull(whistleCheck);
                                        if (!whistleCheck.prefs.getBoolean("whistlemode", false)) {
                                            break startAll;
                                        }
                                    }
                                }
                            }
                            // Unlike the basic blocks, this path does not call stopAllServices or
                            // stop a service by class; it only restores states before starting
                            // AllAIServices.
                            activity.restoreServiceStates();
                            AppSettings basicAiSettings = activity.settings;
                            Intrinsics.checkNotNull(basicAiSettings);
                            basicAiSettings.setBasicAiEnabled(false);
                            AppSettings allAiSettings = activity.settings;
                            Intrinsics.checkNotNull(allAiSettings);
                            allAiSettings.setAllAiEnabled(true);
                            activity.getBinding().activateButton.setImageResource(R.drawable.activateactivated);
                            activity.startServiceCompat(AllAIServices.class);
                            activity.showStartDialog();
                        }
                        // Runs whenever this path completes without the toast return, including
                        // when no mode flag matched and nothing was started.
                        MediaPlayer mediaPlayer = activity.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        activity.mediaPlayer = null;
                        return;
                    }
                    // Reached only through the break above, when at least one of the eleven
                    // services is running.
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.stop_ai_service, null, false);
                    // missingId always names the view being looked up. Each successful lookup
                    // moves it to the next id, so if crossdialog and maintext are found but
                    // maintext2 is null, the exception below reports maintext2.
                    int missingId = R.id.crossdialog;
                    ImageView crossView = (ImageView) ServiceUtils.findRequiredView(dialogView, R.id.crossdialog);
                    if (crossView != null) {
                        missingId = R.id.maintext;
                        TextView mainText = (TextView) ServiceUtils.findRequiredView(dialogView, R.id.maintext);
                        if (mainText != null) {
                            missingId = R.id.maintext2;
                            TextView mainText2 = (TextView) ServiceUtils.findRequiredView(dialogView, R.id.maintext2);
                            if (mainText2 != null) {
                                missingId = R.id.startai;
                                Button startAiButton = (Button) ServiceUtils.findRequiredView(dialogView, R.id.startai);
                                if (startAiButton != null) {
                                    missingId = R.id.startbutton;
                                    Button startButton = (Button) ServiceUtils.findRequiredView(dialogView, R.id.startbutton);
                                    if (startButton != null) {
                                        missingId = R.id.topimage;
                                        ImageView topImage = (ImageView) ServiceUtils.findRequiredView(dialogView, R.id.topimage);
                                        if (topImage != null) {
                                            // The layout's root is cast to CardView, so this path
                                            // throws a ClassCastException if stop_ai_service has a
                                            // different root type.
                                            activity.stopDialogBinding = new StopDialogBinding((CardView) dialogView, crossView, mainText, mainText2, startAiButton, startButton, topImage);
                                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                                            StopDialogBinding binding = activity.stopDialogBinding;
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("stopDialogBinding");
                                                throw null;
                                            }
                                            builder.setView((CardView) binding.root);
                                            // A new dialog replaces stopAlertDialog on every click
                                            // that reaches here; cases 6 and 7 dismiss whichever
                                            // dialog is stored at the time.
                                            activity.stopAlertDialog = builder.create();
                                            // Not cancelable, so back presses and outside taps do
                                            // nothing; only the close view and confirm button
                                            // below can end it.
                                            activity.stopAlertDialog.setCancelable(false);
                                            // The close view gets a listener with code 6, which
                                            // clears modes; the confirm button gets code 7, which
                                            // the default branch handles by stopping services.
                                            StopDialogBinding currentBinding = activity.stopDialogBinding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("stopDialogBinding");
                                                throw null;
                                            }
                                            ((ImageView) currentBinding.closeView).setOnClickListener(new AiAntiTheftClickListener(activity, 6));
                                            ((Button) currentBinding.confirmButton).setOnClickListener(new AiAntiTheftClickListener(activity, 7));
                                            AlertDialog stopDialog = activity.stopAlertDialog;
                                            if (stopDialog != null) {
                                                stopDialog.show();
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("stopAlertDialog");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Thrown only when a lookup above returned null; the message uses the resource
                    // name of missingId rather than the raw number.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                }
                // Taken when the activity's flag is true, skipping both starting services and the
                // stop dialog.
                NavigationHelper.launch(activity, new InAppPurchaseActivity(), "", "finishes", LaunchMode.PURCHASE_SCREEN);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any sound still playing is released and the field nulled before settings are
                // cleared, matching the end of the start path in case 5.
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                activity.mediaPlayer = null;
                AppSettings firstClear = activity.settings;
                Intrinsics.checkNotNull(firstClear);
                // clearAllModes runs twice with stopFlag reset in between; this branch calls no
                // stopService itself, so any service still running is left to whatever
                // clearAllModes does.
                firstClear.clearAllModes();
                // stopFlag is static on ServiceUtils, so resetting it here is seen outside this
                // activity too.
                ServiceUtils.stopFlag = false;
                AppSettings secondClear = activity.settings;
                Intrinsics.checkNotNull(secondClear);
                secondClear.clearAllModes();
                AlertDialog stopDialog = activity.stopAlertDialog;
                if (stopDialog != null) {
                    stopDialog.dismiss();
                    return;
                } else {
                    // Throws if the stop dialog was never built by case 5, which happens when a
                    // listener with this code is attached elsewhere.
                    Intrinsics.throwUninitializedPropertyAccessException("stopAlertDialog");
                    throw null;
                }
            }
            // Handles code 7, the stop dialog's confirm button, and any other unlisted code. It
            // reads each feature's saved flag in turn, and for each one that is on it clears the
            // flag and stops the matching service.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppSettings myServiceCheck = activity.settings;
                Intrinsics.checkNotNull(myServiceCheck);
                if (myServiceCheck.isMyServiceActive()) {
                    AppSettings update = activity.settings;
                    Intrinsics.checkNotNull(update);
                    update.setMyServiceActive(false);
                    AppSettings modeUpdate = activity.settings;
                    Intrinsics.checkNotNull(modeUpdate);
                    modeUpdate.setMyServiceActive(false);
                    Intent stopIntent = new Intent(activity, MyServices.class);
                    stopIntent.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(stopIntent);
                }
                AppSettings whistleCheck = activity.settings;
                Intrinsics.checkNotNull(whistleCheck);
                // WhistleServices is stopped here only when its saved flag is on; a running
                // instance with the flag off is left alone by this check.
                if (whistleCheck.isWhistleActive()) {
                    AppSettings update = activity.settings;
                    Intrinsics.checkNotNull(update);
                    update.setWhistleEnabled(false);
                    activity.stopService(new Intent(activity, WhistleServices.class));
                }
                AppSettings myServiceRecheck = activity.settings;
                Intrinsics.checkNotNull(myServiceRecheck);
                if (myServiceRecheck.isMyServiceActive()) {
                    AppSettings update = activity.settings;
                    Intrinsics.checkNotNull(update);
                    update.setMyServiceActive(false);
                    activity.stopService(new Intent(activity, MyServices.class));
                }
                AppSettings motionCheck = activity.settings;
                Intrinsics.checkNotNull(motionCheck);
                if (motionCheck.isMotionActive()) {
                    AppSettings update = activity.settings;
                    Intrinsics.checkNotNull(update);
                    update.setMotionActive(false);
                    activity.stopService(new Intent(activity, MotionDetectionService.class));
                }
                AppSettings pocketCheck = activity.settings;
                Intrinsics.checkNotNull(pocketCheck);
                if (pocketCheck.isPocketActive()) {
                    AppSettings update = activity.settings;
                    Intrinsics.checkNotNull(update);
                    update.setPocketEnabled(false);
                    activity.stopService(new Intent(activity, PocketDetectionService.class));
                }
                AppSettings wirelessServiceCheck = activity.settings;
                Intrinsics.checkNotNull(wirelessServiceCheck);
                // Wi-Fi and Bluetooth share WirelessConnectivityService, so with both flags on,
                // the service is asked to stop twice in a row.
                if (wirelessServiceCheck.isWifiActive()) {
                    AppSettings update = activity.settings;
                    Intrinsics.checkNotNull(update);
                    update.setWifiActive(false);
                    activity.stopService(new Intent(activity, WirelessConnectivityService.class));
                }
                AppSettings wirelessCheck = activity.settings;
                Intrinsics.checkNotNull(wirelessCheck);
                if (wirelessCheck.isBluetoothActive()) {
                    AppSettings update = activity.settings;
                    Intrinsics.checkNotNull(update);
                    update.setBluetoothActive(false);
                    activity.stopService(new Intent(activity, WirelessConnectivityService.class));
                }
                AppSettings batteryProtectionCheck = activity.settings;
                Intrinsics.checkNotNull(batteryProtectionCheck);
                // The charger flag and the battery-level flag both lead to
                // BatteryProtectionService, so either one being on stops it.
                if (batteryProtectionCheck.isChargerEnabled()) {
                    AppSettings update = activity.settings;
                    Intrinsics.checkNotNull(update);
                    update.setChargerEnabled(false);
                    activity.stopService(new Intent(activity, BatteryProtectionService.class));
                }
                AppSettings batteryAlertCheck = activity.settings;
                Intrinsics.checkNotNull(batteryAlertCheck);
                if (batteryAlertCheck.isBatteryLevelEnabled()) {
                    AppSettings update = activity.settings;
                    Intrinsics.checkNotNull(update);
                    update.setBatteryAlarmActive(false);
                    activity.stopService(new Intent(activity, BatteryProtectionService.class));
                }
                // From here on, the checks read actual running state through ServiceUtils rather
                // than saved flags. Each running AI service is stopped through its own activity
                // method and then stopAllServices, so stopAllServices can run up to five times in
                // one click.
                if (ServiceUtils.isServiceRunning(activity, BasicAIClapService.class)) {
                    activity.stopClapService();
                    activity.stopAllServices();
                }
                if (ServiceUtils.isServiceRunning(activity, AllAIServices.class)) {
                    activity.stopServiceOf(AllAIServices.class);
                    activity.stopAllServices();
                }
                if (ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class)) {
                    activity.stopWhistleService();
                    activity.stopAllServices();
                }
                if (ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class)) {
                    activity.stopPocketService();
                    activity.stopAllServices();
                }
                if (ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class)) {
                    activity.stopBatteryService();
                    activity.stopAllServices();
                }
                // Dismissed only after every stop call above has returned; if stopAlertDialog was
                // never set, this throws after the services are already stopped.
                AlertDialog stopDialog = activity.stopAlertDialog;
                if (stopDialog != null) {
                    stopDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stopAlertDialog");
                    throw null;
                }
            }
        }
    }
}
