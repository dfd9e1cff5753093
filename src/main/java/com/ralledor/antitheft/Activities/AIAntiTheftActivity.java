/*
 * Runs the anti-theft settings screen: it shows the alert switches, persists their states through
 * AppSettings, and starts or stops the clap, pocket, battery, whistle and combined alert services.
 * onCreate builds the view, applies locale and theme, loads ads, and, unless
 * ServiceUtils.skipSetup is set, calls setupControls. setupControls registers a screen-off
 * receiver, resets every switch through setupDefaultControls, and may then switch to alarm mode
 * through showAlarmMode. The stop helpers keep three things in step for one service: the switch
 * image, the enabled flag and the active flag written by setAlertEnabled. onDestroy releases the
 * media player and the last registered receiver.
 */
package com.ralledor.antitheft.Activities;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import app.binding.AiAntiTheftBinding;

import kotlin.jvm.internal.Ref;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import kotlinx.coroutines.CoroutineScopeKt;

import com.ralledor.antitheft.Services.AllAIServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;
import com.ralledor.findmyphone.R;

import base.CallbackReceiver;
import base.BaseActivity;

import ads.AdLoader;

import app.ads.AdPlacements;

import app.utils.ServiceUtils;

import java.util.Locale;


import kotlinx.coroutines.Dispatchers;
import settings.ActivityIntroductionBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import pl.droidsonroids.gif.GifImageView;

import locale.LocalePrefs;

import app.listeners.AiAntiTheftClickListener;
import app.listeners.ToneSelectListener;
import app.listeners.SettingToggleClickListener;
import app.listeners.ModeSwitchListener;
import app.listeners.AiAntiTheftCallback;
import app.listeners.DurationSeekListener;
import app.listeners.AntiTheftSetupBlock;

import settings.AlertType;
import app.settings.AppSettings;

import app.helpers.DialogHelper;



import databinding.StopDialogBinding;

public final class AIAntiTheftActivity extends BaseActivity {

    public AppSettings settings;
    public AlertDialog dialog;
    public StopDialogBinding stopDialogBinding;
    public AlertDialog stopAlertDialog;
    public boolean flag;

    public AiAntiTheftBinding binding;
    public MediaPlayer mediaPlayer;
    /** The screen-off receiver setupControls registered last; unregistered on the next call and in onDestroy. */
    public BroadcastReceiver screenOffReceiver;
    /**
     * When true, the next setupControls call applies showAlarmMode over the defaults;
     * showAlarmMode sets it back to false.
     */
    public boolean aiMode;

    /**
     * Set to true by showAlarmMode and to false by setupDefaultControls, so it tells which of the
     * two control layouts was applied last.
     */
    public boolean isDisabled;

    /**
     * Durations in minutes, paired by index with timeLabels: index 3 is 360 minutes, labelled "6
     * hours", and the last entry uses Integer.MAX_VALUE for "Infinity". Both arrays must keep the
     * same length and order.
     */
    public final Integer[] timeValues = new Integer[]{10, 30, 60, 360, 720, 1080, 1440, Integer.MAX_VALUE};
    public final String[] timeLabels = new String[]{"10 min", "30 min", "1 hour", "6 hours",
            "12 hours", "18 hours", "24 hours", "Infinity"};
    public boolean basicMode;
    public LocalePrefs ringtonePrefs;
    public ActivityIntroductionBinding settingsManager;

    public LocalePrefs localePrefs;

    public void setAlarmSound(int rawResId) {
        Uri alarmUri = Uri.parse("android.resource://" + getPackageName() + "/" + rawResId);
        ringtonePrefs.setRingtone(alarmUri);
    }

    /**
     * SRC_IN keeps the back icon's shape and replaces its colour with white, so the icon stays
     * visible on the black background.
     */
    public void applyDarkTheme() {
        AiAntiTheftBinding binding = getBinding();

        int black = getResources().getColor(R.color.black);
        binding.rootLayout.setBackgroundColor(black);

        ImageView backButton = binding.backButton;
        Drawable backIcon = backButton.getDrawable();

        backIcon.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        backButton.setImageDrawable(backIcon);

        int white = getResources().getColor(R.color.white);
        binding.toolbarTitle.setTextColor(white);
    }

    /**
     * Mirrors applyDarkTheme with the colours swapped. onCreate and onResume both pick one of the
     * two from settings.isDarkMode().
     */
    public void applyLightTheme() {
        AiAntiTheftBinding binding = getBinding();

        int white = getResources().getColor(R.color.white);
        binding.rootLayout.setBackgroundColor(white);

        ImageView backButton = binding.backButton;
        Drawable backIcon = backButton.getDrawable();

        backIcon.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        backButton.setImageDrawable(backIcon);

        int black = getResources().getColor(R.color.black);
        binding.toolbarTitle.setTextColor(black);
    }

    /**
     * From API 26 on, the service is started as a foreground service. The platform then expects
     * that service to call startForeground soon after it starts.
     */
    public void startServiceCompat(Class<?> serviceClass) {
        Intent intent = new Intent(this, serviceClass);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Clears all four enabled flags and resets settings, but clears only the clap active flag
     * directly. The other active flags are cleared through restoreServiceStates, and only for
     * services found running. AllAIServices is stopped again at the end whether or not it was
     * running.
     */
    public void stopAllServices() {
        ImageView activateButton = getBinding().activateButton;
        activateButton.setImageResource(R.drawable.start_service_btn);

        settings.setClapEnabled(false);

        settings.setWhistleEnabled(false);

        settings.setPocketEnabled(false);

        settings.setBatteryEnabled(false);

        settings.resetAll();

        setAlertEnabled(AlertType.CLAP, false);
        restoreServiceStates();
        stopServiceOf(AllAIServices.class);
    }

    /**
     * Checks each service with ServiceUtils.isServiceRunning and stops only those found running.
     * Each stop helper also turns its switch off and clears both of that service's flags.
     */
    public void restoreServiceStates() {
        getBinding().activateButton.setImageResource(R.drawable.start_service_btn);

        if (ServiceUtils.isServiceRunning(this, AllAIServices.class)) {
            stopServiceOf(AllAIServices.class);
        }
        if (ServiceUtils.isServiceRunning(this, BasicAIClapService.class)) {
            stopClapService();
        }
        if (ServiceUtils.isServiceRunning(this, BasicAIPocketModeServices.class)) {
            stopPocketService();
        }
        if (ServiceUtils.isServiceRunning(this, BasicAIBatteryDetectionService.class)) {
            stopBatteryService();
        }
        if (ServiceUtils.isServiceRunning(this, BasicAIWhistleAlertService.class)) {
            stopWhistleService();
        }
    }

    /**
     * The binding check is needed because getBinding throws when binding is still null, for
     * example if these helpers run before onCreate has inflated the layout.
     */
    public void stopBatteryService() {
        if (binding != null) {
            getBinding().aiBasicBatteryMode.setImageResource(R.drawable.switch_off);
        }
        settings.setBatteryEnabled(false);

        setAlertEnabled(AlertType.BATTERY, false);
        stopServiceOf(BasicAIBatteryDetectionService.class);

    }

    public void stopClapService() {
        if (binding != null) {
            getBinding().aiBasicClapMode.setImageResource(R.drawable.switch_off);
        }
        settings.setClapEnabled(false);

        setAlertEnabled(AlertType.CLAP, false);
        stopServiceOf(BasicAIClapService.class);
    }

    public void stopPocketService() {
        if (binding != null) {
            getBinding().aiBasicPocketMode.setImageResource(R.drawable.switch_off);
        }
        settings.setPocketEnabled(false);

        setAlertEnabled(AlertType.POCKET, false);
        stopServiceOf(BasicAIPocketModeServices.class);
    }

    /**
     * Stops the service by class through an explicit Intent. Every stop helper above ends with
     * this call.
     */
    public void stopServiceOf(Class<?> serviceClass) {
        Intent intent = new Intent(this, serviceClass);
        stopService(intent);
    }

    public void stopWhistleService() {
        if (binding != null) {
            getBinding().aiBasicWhistleAlert.setImageResource(R.drawable.switch_off);
        }
        settings.setWhistleEnabled(false);

        setAlertEnabled(AlertType.WHISTLE, false);
        stopServiceOf(BasicAIWhistleAlertService.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        try {
            binding = AiAntiTheftBinding.inflate(getLayoutInflater());
            setContentView(getBinding().rootLayout);
            settings = new AppSettings(this);
            localePrefs = new LocalePrefs(this);
            // The first getLanguage result is not used; the second call gives the code for the
            // Locale.
            localePrefs.getLanguage();
            String localeCode = localePrefs.getLanguage();
            Locale locale = new Locale(localeCode);
            // A second LocalePrefs instance is kept for ringtones; setAlarmSound writes through
            // it.
            ringtonePrefs = new LocalePrefs(this);

            ServiceUtils.setLocale(this, locale);

            boolean darkModeEnabled = settings.isDarkMode();

            if (darkModeEnabled) {
                applyDarkTheme();
            } else {
                applyLightTheme();
            }

            getBinding().infoButton.setOnClickListener(new AiAntiTheftClickListener(this, 0));

            // The three native slots and the two banners each get their own AdPlacements key. The
            // checkNotNull calls throw if a binding view or the window is null, and the catch
            // below then ends the rest of the setup.
            FrameLayout nativeLayout1 = getBinding().native1;
            Intrinsics.checkNotNullExpressionValue(nativeLayout1, "native1");
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            ServiceUtils.loadNativeAd(this, nativeLayout1, window, AdPlacements.nativeAiAntiTheft1);

            FrameLayout nativeLayout2 = getBinding().native2;
            Intrinsics.checkNotNullExpressionValue(nativeLayout2, "native2");
            Window window2 = getWindow();
            Intrinsics.checkNotNullExpressionValue(window2, "getWindow(...)");
            ServiceUtils.loadNativeAd(this, nativeLayout2, window2, AdPlacements.nativeAiAntiTheft2);

            FrameLayout nativeLayout3 = getBinding().native3;
            Intrinsics.checkNotNullExpressionValue(nativeLayout3, "native3");
            Window window3 = getWindow();
            Intrinsics.checkNotNullExpressionValue(window3, "getWindow(...)");
            ServiceUtils.loadNativeAd(this, nativeLayout3, window3, AdPlacements.nativeAiAntiTheft3);

            RelativeLayout bannerLayout = getBinding().banner1.bannerLayout;
            Intrinsics.checkNotNullExpressionValue(bannerLayout, "bannerLayout");

            LinearLayout bannerArea = getBinding().banner1.bannerArea;
            Intrinsics.checkNotNullExpressionValue(bannerArea, "bannerArea");

            FrameLayout nativeContainer = getBinding().banner1.nativeContainer;
            Intrinsics.checkNotNullExpressionValue(nativeContainer, "nativeContainer");
            AdLoader.loadBanner(this, bannerLayout, bannerArea, nativeContainer, AdPlacements.bannerTopAiAntiTheft);


            RelativeLayout bannerLayout2 = getBinding().banner2.bannerLayout;
            Intrinsics.checkNotNullExpressionValue(bannerLayout2, "bannerLayout2");

            LinearLayout bannerArea2 = getBinding().banner2.bannerArea;
            Intrinsics.checkNotNullExpressionValue(bannerArea2, "bannerArea2");

            FrameLayout nativeContainer2 = getBinding().banner2.nativeContainer;
            Intrinsics.checkNotNullExpressionValue(nativeContainer2, "nativeContainer2");
            AdLoader.loadBanner(this, bannerLayout2, bannerArea2, nativeContainer2, AdPlacements.bannerBottomAiAntiTheft);
            // Registers AiAntiTheftCallback variant 1 through ServiceUtils.addCallback.
            ServiceUtils.addCallback(this, new AiAntiTheftCallback(this , 1));

            getBinding().backButton.setOnClickListener(new AiAntiTheftClickListener(this, 1));

            // A view keeps only one click listener, so the back button ends up with variant 2 and
            // the variant 1 listener set just above is replaced.
            getBinding().backButton.setOnClickListener(new AiAntiTheftClickListener(this, 2));

            boolean clapRunning = ServiceUtils.isServiceRunning(this, BasicAIClapService.class);

            GifImageView activateButton = getBinding().activateButton;
            // The button shows the activated image if any one of the five services is running, so
            // it matches services left running from a previous visit to this screen.
            if (clapRunning || ServiceUtils.isServiceRunning(this, BasicAIBatteryDetectionService.class) ||
                    ServiceUtils.isServiceRunning(this, BasicAIPocketModeServices.class) ||
                    ServiceUtils.isServiceRunning(this, BasicAIWhistleAlertService.class) ||
                    ServiceUtils.isServiceRunning(this, AllAIServices.class)
            ) {
                activateButton.setImageResource(R.drawable.activateactivated);
            } else {
                activateButton.setImageResource(R.drawable.start_service_btn);
                activateButton.setImageResource(R.drawable.start_service_btn);
            }
            // Setup runs only when ServiceUtils.skipSetup is false. aiMode is cleared first, so
            // setupControls here takes the default path and never enters alarm mode.
            if (!ServiceUtils.skipSetup) {
                aiMode = false;
                getBinding().basicButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                AntiTheftSetupBlock coroutine = new AntiTheftSetupBlock(this, null);
                // The coroutine is launched on the IO dispatcher.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                basicMode = true;
                setupControls(false);
            }

            // The basic and AI buttons are wired whether or not setup ran; the listener variant (3
            // or 4) selects the action.
            getBinding().basicButton.setOnClickListener(new AiAntiTheftClickListener(this, 3));

            getBinding().aiButton.setOnClickListener(new AiAntiTheftClickListener(this, 4));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showStartDialog() {
        // The dialog is held in a Ref.ObjectRef so that DialogHelper can reach and dismiss it from
        // the cross button's click action.
        Ref.ObjectRef<Dialog> dialogHolder = new Ref.ObjectRef<>();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.services_start, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
        builder.setView(dialogView);

        Dialog dialog = builder.create();
        dialogHolder.element = dialog;

        dialogHolder.element.show();
        // Cancelling is turned off, so back presses and outside touches do not close the dialog;
        // the cross button (action 1) is the way out.
        dialogHolder.element.setCancelable(false);

        ImageView crossdialog = dialogView.findViewById(R.id.crossdialog);
        DialogHelper.setClickAction(1, dialogHolder, crossdialog);
        dialogHolder.element.show();
    }

    /**
     * Switches every service on at once: the four switch images, the four enabled flags and the
     * flash, vibration, sound and notification flags are set, while the basic per-mode flags are
     * cleared. Toggle listeners 6 to 9 replace the basic ones (2 to 5) that setupDefaultControls
     * set on the same views.
     */
    public void showAlarmMode() {
        isDisabled = true;
        Drawable alarmSeekbar = ContextCompat.getDrawable(this, R.drawable.premiumtimeviews);
        getBinding().tickSeekBar.setProgressDrawable(alarmSeekbar);

        AiAntiTheftBinding binding = getBinding();

        settings.setBasicClapMode(false);

        settings.setBasicPocketMode(false);

        settings.setBasicWhistleMode(false);

        settings.setBasicBatteryMode(false);
        binding.aiBasicBatteryMode.setImageResource(R.drawable.switch_on);
        binding.aiBasicClapMode.setImageResource(R.drawable.switch_on);
        binding.aiBasicPocketMode.setImageResource(R.drawable.switch_on);
        binding.aiBasicWhistleAlert.setImageResource(R.drawable.switch_on);
        settings.setClapEnabled(true);
        settings.setPocketEnabled(true);
        settings.setBatteryEnabled(true);
        settings.setWhistleEnabled(true);

        settings.setFlashEnabled(true);
        settings.setVibrationEnabledFlag(true);
        settings.setSoundEnabledFlag(true);
        settings.setNotificationEnabled(true);


        binding.aiBasicClapMode.setOnClickListener(new SettingToggleClickListener(this, binding, 6));

        binding.aiBasicPocketMode.setOnClickListener(new SettingToggleClickListener(this, binding, 7));

        binding.aiBasicBatteryMode.setOnClickListener(new SettingToggleClickListener(this, binding, 8));

        binding.aiBasicWhistleAlert.setOnClickListener(new SettingToggleClickListener(this, binding, 9));

        // Clearing aiMode means a later setupControls call stays in the default layout unless
        // aiMode is set again.
        aiMode = false;
    }

    /**
     * setupDefaultControls runs first, so when aiMode is set, showAlarmMode overrides those defaults
     * rather than the other way round.
     */
    public void setupControls(boolean allOn) {
        // The old receiver is unregistered before the new one is registered, so repeated calls
        // keep exactly one screen-off receiver, which onDestroy can then release.
        BroadcastReceiver receiver = new CallbackReceiver(new AiAntiTheftCallback(this, 0));
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
        }
        screenOffReceiver = receiver;
        registerReceiver(receiver, filter);
        setupDefaultControls();

        // The alarm seekbar drawable is applied again here after showAlarmMode, which already set
        // the same drawable.
        if (aiMode) {
            showAlarmMode();
            Drawable alarmSeekbar = ContextCompat.getDrawable(this, R.drawable.premiumtimeviews);
            getBinding().tickSeekBar.setProgressDrawable(alarmSeekbar);

        }

        AiAntiTheftBinding binding = getBinding();


        SwitchCompat switch1 = binding.switch1;
        // setChecked runs before the listener is attached, so the initial state does not reach
        // ModeSwitchListener.
        switch1.setChecked(allOn);
        switch1.setOnCheckedChangeListener(new ModeSwitchListener(this, binding));

        AiAntiTheftClickListener activateListener = new AiAntiTheftClickListener(this, 5);
        binding.activateButton.setOnClickListener(activateListener);

        // The notification switch image follows settings.isAlertEnabled(), and the flashOn image
        // follows settings.isSoundOn(). Their listeners (variants 1 and 0) handle later taps.
        if (settings.isAlertEnabled()) {
            getBinding().settingNotification.setImageResource(R.drawable.switch_on);
        } else {
            getBinding().settingNotification.setImageResource(R.drawable.notification_switch_off);
        }

        if (settings.isSoundOn()) {
            getBinding().flashOn.setImageResource(R.drawable.switch_on);
        } else {
            getBinding().flashOn.setImageResource(R.drawable.notification_switch_off);
        }

        SettingToggleClickListener notificationListener = new SettingToggleClickListener(this, binding, 1);
        binding.settingNotification.setOnClickListener(notificationListener);

        SettingToggleClickListener soundListener = new SettingToggleClickListener(this, binding, 0);
        binding.flashOn.setOnClickListener(soundListener);


        getBinding().toneGroup.setVisibility(View.VISIBLE);
        // The tone choice is stored under "selectedRadioButtonIds" in the "AlarmPrefss"
        // preferences, with R.id.Tone_1 as the default when nothing is saved yet.
        SharedPreferences sharedPreferences = getSharedPreferences("AlarmPrefss", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int savedButtonId = sharedPreferences.getInt("selectedRadioButtonIds", R.id.Tone_1);
        // The saved button is checked before the change listener is attached, so restoring the
        // choice does not write it back through the editor.
        getBinding().toneGroup.check(savedButtonId); // Restore the saved selection

        // ToneSelectListener receives the editor, so it can save the new selection when the user
        // picks a tone.
        ToneSelectListener toneListener = new ToneSelectListener(editor , this);
        getBinding().toneGroup.setOnCheckedChangeListener(toneListener);

        // DurationSeekListener handles changes of the duration seekbar.
        DurationSeekListener durationListener = new DurationSeekListener(this);
        getBinding().tickSeekBar.setOnSeekBarChangeListener(durationListener);

    }

    /**
     * Resets to the basic layout: clap on and pocket, whistle and battery off, in both the images
     * and the basic mode flags. Flash, vibration, sound and notification flags are turned off.
     * Toggle listeners 2 to 5 go on the four switches.
     */
    public void setupDefaultControls() {
        isDisabled = false;
        AiAntiTheftBinding binding = getBinding();
        Drawable defaultSeeker = ContextCompat.getDrawable(this, R.drawable.seekbartimeview);
        getBinding().tickSeekBar.setProgressDrawable(defaultSeeker);


        settings.setFlashEnabled(false);

        settings.setVibrationEnabledFlag(false);
        settings.setSoundEnabledFlag(false);

        settings.setNotificationEnabled(false);

        binding.aiBasicClapMode.setImageResource(R.drawable.switch_on);
        settings.setBasicClapMode(true);

        binding.aiBasicPocketMode.setImageResource(R.drawable.switch_off);
        settings.setBasicPocketMode(false);

        binding.aiBasicWhistleAlert.setImageResource(R.drawable.switch_off);
        settings.setBasicWhistleMode(false);

        binding.aiBasicBatteryMode.setImageResource(R.drawable.switch_off);
        settings.setBasicBatteryMode(false);

        binding.aiBasicClapMode.setOnClickListener(new SettingToggleClickListener(this, binding, 2));

        binding.aiBasicPocketMode.setOnClickListener(new SettingToggleClickListener(this, binding, 3));

        binding.aiBasicBatteryMode.setOnClickListener(new SettingToggleClickListener(this, binding, 4));

        binding.aiBasicWhistleAlert.setOnClickListener(new SettingToggleClickListener(this, binding, 5));

    }

    /**
     * Returns the inflated binding, or throws UninitializedPropertyAccessException while binding
     * is null; the trailing return null is never reached.
     */
    public AiAntiTheftBinding getBinding() {
        AiAntiTheftBinding instance = binding;
        if (instance != null) {
            return instance;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Maps by AlertType ordinal: 0 clap, 1 pocket, 2 battery, 3 whistle. Any other ordinal is
     * ignored. Reordering the enum constants would change which flag each type writes, e.g.
     * AlertType.POCKET must stay at ordinal 1.
     */
    public void setAlertEnabled(AlertType type, boolean enabled) {
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            settings.setBasicAiClapActive(enabled);
        } else if (ordinal == 1) {
            settings.setBasicAiPocketActive(enabled);
        } else if (ordinal == 2) {
            settings.setBasicAiBatteryActive(enabled);
        } else {
            if (ordinal != 3) {
                return;
            }
            settings.setBasicAiWhistleActive(enabled);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The player is released and the field cleared, so the native player's resources are freed
        // and the field no longer points to a released object.
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }
        this.mediaPlayer = null;
        // The receiver is null if setupControls never ran, for example when skipSetup was set or
        // onCreate failed first, and then nothing is unregistered.
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme is applied again on each resume, so a dark-mode change made on another screen
        // shows when the user returns here.
        boolean darkModeEnabled = settings.isDarkMode();

        if (darkModeEnabled) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

}
