/*
 * Builds a settings screen with an activate button, notification and flashlight switches, themed
 * text and three ad slots. onCreate inflates the layout and looks up each required view by ID,
 * failing with the missing view's resource name. It stores the views in a PanelBinding that every
 * other method reads through getBinding. After that, onCreate creates the settings and locale
 * helpers, applies the theme, attaches click listeners, draws the switches from stored preferences
 * and starts the ad loads. The binding must be assigned before any helper runs, and settings must
 * be set before refreshToggles or onResume runs.
 */
package com.ralledor.antitheft.Activities.ClapsandWhistle;

import androidx.viewbinding.ViewBindings;
import app.binding.BannerBinding;
import app.binding.PanelBinding;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.selvora.ClapHelpClickListener;
import app.selvora.ClapsServiceClickListener;

import base.BaseActivity;

import ads.AdLoader;

import app.ads.AdPlacements;

import app.utils.ServiceUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import pl.droidsonroids.gif.GifImageView;

import locale.LocalePrefs;

import tasks.BackPressAction;

import app.settings.AppSettings;

/**
 * Every method except onCreate assumes onCreate has already assigned binding and settings. None of
 * them creates these objects itself.
 */
public final class SelvoRaActivity extends BaseActivity {

    /**
     * Stays null until onCreate has found every required view. Read it through getBinding so that
     * an early access fails with a named error instead of a plain null dereference.
     */
    public PanelBinding binding;

    /**
     * Assigned as the first step of onCreate's try block. refreshToggles reads its prefs and
     * isMyServiceActive, and onResume reads isDarkMode.
     */
    public AppSettings settings;
    /**
     * Only used in onCreate to pick the Locale passed to ServiceUtils.setLocale.
     */
    public LocalePrefs localePrefs;

    /**
     * Returns the binding once onCreate has assigned it. Before that, the Kotlin Intrinsics helper
     * throws an UninitializedPropertyAccessException naming the property "binding".
     */
    public final PanelBinding getBinding() {
        PanelBinding panelBinding = binding;
        if (panelBinding != null) {
            return panelBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached. Java can't tell that the Intrinsics call always throws, and every path
        // has to return or throw.
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. The root it returns becomes the content view
        // once binding succeeds.
        View view = getLayoutInflater().inflate(com.ralledor.findmyphone.R.layout.activity_clasp_detection, null, false);
        // Holds the resource ID of the lookup in progress. When a lookup returns null, the break
        // leaves id pointing at the missing view, and the message after the block reports that
        // view.
        int id;
        // Binds the layout's views; a missing one aborts with its resource name.
        missingId: {
            id = com.ralledor.findmyphone.R.id.activateButton;
            GifImageView activateButton = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.activateButton);
            if (activateButton == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.backbutton;
            ImageView backButton = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.backbutton);
            if (backButton == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.banner_1;
            View bannerView1 = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.banner_1);
            if (bannerView1 == null) {
                break missingId;
            }
            // The two included banner layouts use different BannerBinding factories. Their
            // bannerLayout, bannerArea and nativeContainer fields feed the two banner loads at the
            // end of onCreate.
            BannerBinding banner1 = BannerBinding.bind(bannerView1);
            id = com.ralledor.findmyphone.R.id.banner_2;
            View bannerView2 = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.banner_2);
            if (bannerView2 == null) {
                break missingId;
            }
            BannerBinding banner2 = BannerBinding.bindSecond(bannerView2);
            id = com.ralledor.findmyphone.R.id.clapdetectiontoptext;
            TextView clapDetectionTopText = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.clapdetectiontoptext);
            if (clapDetectionTopText == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.flash_activate_for_clap;
            ImageView flashActivateForClap = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.flash_activate_for_clap);
            if (flashActivateForClap == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.flash_layout;
            ConstraintLayout flashLayout = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.flash_layout);
            if (flashLayout == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.flashicon;
            // Only the presence of this view is checked, and no reference is kept or passed to
            // PanelBinding. The textvoiceicon and toolbar lookups below work the same way.
            if ((ImageView) ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.flashicon) == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.flashtext;
            TextView flashText = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.flashtext);
            if (flashText == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.infobutton;
            ImageView infoButton = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.infobutton);
            if (infoButton == null) {
                break missingId;
            }
            // The root view is cast directly. A root of another type throws ClassCastException
            // here, not the missing-view error. The cast sits between lookups, so an earlier
            // missing view is reported first.
            ConstraintLayout mainLayout = (ConstraintLayout) view;
            id = com.ralledor.findmyphone.R.id.native_1;
            FrameLayout nativeFrame = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.native_1);
            if (nativeFrame == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.notification;
            TextView notificationText = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.notification);
            if (notificationText == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.notification_activate_for_clap;
            ImageView notificationActivateForClap = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.notification_activate_for_clap);
            if (notificationActivateForClap == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.notification_layout;
            ConstraintLayout notificationLayout = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.notification_layout);
            if (notificationLayout == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.notificationicon;
            ImageView notificationIcon = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.notificationicon);
            if (notificationIcon == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.soundslayout;
            ConstraintLayout soundsLayout = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.soundslayout);
            if (soundsLayout == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.taptoactivatetext;
            TextView tapToActivateText = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.taptoactivatetext);
            if (tapToActivateText == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.texttovoicetext;
            TextView textToVoiceText = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.texttovoicetext);
            if (textToVoiceText == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.texttovoicetextdesc;
            TextView textToVoiceTextDesc = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.texttovoicetextdesc);
            if (textToVoiceTextDesc == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.textvoiceicon;
            if ((ImageView) ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.textvoiceicon) == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.toolbar;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.toolbar) == null) {
                break missingId;
            }
            id = com.ralledor.findmyphone.R.id.toolbartext;
            TextView toolbarText = ViewBindings.findChildViewById(view, com.ralledor.findmyphone.R.id.toolbartext);
            if (toolbarText == null) {
                break missingId;
            }
            // The arguments are matched to the constructor by position, so the lookups above and
            // this list must change together. mainLayout is passed twice: first as the root, and
            // again in eleventh position among the child views.
            binding = new PanelBinding(mainLayout, activateButton, backButton, banner1, banner2,
                    clapDetectionTopText, flashActivateForClap, flashLayout, flashText, infoButton,
                    mainLayout, nativeFrame, notificationText, notificationActivateForClap,
                    notificationLayout, notificationIcon, soundsLayout, tapToActivateText,
                    textToVoiceText, textToVoiceTextDesc, toolbarText);
            // binding was assigned on the line above, so from here on getBinding returns instead
            // of throwing.
            setContentView(getBinding().rootView);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            try {

                // Any exception from here on is only printed, and every later step is skipped. If
                // AppSettings fails, settings stays null, and onResume and refreshToggles then
                // throw.
                this.settings = new AppSettings(this);
                this.localePrefs = new LocalePrefs(this);
                // The returned language is discarded. The next line reads it again to build the
                // Locale.
                this.localePrefs.getLanguage();
                ServiceUtils.setLocale(this, new Locale(this.localePrefs.getLanguage()));
                // The theme follows isDarkMode: dark when set, light otherwise. onResume
                // repeats this check.
                if (settings.isDarkMode()) {
                    applyDarkTheme();
                } else {
                    applyLightTheme();
                }
                // Registers back-press handling through ServiceUtils. The activity itself is
                // passed along as the second argument.
                ServiceUtils.setBackAction(this, new BackPressAction(5, this));
                // Listeners are attached before refreshToggles draws the initial images. Both must
                // run after settings is assigned, because the listeners and refreshToggles all use
                // this activity's state.
                setupClickListeners();
                refreshToggles();
                // Each checkNotNullExpressionValue throws if its value is null. Inside this try
                // block, that only prints the stack trace and skips the remaining ad loads.
                FrameLayout native1 = getBinding().native1;
                Intrinsics.checkNotNullExpressionValue(native1, "native1");
                Window window = getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                ServiceUtils.loadNativeAd(this, native1, window, AdPlacements.nativeSelvoRa);
                RelativeLayout bannerLayout = getBinding().banner1.bannerLayout;
                Intrinsics.checkNotNullExpressionValue(bannerLayout, "bannerLayout");
                LinearLayout bannerArea = getBinding().banner1.bannerArea;
                Intrinsics.checkNotNullExpressionValue(bannerArea, "bannerArea");
                FrameLayout nativeContainer = getBinding().banner1.nativeContainer;
                Intrinsics.checkNotNullExpressionValue(nativeContainer, "nativeContainer");
                // The first included banner loads the top placement. The second banner below loads
                // the bottom placement with the same kind of arguments.
                AdLoader.loadBanner(this, bannerLayout, bannerArea, nativeContainer, AdPlacements.bannerTopSelvoRa);
                RelativeLayout bannerLayout2 = getBinding().banner2.bannerLayout;
                Intrinsics.checkNotNullExpressionValue(bannerLayout2, "bannerLayout2");
                LinearLayout bannerArea2 = getBinding().banner2.bannerArea;
                Intrinsics.checkNotNullExpressionValue(bannerArea2, "bannerArea2");
                FrameLayout nativeContainer2 = getBinding().banner2.nativeContainer;
                Intrinsics.checkNotNullExpressionValue(nativeContainer2, "nativeContainer2");
                AdLoader.loadBanner(this, bannerLayout2, bannerArea2, nativeContainer2, AdPlacements.bannerBottomSelvoRa);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A successful bind leaves here, so the failure message below runs only after a break.
            return;
        }
        // getResourceName returns the full package:type/name form, for example ending in
        // id/backbutton when that lookup failed.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Redraws the activate button and the two switches from stored settings. settings must
     * be set, which onCreate does, or this throws.
     */
    public final void refreshToggles() {
        // The activate image is set twice. The isMyServiceActive check below always overwrites
        // what this checkclap branch chose, so the image that stays on screen follows
        // isMyServiceActive alone.
        if (!settings.prefs.getBoolean("checkclap", false)) {
            ((GifImageView) getBinding().activateButton).setImageResource(com.ralledor.findmyphone.R.drawable.start_service_btn);
        } else {
            ((GifImageView) getBinding().activateButton).setImageResource(com.ralledor.findmyphone.R.drawable.activateactivated);
        }
        if (settings.isMyServiceActive()) {
            ((GifImageView) getBinding().activateButton).setImageResource(com.ralledor.findmyphone.R.drawable.activateactivated);
        } else {
            ((GifImageView) getBinding().activateButton).setImageResource(com.ralledor.findmyphone.R.drawable.start_service_btn);
        }
        // The default of true means a fresh install with no stored key shows the notification
        // switch as on. CLAP_FLASHLIGHT below defaults to false, so its switch starts off.
        if (settings.prefs.getBoolean("CLAP_NOTIFICATION", true)) {
            getBinding().notificationActivateForClap.setImageResource(com.ralledor.findmyphone.R.drawable.switch_on);
        } else {
            getBinding().notificationActivateForClap.setImageResource(com.ralledor.findmyphone.R.drawable.notification_switch_off);
        }
        if (settings.prefs.getBoolean("CLAP_FLASHLIGHT", false)) {
            ((ImageView) getBinding().flashActivateForClap).setImageResource(com.ralledor.findmyphone.R.drawable.switch_on);
        } else {
            ((ImageView) getBinding().flashActivateForClap).setImageResource(com.ralledor.findmyphone.R.drawable.notification_switch_off);
        }
    }

    /**
     * Attaches one listener to each of the five tappable views. The info and back buttons share
     * ClapHelpClickListener, set apart only by the int passed in (0 or 1). The activate button and
     * both switches use ClapsServiceClickListener, which also receives the binding.
     */
    public final void setupClickListeners() {
        PanelBinding binding = getBinding();
        ((ImageView) binding.infobutton).setOnClickListener(new ClapHelpClickListener(this, 0));
        ClapHelpClickListener backListener = new ClapHelpClickListener(this, 1);
        binding.backbutton.setOnClickListener(backListener);
        ((GifImageView) binding.activateButton).setOnClickListener(new ClapsServiceClickListener(binding, this));
        ClapsServiceClickListener notificationListener = new ClapsServiceClickListener(this, binding, 1);
        binding.notificationActivateForClap.setOnClickListener(notificationListener);
        ((ImageView) binding.flashActivateForClap).setOnClickListener(new ClapsServiceClickListener(this, binding, 2));
    }

    /**
     * Sets the dark look: white icons and text on a black background. The back and info icons are
     * tinted with SRC_IN, which keeps each icon's shape and replaces its colours with white.
     * textToVoiceTextDesc, notificationIcon and the switch images are not changed.
     */
    public final void applyDarkTheme() {
        PanelBinding binding = getBinding();
        Drawable drawable = binding.backbutton.getDrawable();
        drawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        binding.backbutton.setImageDrawable(drawable);
        Drawable drawable2 = ((ImageView) binding.infobutton).getDrawable();
        drawable2.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        ((ImageView) binding.infobutton).setImageDrawable(drawable2);
        // The root is recoloured through binding.main, the same ConstraintLayout that was passed
        // as the root.
        int baseDarkColor = getResources().getColor(com.ralledor.findmyphone.R.color.black);
        binding.main.setBackgroundColor(baseDarkColor);
        ((TextView) binding.clapdetectiontoptext).setTextColor(getResources().getColor(com.ralledor.findmyphone.R.color.white));
        binding.flashtext.setTextColor(getResources().getColor(com.ralledor.findmyphone.R.color.white));
        binding.texttovoicetext.setTextColor(getResources().getColor(com.ralledor.findmyphone.R.color.white));
        binding.taptoactivatetext.setTextColor(getResources().getColor(com.ralledor.findmyphone.R.color.white));
        binding.notification.setTextColor(getResources().getColor(com.ralledor.findmyphone.R.color.white));
    }

    /**
     * Mirrors applyDarkTheme with the colours swapped: black icons and text on white. It changes
     * exactly the same views, so either theme fully overwrites the other.
     */
    public final void applyLightTheme() {
        PanelBinding binding = getBinding();
        Drawable drawable = binding.backbutton.getDrawable();
        drawable.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        binding.backbutton.setImageDrawable(drawable);
        Drawable drawable2 = ((ImageView) binding.infobutton).getDrawable();
        drawable2.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        ((ImageView) binding.infobutton).setImageDrawable(drawable2);
        int baseLightColor = getResources().getColor(com.ralledor.findmyphone.R.color.white);
        binding.main.setBackgroundColor(baseLightColor);
        ((TextView) binding.clapdetectiontoptext).setTextColor(getResources().getColor(com.ralledor.findmyphone.R.color.black));
        binding.flashtext.setTextColor(getResources().getColor(com.ralledor.findmyphone.R.color.black));
        binding.texttovoicetext.setTextColor(getResources().getColor(com.ralledor.findmyphone.R.color.black));
        binding.taptoactivatetext.setTextColor(getResources().getColor(com.ralledor.findmyphone.R.color.black));
        binding.notification.setTextColor(getResources().getColor(com.ralledor.findmyphone.R.color.black));
    }

    /**
     * Reapplies the theme on every return to the screen, so a change to the activated state made
     * elsewhere shows up. This is not inside a try block, so a null settings throws here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // isDarkMode is read again on each resume, so a dark-mode change made while this screen
        // was in the background takes effect when it comes back. The first resume after onCreate
        // applies the theme a second time.
        if (settings.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }
}
