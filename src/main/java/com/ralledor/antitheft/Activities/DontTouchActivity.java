/*
 * Builds the screen's view binding by hand from the layout. It decides the picked detection card
 * from the saved active flags together with whether the matching service is running, and publishes
 * that choice in the ServiceUtils statics. Theme colours are applied on create and again on every
 * resume. Both stop dialogs come from one helper that differs only in listener selector and close
 * code.
 */
package com.ralledor.antitheft.Activities;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ralledor.antitheft.Services.SeparateServices.MotionDetectionService;
import com.ralledor.antitheft.Services.SeparateServices.PocketDetectionService;
import com.ralledor.findmyphone.R;

import java.util.Locale;

import ads.AdLoader;
import app.ads.AdPlacements;
import app.binding.BannerBinding;
import app.binding.NativeAdBinding;
import app.helpers.DialogHelper;
import app.listeners.DialogButtonListener;
import app.listeners.DontTouchClickListener;
import app.listeners.DontTouchControlsClickListener;
import app.settings.AppSettings;
import app.utils.ServiceUtils;
import base.BaseActivity;
import kotlin.jvm.internal.Ref;
import locale.LocalePrefs;
import pl.droidsonroids.gif.GifImageView;
import tasks.BackPressAction;

/**
 * "Don't touch my phone": the user picks motion or pocket detection, turns the alarm sound and the
 * flashlight on or off, and starts or stops the picked service with the big button. Its controls
 * are handled by DontTouchClickListener(2) and the dialog buttons by DialogButtonListener.
 */
public class DontTouchActivity extends BaseActivity {
    /**
     * Created in onCreate; it supplies the active, sound, flash and dark-mode flags read here.
     */
    public AppSettings settings;
    /**
     * Filled from the system sensor service in onCreate; null before then.
     */
    public SensorManager sensorManager;
    private NativeAdBinding binding;
    private LocalePrefs localePrefs;

    /**
     * Null until onCreate has built the binding.
     */
    public NativeAdBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflated with no parent and attachToRoot false, so the layout's root ConstraintLayout
        // itself becomes the content view below.
        View view = getLayoutInflater().inflate(R.layout.activity_dont_touch, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // Positional binding: each null fills a slot this layout lacks. Every non-null argument
        // goes through requireChild, so a layout missing any of these ids fails here with the id's
        // resource name.
        binding = new NativeAdBinding(root,
                (GifImageView) requireChild(view, R.id.activateButton),
                (ImageView) requireChild(view, R.id.backbutton),
                BannerBinding.bind(requireChild(view, R.id.banner_1)),
                BannerBinding.bindSecond(requireChild(view, R.id.banner_2)),
                null, null,
                (ImageView) requireChild(view, R.id.notification_activate_donttouch),
                null,
                (ImageView) requireChild(view, R.id.infobutton),
                (TextView) requireChild(view, R.id.toolbartext),
                null, null,
                (FrameLayout) requireChild(view, R.id.native_1),
                null, null, null,
                (ImageView) requireChild(view, R.id.flash_activate_donttouch),
                null, null, null,
                (TextView) requireChild(view, R.id.notification),
                (TextView) requireChild(view, R.id.flashtext),
                null, null);
        // These three are assigned after construction. showSelected and applyTheme read them, so
        // they must be set before either runs further down.
        binding.layoutTwo = (ConstraintLayout) requireChild(view, R.id.motionbglayout);
        binding.layoutEight = (ConstraintLayout) requireChild(view, R.id.pocketbglayout);
        binding.textTwo = (TextView) requireChild(view, R.id.taptoactivatetext);
        setContentView(binding.rootLayout);

        // Settings must exist before the checks below and before applyTheme, which all read it.
        settings = new AppSettings(this);
        localePrefs = new LocalePrefs(this);
        ServiceUtils.setLocale(this, new Locale(localePrefs.getLanguage()));
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        applyTheme();

        ServiceUtils.setBackAction(this, new BackPressAction(7, this));

        // The running service decides the picked card; with none running motion is picked and
        // stale active flags are cleared, so they block neither the switches nor a new start.
        if (settings.isMotionActive() && ServiceUtils.isServiceRunning(this, MotionDetectionService.class)) {
            // Example: motion flag true with MotionDetectionService running picks motion and shows
            // it activated. Flag true but the service stopped falls through to the else, which
            // clears both flags.
            showSelected(true, true);
        } else if (settings.isPocketActive() && ServiceUtils.isServiceRunning(this, PocketDetectionService.class)) {
            // Reached only when the motion check failed, so pocket is shown as running only when
            // motion is not both flagged and running.
            showSelected(false, true);
        } else {
            settings.setMotionActive(false);
            settings.setPocketActive(false);
            showSelected(true, false);
        }

        // Each switch mirrors its saved setting: true shows switch_on, false shows the off
        // drawable.
        binding.imageSeven.setImageResource(settings.isSoundEnabled() ? R.drawable.switch_on : R.drawable.notification_switch_off);
        binding.imageThree.setImageResource(settings.isFlashEnabled() ? R.drawable.switch_on : R.drawable.notification_switch_off);

        // The big button's listener takes the binding first and no selector. The two cards and two
        // switches share one listener class, told apart by selectors 1 to 4.
        binding.gifView.setOnClickListener(new DontTouchControlsClickListener(binding, this));
        binding.layoutTwo.setOnClickListener(new DontTouchControlsClickListener(this, binding, 1));
        binding.layoutEight.setOnClickListener(new DontTouchControlsClickListener(this, binding, 2));
        binding.imageSeven.setOnClickListener(new DontTouchControlsClickListener(this, binding, 3));
        binding.imageThree.setOnClickListener(new DontTouchControlsClickListener(this, binding, 4));
        // imageTop and iconImage use DontTouchClickListener, with selectors 0 and 1.
        binding.imageTop.setOnClickListener(new DontTouchClickListener(this, 0));
        binding.iconImage.setOnClickListener(new DontTouchClickListener(this, 1));

        // Ads load last, after every view and listener is in place.
        ServiceUtils.loadNativeAd(this, binding.frameNative, getWindow(), AdPlacements.nativeDontTouch);
        AdLoader.loadBanner(this, binding.bannerTop.bannerLayout, binding.bannerTop.bannerArea,
                binding.bannerTop.nativeContainer, AdPlacements.bannerTopDontTouch);
        AdLoader.loadBanner(this, binding.bannerBottom.bannerLayout, binding.bannerBottom.bannerArea,
                binding.bannerBottom.nativeContainer, AdPlacements.bannerBottomDontTouch);
    }

    /**
     * Searches the view tree under root for id. A null result throws at once, naming the id's
     * resource, instead of failing later on a null view.
     */
    private static View requireChild(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return child;
    }

    /** Picks the motion or the pocket card and shows whether its service runs. */
    private void showSelected(boolean motion, boolean running) {
        // Set together, so exactly one of the two statics is true.
        ServiceUtils.motionSelected = motion;
        ServiceUtils.pocketSelected = !motion;
        (motion ? binding.layoutTwo : binding.layoutEight).setBackgroundResource(R.drawable.select_bg);
        (motion ? binding.layoutEight : binding.layoutTwo).setBackgroundResource(R.drawable.unselect_bg);
        // running true shows the activated image and text; false shows the start image and the
        // tap-to-activate text.
        binding.gifView.setImageResource(running ? R.drawable.activateactivated : R.drawable.start_service_btn);
        binding.textTwo.setText(getResources().getString(running ? R.string.activated : R.string.taptoactivate));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A theme change made on another screen shows when the user comes back.
        applyTheme();
    }

    @Override
    protected void onDestroy() {
        // The sensor claims of the last start attempt belong to this visit of the screen.
        ServiceUtils.motionSensorEnabled = false;
        ServiceUtils.pocketSensorEnabled = false;
        super.onDestroy();
    }

    /**
     * Dark mode gives a black background with white icons and labels; otherwise a white background
     * with black ones.
     */
    private void applyTheme() {
        boolean dark = settings.isDarkMode();
        int text = getResources().getColor(dark ? R.color.white : R.color.black);
        binding.rootLayout.setBackgroundColor(getResources().getColor(dark ? R.color.black : R.color.white));
        for (ImageView icon : new ImageView[]{binding.iconImage, binding.imageTop}) {
            // SRC_IN paints the icon's opaque pixels in the filter colour while keeping their
            // alpha, so only the colour changes.
            icon.getDrawable().setColorFilter(new PorterDuffColorFilter(dark ? Color.WHITE : Color.BLACK, PorterDuff.Mode.SRC_IN));
            icon.setImageDrawable(icon.getDrawable());
        }
        for (TextView label : new TextView[]{binding.textTitle, binding.textTwo, binding.textTooth, binding.textBodyTwo}) {
            label.setTextColor(text);
        }
    }

    /** Asks to stop motion detection (DialogButtonListener 1). */
    public void showStopMotionDialog() {
        showStopDialog(1, 17);
    }

    /** Asks to stop pocket detection (DialogButtonListener 2). */
    public void showStopPocketDialog() {
        showStopDialog(2, 18);
    }

    /**
     * Shared body of both stop dialogs. selector goes to the stop button's DialogButtonListener,
     * and closeCode goes to DialogHelper for the cross.
     */
    private void showStopDialog(int selector, int closeCode) {
        // The dialog reaches both listeners inside this holder.
        Ref.ObjectRef<Dialog> holder = new Ref.ObjectRef<>();
        View view = LayoutInflater.from(this).inflate(R.layout.services_stop, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
        builder.setView(view);
        // The dialog is created and shown before the listeners are attached, so holder.element is
        // already set when they receive it.
        holder.element = builder.create();
        holder.element.show();
        // Only the stop button and the cross close it.
        holder.element.setCancelable(false);
        view.findViewById(R.id.startbutton).setOnClickListener(new DialogButtonListener(this, holder, selector));
        DialogHelper.setClickAction(closeCode, holder, view.findViewById(R.id.crossdialog));
    }
}
