package com.ralledor.antitheft.Activities.ClapsandWhistle;

import app.binding.BannerBinding;
import app.binding.PanelBinding;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

import tasks.DelayedAction;

import app.settings.AppSettings;

/**
 * Whistle settings screen. It inflates activity_whistle and binds its views by hand. It picks a
 * dark or light theme from AppSettings.isActivated(), shows the current activate, notification and
 * flashlight states, and loads a native placement and two banner placements.
 */
public final class WhistleActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public PanelBinding binding;
    public AppSettings appSettings;
    /** The same settings, under the name the whistle listeners read them by. */
    public AppSettings settings;
    public LocalePrefs localePrefs;

    /**
     * Returns the binding created in onCreate. If it is called before that, or after onCreate
     * failed part way, Intrinsics throws UninitializedPropertyAccessException. That call always
     * throws, so the throw null after it is never reached.
     */
    public final PanelBinding getBinding() {
        PanelBinding panelBinding = this.binding;
        if (panelBinding != null) {
            return panelBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Every view recoloured here must also be recoloured in applyLightTheme. onResume can switch
     * the theme in either direction, so a view left out of one method would keep the colours of
     * the other theme.
     */
    public final void applyDarkTheme() {
        PanelBinding panelBinding = getBinding();
        panelBinding.mainLayout.setBackgroundColor(getResources().getColor(R.color.black));
        ImageView imageView = (ImageView) panelBinding.infoButton;
        Drawable drawable = imageView.getDrawable();
        // -1 is the ARGB int 0xFFFFFFFF, opaque white. SRC_IN keeps the icon's alpha and replaces
        // its colour, so the icon turns white wherever it is not transparent.
        drawable.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
        imageView.setImageDrawable(drawable);
        ImageView imageView2 = panelBinding.backButton;
        Drawable drawable2 = imageView2.getDrawable();
        drawable2.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
        imageView2.setImageDrawable(drawable2);
        ((TextView) panelBinding.toolbarText).setTextColor(getResources().getColor(R.color.white));
        ((TextView) panelBinding.whistleTopText).setTextColor(getResources().getColor(R.color.white));
        panelBinding.tapToActivateText.setTextColor(getResources().getColor(R.color.white));
        panelBinding.notification.setTextColor(getResources().getColor(R.color.white));
        panelBinding.flashText.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Mirror of applyDarkTheme. It must reset the same background, the same two icons and the same
     * five text views.
     */
    public final void applyLightTheme() {
        PanelBinding panelBinding = getBinding();
        panelBinding.mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
        ImageView imageView = panelBinding.backButton;
        Drawable drawable = imageView.getDrawable();
        // -16777216 is the ARGB int 0xFF000000, opaque black. With SRC_IN the icon's shape stays
        // and its colour becomes black.
        drawable.setColorFilter(new PorterDuffColorFilter(-16777216, PorterDuff.Mode.SRC_IN));
        imageView.setImageDrawable(drawable);
        ImageView infoButton = (ImageView) panelBinding.infoButton;
        Drawable drawable2 = infoButton.getDrawable();
        drawable2.setColorFilter(new PorterDuffColorFilter(-16777216, PorterDuff.Mode.SRC_IN));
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
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, which locks this screen to portrait.
        setRequestedOrientation(1);
        // The layout is inflated with no parent and attachToRoot false. It is attached only later,
        // through setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_whistle, (ViewGroup) null, false);
        // i starts at the first id looked up, so the first failed lookup is also reported by its
        // own resource name.
        int i = R.id.activateButton;
        GifImageView gifImageView = (GifImageView) ServiceUtils.findChildView(inflate, R.id.activateButton);
        if (gifImageView != null) {
            i = R.id.backbutton;
            ImageView imageView = (ImageView) ServiceUtils.findChildView(inflate, R.id.backbutton);
            if (imageView != null) {
                i = R.id.banner_1;
                View findChildView = ServiceUtils.findChildView(inflate, R.id.banner_1);
                if (findChildView != null) {
                    BannerBinding bind = BannerBinding.bind(findChildView);
                    i = R.id.banner_2;
                    View findChildView2 = ServiceUtils.findChildView(inflate, R.id.banner_2);
                    if (findChildView2 != null) {
                        BannerBinding bindSecond = BannerBinding.bindSecond(findChildView2);
                        i = R.id.flash_activate_for_whistle;
                        ImageView imageView2 = (ImageView) ServiceUtils.findChildView(inflate, R.id.flash_activate_for_whistle);
                        if (imageView2 != null) {
                            i = R.id.flash_layout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ServiceUtils.findChildView(inflate, R.id.flash_layout);
                            if (constraintLayout != null) {
                                i = R.id.flashicon;
                                ImageView imageView3 = (ImageView) ServiceUtils.findChildView(inflate, R.id.flashicon);
                                if (imageView3 != null) {
                                    i = R.id.flashtext;
                                    TextView textView = (TextView) ServiceUtils.findChildView(inflate, R.id.flashtext);
                                    if (textView != null) {
                                        i = R.id.infobutton;
                                        ImageView imageView4 = (ImageView) ServiceUtils.findChildView(inflate, R.id.infobutton);
                                        if (imageView4 != null) {
                                            // The inflated root is the layout itself, so it needs
                                            // no lookup or null check. It goes to PanelBinding
                                            // twice, once as the root view and once as the layout
                                            // whose background the theme methods recolour.
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                            i = R.id.native_1;
                                            FrameLayout frameLayout = (FrameLayout) ServiceUtils.findChildView(inflate, R.id.native_1);
                                            if (frameLayout != null) {
                                                i = R.id.notification;
                                                TextView textView2 = (TextView) ServiceUtils.findChildView(inflate, R.id.notification);
                                                if (textView2 != null) {
                                                    i = R.id.notification_activate_for_whistle;
                                                    ImageView imageView5 = (ImageView) ServiceUtils.findChildView(inflate, R.id.notification_activate_for_whistle);
                                                    if (imageView5 != null) {
                                                        i = R.id.notification_layout;
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ServiceUtils.findChildView(inflate, R.id.notification_layout);
                                                        if (constraintLayout3 != null) {
                                                            i = R.id.notificationicon;
                                                            ImageView imageView6 = (ImageView) ServiceUtils.findChildView(inflate, R.id.notificationicon);
                                                            if (imageView6 != null) {
                                                                i = R.id.soundslayout;
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ServiceUtils.findChildView(inflate, R.id.soundslayout);
                                                                if (constraintLayout4 != null) {
                                                                    i = R.id.taptoactivatetext;
                                                                    TextView textView3 = (TextView) ServiceUtils.findChildView(inflate, R.id.taptoactivatetext);
                                                                    if (textView3 != null) {
                                                                        i = R.id.texttovoicetext;
                                                                        TextView textView4 = (TextView) ServiceUtils.findChildView(inflate, R.id.texttovoicetext);
                                                                        if (textView4 != null) {
                                                                            i = R.id.texttovoicetextdesc;
                                                                            TextView textView5 = (TextView) ServiceUtils.findChildView(inflate, R.id.texttovoicetextdesc);
                                                                            if (textView5 != null) {
                                                                                i = R.id.textvoiceicon;
                                                                                ImageView imageView7 = (ImageView) ServiceUtils.findChildView(inflate, R.id.textvoiceicon);
                                                                                if (imageView7 != null) {
                                                                                    i = R.id.toolbar;
                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ServiceUtils.findChildView(inflate, R.id.toolbar);
                                                                                    if (constraintLayout5 != null) {
                                                                                        i = R.id.toolbartext;
                                                                                        TextView textView6 = (TextView) ServiceUtils.findChildView(inflate, R.id.toolbartext);
                                                                                        if (textView6 != null) {
                                                                                            i = R.id.whitsletoptext;
                                                                                            TextView textView7 = (TextView) ServiceUtils.findChildView(inflate, R.id.whitsletoptext);
                                                                                            if (textView7 != null) {
                                                                                                // The PanelBinding constructor takes its arguments
                                                                                                // by position. Swapping two views of the same type
                                                                                                // would compile, but the binding would then point at
                                                                                                // the wrong widgets.
                                                                                                this.binding = new PanelBinding(constraintLayout2, gifImageView, imageView, bind, bindSecond, imageView2, constraintLayout, textView, imageView4, constraintLayout2, frameLayout, textView2, imageView5, constraintLayout3, imageView6, constraintLayout4, textView3, textView4, textView5, textView6, textView7);
                                                                                                // The content view comes from the binding built
                                                                                                // above, so it can only be set once every required
                                                                                                // view has been found.
                                                                                                setContentView(getBinding().rootView);
                                                                                                // appSettings must be assigned before the theme
                                                                                                // check and the preference reads below, and before
                                                                                                // onResume, which also reads it.
                                                                                                this.appSettings = new AppSettings(this);
                                                                                                this.settings = this.appSettings;
                                                                                                LocalePrefs localePrefs = new LocalePrefs(this);
                                                                                                this.localePrefs = localePrefs;
                                                                                                localePrefs.getLanguage();
                                                                                                LocalePrefs localePrefs2 = this.localePrefs;
                                                                                                Intrinsics.checkNotNull(localePrefs2);
                                                                                                // The stored language string is turned into a Locale
                                                                                                // and applied to this activity.
                                                                                                Locale locale = new Locale(localePrefs2.getLanguage());
                                                                                                ServiceUtils.setLocale(this, locale);
                                                                                                AppSettings appSettings = this.appSettings;
                                                                                                Intrinsics.checkNotNull(appSettings);
                                                                                                // The theme chosen here is chosen again in onResume,
                                                                                                // so both places must test the same flag.
                                                                                                if (appSettings.isActivated()) {
                                                                                                    applyDarkTheme();
                                                                                                } else {
                                                                                                    applyLightTheme();
                                                                                                }
                                                                                                ServiceUtils.registerAction(this, new DelayedAction(6, this));
                                                                                                PanelBinding panelBinding = getBinding();
                                                                                                // The listeners are attached only after the binding
                                                                                                // exists, because the settings listeners receive
                                                                                                // panelBinding directly.
                                                                                                panelBinding.infoButton.setOnClickListener(new WhistleActionListener(this, 0));
                                                                                                panelBinding.backButton.setOnClickListener(new WhistleActionListener(this, 1));
                                                                                                panelBinding.activateButton.setOnClickListener(new WhistleSettingsClickListener(panelBinding, this));
                                                                                                panelBinding.notificationActivateForWhistle.setOnClickListener(new WhistleSettingsClickListener(this, panelBinding, 1));
                                                                                                panelBinding.flashActivateForWhistle.setOnClickListener(new WhistleSettingsClickListener(this, panelBinding, 2));
                                                                                                AppSettings appSettings2 = this.appSettings;
                                                                                                Intrinsics.checkNotNull(appSettings2);
                                                                                                // The activate image is set here from "checkwhistle"
                                                                                                // and then set again just below from
                                                                                                // isServiceEnabled(). Because that later call runs
                                                                                                // last, isServiceEnabled() decides which image is
                                                                                                // finally shown.
                                                                                                if (appSettings2.prefs.getBoolean("checkwhistle", false)) {
                                                                                                    ((GifImageView) getBinding().activateButton).setImageResource(R.drawable.activateactivated);
                                                                                                } else {
                                                                                                    ((GifImageView) getBinding().activateButton).setImageResource(R.drawable.start_service_btn);
                                                                                                }
                                                                                                AppSettings appSettings3 = this.appSettings;
                                                                                                Intrinsics.checkNotNull(appSettings3);
                                                                                                if (appSettings3.isServiceEnabled()) {
                                                                                                    ((GifImageView) getBinding().activateButton).setImageResource(R.drawable.activateactivated);
                                                                                                } else {
                                                                                                    ((GifImageView) getBinding().activateButton).setImageResource(R.drawable.start_service_btn);
                                                                                                }
                                                                                                AppSettings appSettings4 = this.appSettings;
                                                                                                Intrinsics.checkNotNull(appSettings4);
                                                                                                // The notification toggle shows as on when the
                                                                                                // preference has never been written, because its
                                                                                                // default is true. The flashlight toggle below
                                                                                                // defaults to false.
                                                                                                if (appSettings4.prefs.getBoolean("WHISTLE_NOTIFICATION", true)) {
                                                                                                    getBinding().notificationActivateForWhistle.setImageResource(R.drawable.switch_on);
                                                                                                } else {
                                                                                                    getBinding().notificationActivateForWhistle.setImageResource(R.drawable.notification_switch_off);
                                                                                                }
                                                                                                AppSettings appSettings5 = this.appSettings;
                                                                                                Intrinsics.checkNotNull(appSettings5);
                                                                                                if (appSettings5.prefs.getBoolean("WHISTLE_FLASHLIGHT", false)) {
                                                                                                    ((ImageView) getBinding().flashActivateForWhistle).setImageResource(R.drawable.switch_on);
                                                                                                } else {
                                                                                                    ((ImageView) getBinding().flashActivateForWhistle).setImageResource(R.drawable.notification_switch_off);
                                                                                                }
                                                                                                FrameLayout frameLayout2 = getBinding().native1;
                                                                                                // This check throws if the view is null. The binding
                                                                                                // was built only from non-null views, so it fails
                                                                                                // only if the binding field itself changes.
                                                                                                Intrinsics.checkNotNullExpressionValue(frameLayout2, "native1");
                                                                                                Window window = getWindow();
                                                                                                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                                                                                                // The native ad container and the window are passed
                                                                                                // together with the whistle native placement.
                                                                                                ServiceUtils.applyWindowInsets(this, frameLayout2, window, AdPlacements.nativeWhistle);
                                                                                                RelativeLayout relativeLayout = getBinding().banner1.bannerLayout;
                                                                                                Intrinsics.checkNotNullExpressionValue(relativeLayout, "bannerLayout");
                                                                                                LinearLayout linearLayout = getBinding().banner1.bannerArea;
                                                                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "bannerArea");
                                                                                                FrameLayout frameLayout3 = getBinding().banner1.nativeContainer;
                                                                                                Intrinsics.checkNotNullExpressionValue(frameLayout3, "nativeContainer");
                                                                                                // Each banner slot passes its own layout, area and
                                                                                                // native container. Mixing the containers of banner1
                                                                                                // and banner2 would load a placement into the other
                                                                                                // slot.
                                                                                                AdLoader.loadBanner(this, relativeLayout, linearLayout, frameLayout3, AdPlacements.bannerTopWhistle);
                                                                                                RelativeLayout relativeLayout2 = getBinding().banner2.bannerLayout;
                                                                                                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "bannerLayout2");
                                                                                                LinearLayout linearLayout2 = getBinding().banner2.bannerArea;
                                                                                                Intrinsics.checkNotNullExpressionValue(linearLayout2, "bannerArea2");
                                                                                                FrameLayout frameLayout4 = getBinding().banner2.nativeContainer;
                                                                                                Intrinsics.checkNotNullExpressionValue(frameLayout4, "nativeContainer2");
                                                                                                AdLoader.loadBanner(this, relativeLayout2, linearLayout2, frameLayout4, AdPlacements.bannerBottomWhistle);
                                                                                                // Reached only when all required views were found.
                                                                                                // Any null lookup skips to the exception below.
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
        // Every lookup above first stores its id in i, so when any lookup returns null, this
        // message names the view that was missing. A new lookup needs its own i assignment placed
        // before it, or a failure will name the wrong id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The theme is applied again on every resume, so a change to isActivated() made elsewhere
     * shows when the user returns. appSettings is set in onCreate, which always runs before
     * onResume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppSettings appSettings = this.appSettings;
        Intrinsics.checkNotNull(appSettings);
        if (appSettings.isActivated()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }
}
