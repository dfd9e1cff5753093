/*
 * Builds and runs the whistle settings screen. onCreate inflates the layout, looks up every
 * required child view by id, packs the results into a PanelBinding and stores it in the binding
 * field; every later step reads views through getBinding(). After the content view is set, it
 * creates the settings and locale helpers, applies the theme, attaches click listeners, sets the
 * activate, notification and flashlight images from stored preferences, and finally starts the
 * native ad and the two banner loads. onResume depends on the settings field that onCreate
 * assigns, and both theme methods depend on binding, so neither may run before onCreate has
 * finished building the binding.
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

import base.BaseActivity;

import ads.AdLoader;

import app.ads.AdPlacements;

import app.utils.ServiceUtils;

import com.ralledor.findmyphone.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import pl.droidsonroids.gif.GifImageView;

import locale.LocalePrefs;

import app.selvora.WhistleActionListener;

import app.selvora.WhistleSettingsClickListener;

import tasks.BackPressAction;

import app.settings.AppSettings;

/**
 * Whistle settings screen. It inflates activity_whistle and binds its views by hand. It picks a
 * dark or light theme from AppSettings.isDarkMode(), shows the current activate, notification and
 * flashlight states, and loads a native placement and two banner placements.
 */
public final class WhistleActivity extends BaseActivity {
    /**
     * Stays null until onCreate reaches the point where every view has been found; before that,
     * getBinding() throws instead of returning null.
     */
    public PanelBinding binding;
    /**
     * Assigned once in onCreate and read again by onResume each time the screen returns to the
     * foreground, for the dark-mode flag and the stored whistle preferences.
     */
    public AppSettings settings;
    /**
     * Supplies the stored language code that onCreate turns into a Locale.
     */
    public LocalePrefs localePrefs;

    /**
     * Works like a late-initialised property: it returns the stored binding, or fails loudly when
     * called too early, so callers never receive a null binding.
     */
    public final PanelBinding getBinding() {
        PanelBinding panelBinding = this.binding;
        if (panelBinding != null) {
            return panelBinding;
        }
        // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw null
        // after it never runs; it is there only because the compiler needs every path of a
        // non-void method to return or throw.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Needs binding to be set. It gives the main layout a black background and turns the two
     * toolbar icons and five text views white. applyLightTheme changes exactly the same seven
     * views, so switching between the two themes fully replaces the colours. A view added to one
     * method must also be added to the other, or it keeps the previous theme's colour after a
     * switch on resume.
     */
    public final void applyDarkTheme() {
        PanelBinding panelBinding = getBinding();
        panelBinding.mainLayout.setBackgroundColor(getResources().getColor(R.color.black));
        // infoButton is cast to ImageView here, so the binding field must really hold an ImageView
        // or this line throws ClassCastException.
        ImageView infoButton = (ImageView) panelBinding.infoButton;
        Drawable drawable = infoButton.getDrawable();
        // SRC_IN keeps the icon's alpha and replaces its colour, so the icon turns white wherever
        // it is not transparent.
        drawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        infoButton.setImageDrawable(drawable);
        // The filter is put on the drawable the ImageView already holds, and the drawable is then
        // set back, so the tint replaces any filter left by an earlier call of either theme
        // method.
        ImageView backButton = panelBinding.backButton;
        Drawable drawable2 = backButton.getDrawable();
        drawable2.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        backButton.setImageDrawable(drawable2);
        ((TextView) panelBinding.toolbarText).setTextColor(getResources().getColor(R.color.white));
        ((TextView) panelBinding.whistleTopText).setTextColor(getResources().getColor(R.color.white));
        // The text views are set one at a time with colours from resources, so a text view missing
        // from this list keeps whatever colour the layout gave it.
        panelBinding.tapToActivateText.setTextColor(getResources().getColor(R.color.white));
        panelBinding.notification.setTextColor(getResources().getColor(R.color.white));
        panelBinding.flashText.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The mirror of applyDarkTheme: white background, with black icons and text on the same seven
     * views, so either method can undo the other.
     */
    public final void applyLightTheme() {
        PanelBinding panelBinding = getBinding();
        panelBinding.mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
        ImageView backButton = panelBinding.backButton;
        Drawable drawable = backButton.getDrawable();
        // With SRC_IN the icon's shape stays and its colour becomes black.
        drawable.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        backButton.setImageDrawable(drawable);
        // The same in-place tint as the back button gets; a new toolbar icon needs this same get,
        // filter and set sequence to follow the theme.
        ImageView infoButton = (ImageView) panelBinding.infoButton;
        Drawable drawable2 = infoButton.getDrawable();
        drawable2.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        infoButton.setImageDrawable(drawable2);
        ((TextView) panelBinding.toolbarText).setTextColor(getResources().getColor(R.color.black));
        ((TextView) panelBinding.whistleTopText).setTextColor(getResources().getColor(R.color.black));
        panelBinding.tapToActivateText.setTextColor(getResources().getColor(R.color.black));
        panelBinding.notification.setTextColor(getResources().getColor(R.color.black));
        panelBinding.flashText.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Portrait is requested before the layout is inflated, so the screen is built for a single
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Passing a null parent with attachToRoot false gives a detached view tree; it reaches the
        // window only later, through setContentView on the binding's root view.
        View inflated = getLayoutInflater().inflate(R.layout.activity_whistle, null, false);
        // missingId starts at the first id looked up, so the first failed lookup is also reported
        // by its own resource name.
        int missingId = R.id.activateButton;
        // Each findChildViewById searches below the inflated root and returns null when no view
        // has that id. The chain nests, so the first missing view ends the search and falls
        // through to the throw at the bottom of the method. A view looked up here is required even
        // if it is never passed into the binding.
        GifImageView activateButton = ViewBindings.findChildViewById(inflated, R.id.activateButton);
        if (activateButton != null) {
            missingId = R.id.backbutton;
            ImageView backButton = ViewBindings.findChildViewById(inflated, R.id.backbutton);
            if (backButton != null) {
                missingId = R.id.banner_1;
                View banner1View = ViewBindings.findChildViewById(inflated, R.id.banner_1);
                if (banner1View != null) {
                    // The included banner view is wrapped in its own BannerBinding, and onCreate
                    // later reads its bannerLayout, bannerArea and nativeContainer for the top
                    // banner.
                    BannerBinding banner1 = BannerBinding.bind(banner1View);
                    missingId = R.id.banner_2;
                    View banner2View = ViewBindings.findChildViewById(inflated, R.id.banner_2);
                    if (banner2View != null) {
                        // The second banner is wrapped with bindSecond rather than bind, and its
                        // three sub-views later feed the bottom banner placement.
                        BannerBinding banner2 = BannerBinding.bindSecond(banner2View);
                        missingId = R.id.flash_activate_for_whistle;
                        ImageView flashSwitch = ViewBindings.findChildViewById(inflated, R.id.flash_activate_for_whistle);
                        if (flashSwitch != null) {
                            missingId = R.id.flash_layout;
                            ConstraintLayout flashLayout = ViewBindings.findChildViewById(inflated, R.id.flash_layout);
                            if (flashLayout != null) {
                                missingId = R.id.flashicon;
                                ImageView flashIcon = ViewBindings.findChildViewById(inflated, R.id.flashicon);
                                if (flashIcon != null) {
                                    missingId = R.id.flashtext;
                                    TextView flashText = ViewBindings.findChildViewById(inflated, R.id.flashtext);
                                    if (flashText != null) {
                                        missingId = R.id.infobutton;
                                        ImageView infoButton = ViewBindings.findChildViewById(inflated, R.id.infobutton);
                                        if (infoButton != null) {
                                            // The root is cast without a check. If the layout's
                                            // root were not a ConstraintLayout, this line would
                                            // throw ClassCastException, not the missing-view
                                            // NullPointerException.
                                            ConstraintLayout rootLayout = (ConstraintLayout) inflated;
                                            missingId = R.id.native_1;
                                            FrameLayout nativeFrame = ViewBindings.findChildViewById(inflated, R.id.native_1);
                                            if (nativeFrame != null) {
                                                missingId = R.id.notification;
                                                TextView notificationText = ViewBindings.findChildViewById(inflated, R.id.notification);
                                                if (notificationText != null) {
                                                    missingId = R.id.notification_activate_for_whistle;
                                                    ImageView notificationSwitch = ViewBindings.findChildViewById(inflated, R.id.notification_activate_for_whistle);
                                                    if (notificationSwitch != null) {
                                                        missingId = R.id.notification_layout;
                                                        ConstraintLayout notificationLayout = ViewBindings.findChildViewById(inflated, R.id.notification_layout);
                                                        if (notificationLayout != null) {
                                                            missingId = R.id.notificationicon;
                                                            ImageView notificationIcon = ViewBindings.findChildViewById(inflated, R.id.notificationicon);
                                                            if (notificationIcon != null) {
                                                                missingId = R.id.soundslayout;
                                                                ConstraintLayout soundsLayout = ViewBindings.findChildViewById(inflated, R.id.soundslayout);
                                                                if (soundsLayout != null) {
                                                                    missingId = R.id.taptoactivatetext;
                                                                    TextView tapToActivateText = ViewBindings.findChildViewById(inflated, R.id.taptoactivatetext);
                                                                    if (tapToActivateText != null) {
                                                                        missingId = R.id.texttovoicetext;
                                                                        TextView textToVoiceText = ViewBindings.findChildViewById(inflated, R.id.texttovoicetext);
                                                                        if (textToVoiceText != null) {
                                                                            missingId = R.id.texttovoicetextdesc;
                                                                            TextView textToVoiceTextDesc = ViewBindings.findChildViewById(inflated, R.id.texttovoicetextdesc);
                                                                            if (textToVoiceTextDesc != null) {
                                                                                missingId = R.id.textvoiceicon;
                                                                                ImageView textVoiceIcon = ViewBindings.findChildViewById(inflated, R.id.textvoiceicon);
                                                                                if (textVoiceIcon != null) {
                                                                                    missingId = R.id.toolbar;
                                                                                    ConstraintLayout toolbar = ViewBindings.findChildViewById(inflated, R.id.toolbar);
                                                                                    if (toolbar != null) {
                                                                                        missingId = R.id.toolbartext;
                                                                                        TextView toolbarText = ViewBindings.findChildViewById(inflated, R.id.toolbartext);
                                                                                        if (toolbarText != null) {
                                                                                            missingId = R.id.whitsletoptext;
                                                                                            TextView whistleTopText = ViewBindings.findChildViewById(inflated, R.id.whitsletoptext);
                                                                                            if (whistleTopText != null) {
                                                                                                // The arguments are matched to PanelBinding's
                                                                                                // constructor by position. Many neighbours share a
                                                                                                // type (ImageView, TextView, ConstraintLayout), so
                                                                                                // swapping two of them would still compile and would
                                                                                                // quietly bind the wrong views. rootLayout fills two
                                                                                                // slots, so both of those binding fields point to
                                                                                                // the same view.
                                                                                                this.binding = new PanelBinding(rootLayout, activateButton, backButton, banner1, banner2, flashSwitch, flashLayout, flashText, infoButton, rootLayout, nativeFrame, notificationText, notificationSwitch, notificationLayout, notificationIcon, soundsLayout, tapToActivateText, textToVoiceText, textToVoiceTextDesc, toolbarText, whistleTopText);
                                                                                                // setContentView must come after the binding is
                                                                                                // assigned, because getBinding() throws while
                                                                                                // binding is still null.
                                                                                                setContentView(getBinding().rootView);
                                                                                                // settings must be assigned before the theme
                                                                                                // check and the preference reads below, and before
                                                                                                // onResume, which also reads it.
                                                                                                this.settings = new AppSettings(this);
                                                                                                // The first getLanguage() result is thrown away;
                                                                                                // only the second call, on the next line, is used to
                                                                                                // build the Locale.
                                                                                                this.localePrefs = new LocalePrefs(this);
                                                                                                this.localePrefs.getLanguage();
                                                                                                // The stored language string is passed straight to
                                                                                                // the Locale constructor, so whatever format the
                                                                                                // preferences store becomes the locale's language
                                                                                                // tag as it is.
                                                                                                Locale locale = new Locale(this.localePrefs.getLanguage());
                                                                                                // The locale is applied after the views have been
                                                                                                // inflated and bound.
                                                                                                ServiceUtils.setLocale(this, locale);
                                                                                                // The theme is chosen here once, and then again on
                                                                                                // every resume, so the first start applies it twice:
                                                                                                // here and in onResume.
                                                                                                if (settings.isDarkMode()) {
                                                                                                    applyDarkTheme();
                                                                                                } else {
                                                                                                    applyLightTheme();
                                                                                                }
                                                                                                // A back-press action is registered for this
                                                                                                // activity with the arguments shown; what it does is
                                                                                                // decided inside BackPressAction.
                                                                                                ServiceUtils.setBackAction(this, new BackPressAction(6, this));
                                                                                                PanelBinding panelBinding = getBinding();
                                                                                                // The info and back buttons share the
                                                                                                // WhistleActionListener type and differ only in the
                                                                                                // integer passed with the activity, 0 for info and 1
                                                                                                // for back.
                                                                                                panelBinding.infoButton.setOnClickListener(new WhistleActionListener(this, 0));
                                                                                                panelBinding.backButton.setOnClickListener(new WhistleActionListener(this, 1));
                                                                                                // The activate button uses the two-argument
                                                                                                // WhistleSettingsClickListener built from the
                                                                                                // binding and the activity, so the listener can
                                                                                                // reach the same views this method sets images on.
                                                                                                panelBinding.activateButton.setOnClickListener(new WhistleSettingsClickListener(panelBinding, this));
                                                                                                // The notification and flash switches use the
                                                                                                // three-argument form with 1 and 2 respectively, and
                                                                                                // both get the same binding instance that the
                                                                                                // activity holds.
                                                                                                panelBinding.notificationActivateForWhistle.setOnClickListener(new WhistleSettingsClickListener(this, panelBinding, 1));
                                                                                                panelBinding.flashActivateForWhistle.setOnClickListener(new WhistleSettingsClickListener(this, panelBinding, 2));
                                                                                                // The activate image is set here from "checkwhistle"
                                                                                                // and then set again just below from
                                                                                                // isWhistleActive(). Because that later call runs
                                                                                                // last, isWhistleActive() decides which image is
                                                                                                // finally shown.
                                                                                                if (settings.prefs.getBoolean("checkwhistle", false)) {
                                                                                                    ((GifImageView) getBinding().activateButton).setImageResource(R.drawable.activateactivated);
                                                                                                } else {
                                                                                                    ((GifImageView) getBinding().activateButton).setImageResource(R.drawable.start_service_btn);
                                                                                                }
                                                                                                // The final activate image depends only on
                                                                                                // isWhistleActive(): activateactivated when it is
                                                                                                // true, start_service_btn when it is false.
                                                                                                if (settings.isWhistleActive()) {
                                                                                                    ((GifImageView) getBinding().activateButton).setImageResource(R.drawable.activateactivated);
                                                                                                } else {
                                                                                                    ((GifImageView) getBinding().activateButton).setImageResource(R.drawable.start_service_btn);
                                                                                                }
                                                                                                // WHISTLE_NOTIFICATION defaults to true, so with no
                                                                                                // stored value the notification switch shows
                                                                                                // switch_on. WHISTLE_FLASHLIGHT below defaults to
                                                                                                // false, so the flash switch starts as off. Code
                                                                                                // that writes these keys must spell them exactly the
                                                                                                // same way for these images to reflect the change.
                                                                                                if (settings.prefs.getBoolean("WHISTLE_NOTIFICATION", true)) {
                                                                                                    getBinding().notificationActivateForWhistle.setImageResource(R.drawable.switch_on);
                                                                                                } else {
                                                                                                    getBinding().notificationActivateForWhistle.setImageResource(R.drawable.notification_switch_off);
                                                                                                }
                                                                                                // Both switches use the same switch_on and
                                                                                                // notification_switch_off drawables, so only the key
                                                                                                // and its default tell them apart.
                                                                                                if (settings.prefs.getBoolean("WHISTLE_FLASHLIGHT", false)) {
                                                                                                    ((ImageView) getBinding().flashActivateForWhistle).setImageResource(R.drawable.switch_on);
                                                                                                } else {
                                                                                                    ((ImageView) getBinding().flashActivateForWhistle).setImageResource(R.drawable.notification_switch_off);
                                                                                                }
                                                                                                // The native ad goes into the native_1 frame that
                                                                                                // was found during the lookup chain.
                                                                                                FrameLayout native1 = getBinding().native1;
                                                                                                // checkNotNullExpressionValue throws at once, with a
                                                                                                // message naming the expression, if the value is
                                                                                                // null, so a null view is never handed on to the ad
                                                                                                // code.
                                                                                                Intrinsics.checkNotNullExpressionValue(native1, "native1");
                                                                                                Window window = getWindow();
                                                                                                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                                                                                                // The window is passed along with the container and
                                                                                                // the nativeWhistle placement; the loading itself
                                                                                                // happens inside ServiceUtils.loadNativeAd.
                                                                                                ServiceUtils.loadNativeAd(this, native1, window, AdPlacements.nativeWhistle);
                                                                                                // The top banner takes its three containers from the
                                                                                                // first BannerBinding, and each is null-checked
                                                                                                // before use.
                                                                                                RelativeLayout bannerLayout = getBinding().banner1.bannerLayout;
                                                                                                Intrinsics.checkNotNullExpressionValue(bannerLayout, "bannerLayout");
                                                                                                LinearLayout bannerArea = getBinding().banner1.bannerArea;
                                                                                                Intrinsics.checkNotNullExpressionValue(bannerArea, "bannerArea");
                                                                                                FrameLayout nativeContainer = getBinding().banner1.nativeContainer;
                                                                                                Intrinsics.checkNotNullExpressionValue(nativeContainer, "nativeContainer");
                                                                                                // The first banner binding is paired with the
                                                                                                // bannerTopWhistle placement.
                                                                                                AdLoader.loadBanner(this, bannerLayout, bannerArea, nativeContainer, AdPlacements.bannerTopWhistle);
                                                                                                // The same three containers, taken this time from
                                                                                                // the second BannerBinding, are prepared for the
                                                                                                // bottom placement.
                                                                                                RelativeLayout bannerLayout2 = getBinding().banner2.bannerLayout;
                                                                                                Intrinsics.checkNotNullExpressionValue(bannerLayout2, "bannerLayout2");
                                                                                                LinearLayout bannerArea2 = getBinding().banner2.bannerArea;
                                                                                                Intrinsics.checkNotNullExpressionValue(bannerArea2, "bannerArea2");
                                                                                                FrameLayout nativeContainer2 = getBinding().banner2.nativeContainer;
                                                                                                Intrinsics.checkNotNullExpressionValue(nativeContainer2, "nativeContainer2");
                                                                                                // The second banner binding is paired with
                                                                                                // bannerBottomWhistle, so the top and bottom slots
                                                                                                // request different placements.
                                                                                                AdLoader.loadBanner(this, bannerLayout2, bannerArea2, nativeContainer2, AdPlacements.bannerBottomWhistle);
                                                                                                // Only a chain in which every lookup succeeded gets
                                                                                                // here, and returning skips the NullPointerException
                                                                                                // at the end of the method.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every lookup above first stores its id in missingId, so when any lookup returns null,
        // this message names the view that was missing. A new lookup needs its own missingId
        // assignment placed before it, or a failure will name the wrong id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
    }

    /**
     * The theme is applied again on every resume, so a change to isDarkMode() made elsewhere
     * shows when the user returns. settings is set in onCreate, which always runs before
     * onResume.
     */
    @Override
    public final void onResume() {
        // super.onResume() must run first; Android fails an activity whose lifecycle override does
        // not call through to super.
        super.onResume();
        // settings is read without a null check, which relies on onCreate having set it before the
        // first resume.
        if (settings.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }
}
