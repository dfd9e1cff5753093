package com.ralledor.antitheft.Activities;

import app.binding.ContentBinding;
import app.binding.BannerBinding;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralledor.findmyphone.R;

import base.CallbackReceiver;
import base.BaseActivity;

import ads.AdLoader;

import app.ads.AdPlacements;

import app.utils.ServiceUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import locale.LocalePrefs;

import app.listeners.SettingsClickListener;
import app.listeners.ActionFunction;

import support.InstanceHolder;

import app.settings.AppSettings;

/**
 * Settings screen. It validates the layout, applies the stored language, loads one native ad and
 * two banners, and recolours itself for dark or light mode on every resume.
 */
public final class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_INT = DEFAULT_MODE;

    /**
     * Assigned only in onCreate, after every view lookup succeeds. Read it through getBinding().
     */
    public ContentBinding binding;
    /**
     * Set inside onCreate's try block. onResume requires it to be non-null.
     */
    public AppSettings themeHelper;
    /**
     * Written by setRingtoneFromResource, which throws if this is still unset.
     */
    public LocalePrefs preferenceManager;
    public LocalePrefs languagePreferences;
    public MediaPlayer mediaPlayer;
    public CallbackReceiver callbackReceiver;
    public int selectedOption;
    /**
     * The names the settings listeners use: the settings store, the screen-off receiver of the tone
     * dialog, and the raw id of the last tone previewed (the siren until then).
     */
    public AppSettings batteryStateStore;
    public CallbackReceiver pendingCallback;
    public int unusedCounter = R.raw.sirenalert;

    public SettingsActivity() {
        new InstanceHolder();
        new InstanceHolder();
    }

    /**
     * Views are checked in a fixed order. id tracks the one being checked, so the exception names
     * the first missing view. Some views are only tested for presence and never kept, yet removing
     * them from the layout still stops the screen from opening.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent. It is attached only by setContentView below.
        View inflated = getLayoutInflater().inflate(R.layout.activity_settings, null, false);

        int id = R.id.adlayoutlargeTwo;
        if (((LinearLayout) ServiceUtils.findChildViewById(inflated, R.id.adlayoutlargeTwo)) != null) {
            id = R.id.alarmfwd;
            if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.alarmfwd)) != null) {
                id = R.id.alarmicon;
                if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.alarmicon)) != null) {
                    id = R.id.alarmlayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ServiceUtils.findChildViewById(inflated, R.id.alarmlayout);
                    if (constraintLayout != null) {
                        id = R.id.alarmtext;
                        TextView textView = (TextView) ServiceUtils.findChildViewById(inflated, R.id.alarmtext);
                        if (textView != null) {
                            id = R.id.backbutton;
                            ImageView imageView = (ImageView) ServiceUtils.findChildViewById(inflated, R.id.backbutton);
                            if (imageView != null) {
                                id = R.id.banner_1;
                                View bannerView1 = ServiceUtils.findChildViewById(inflated, R.id.banner_1);
                                if (bannerView1 != null) {
                                    // The banner_1 include is bound as soon as it is found. The
                                    // remaining lookups still have to succeed before anything is
                                    // shown.
                                    BannerBinding bind = BannerBinding.bind(bannerView1);
                                    id = R.id.banner_2;
                                    View bannerView2 = ServiceUtils.findChildViewById(inflated, R.id.banner_2);
                                    if (bannerView2 != null) {
                                        // banner_2 is bound separately, so the two banners keep
                                        // their own views and placements.
                                        BannerBinding bindSecond = BannerBinding.bindSecond(bannerView2);
                                        id = R.id.frameNativeLayoutCreatedlargeTwo;
                                        FrameLayout frameLayout = (FrameLayout) ServiceUtils.findChildViewById(inflated, R.id.frameNativeLayoutCreatedlargeTwo);
                                        if (frameLayout != null) {
                                            id = R.id.generaltext;
                                            if (((TextView) ServiceUtils.findChildViewById(inflated, R.id.generaltext)) != null) {
                                                id = R.id.langicon;
                                                if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.langicon)) != null) {
                                                    id = R.id.languagelayout;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ServiceUtils.findChildViewById(inflated, R.id.languagelayout);
                                                    if (constraintLayout2 != null) {
                                                        id = R.id.lanugagetext;
                                                        TextView textView2 = (TextView) ServiceUtils.findChildViewById(inflated, R.id.lanugagetext);
                                                        if (textView2 != null) {
                                                            id = R.id.lngfwd;
                                                            if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.lngfwd)) != null) {
                                                                id = R.id.loaidntexttwo;
                                                                if (((TextView) ServiceUtils.findChildViewById(inflated, R.id.loaidntexttwo)) != null) {
                                                                    // Assumes the layout root is a ConstraintLayout. Any
                                                                    // other root type throws ClassCastException.
                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflated;
                                                                    id = R.id.moretext;
                                                                    if (((TextView) ServiceUtils.findChildViewById(inflated, R.id.moretext)) != null) {
                                                                        id = R.id.native_1;
                                                                        FrameLayout frameLayout2 = (FrameLayout) ServiceUtils.findChildViewById(inflated, R.id.native_1);
                                                                        if (frameLayout2 != null) {
                                                                            id = R.id.policyicon;
                                                                            if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.policyicon)) != null) {
                                                                                id = R.id.policylayout;
                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ServiceUtils.findChildViewById(inflated, R.id.policylayout);
                                                                                if (constraintLayout4 != null) {
                                                                                    id = R.id.premiumlayout;
                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ServiceUtils.findChildViewById(inflated, R.id.premiumlayout);
                                                                                    if (constraintLayout5 != null) {
                                                                                        id = R.id.privacyfwd;
                                                                                        if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.privacyfwd)) != null) {
                                                                                            id = R.id.privacytext;
                                                                                            TextView textView3 = (TextView) ServiceUtils.findChildViewById(inflated, R.id.privacytext);
                                                                                            if (textView3 != null) {
                                                                                                id = R.id.ratefwd;
                                                                                                if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.ratefwd)) != null) {
                                                                                                    id = R.id.rateicon;
                                                                                                    if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.rateicon)) != null) {
                                                                                                        id = R.id.ratelayout;
                                                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ServiceUtils.findChildViewById(inflated, R.id.ratelayout);
                                                                                                        if (constraintLayout6 != null) {
                                                                                                            id = R.id.rateustext;
                                                                                                            TextView textView4 = (TextView) ServiceUtils.findChildViewById(inflated, R.id.rateustext);
                                                                                                            if (textView4 != null) {
                                                                                                                id = R.id.shareapp;
                                                                                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ServiceUtils.findChildViewById(inflated, R.id.shareapp);
                                                                                                                if (constraintLayout7 != null) {
                                                                                                                    id = R.id.sharefwd;
                                                                                                                    if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.sharefwd)) != null) {
                                                                                                                        id = R.id.shareicon;
                                                                                                                        if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.shareicon)) != null) {
                                                                                                                            id = R.id.sharetext;
                                                                                                                            TextView textView5 = (TextView) ServiceUtils.findChildViewById(inflated, R.id.sharetext);
                                                                                                                            if (textView5 != null) {
                                                                                                                                id = R.id.textsettings;
                                                                                                                                TextView textView6 = (TextView) ServiceUtils.findChildViewById(inflated, R.id.textsettings);
                                                                                                                                if (textView6 != null) {
                                                                                                                                    id = R.id.toolbar;
                                                                                                                                    if (((ConstraintLayout) ServiceUtils.findChildViewById(inflated, R.id.toolbar)) != null) {
                                                                                                                                        id = R.id.vibratecheck;
                                                                                                                                        ImageView imageView2 = (ImageView) ServiceUtils.findChildViewById(inflated, R.id.vibratecheck);
                                                                                                                                        if (imageView2 != null) {
                                                                                                                                            id = R.id.vibrateicon;
                                                                                                                                            if (((ImageView) ServiceUtils.findChildViewById(inflated, R.id.vibrateicon)) != null) {
                                                                                                                                                id = R.id.vibratetext;
                                                                                                                                                TextView textView7 = (TextView) ServiceUtils.findChildViewById(inflated, R.id.vibratetext);
                                                                                                                                                if (textView7 != null) {
                                                                                                                                                    id = R.id.vibratorlayout;
                                                                                                                                                    if (((ConstraintLayout) ServiceUtils.findChildViewById(inflated, R.id.vibratorlayout)) != null) {
                                                                                                                                                        // The root is passed twice, in two argument
                                                                                                                                                        // positions.
                                                                                                                                                        this.binding = new ContentBinding(constraintLayout3, constraintLayout, textView, imageView, bind, bindSecond, frameLayout, constraintLayout2, textView2, constraintLayout3, frameLayout2, constraintLayout4, constraintLayout5, textView3, constraintLayout6, textView4, constraintLayout7, textView5, textView6, imageView2, textView7);
                                                                                                                                                        // The content view is set before any setup that
                                                                                                                                                        // follows. Even if the try block fails, the screen
                                                                                                                                                        // still appears.
                                                                                                                                                        setContentView(getBinding().root);
                                                                                                                                                        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                                                                                                                                                        // which locks this screen to portrait.
                                                                                                                                                        setRequestedOrientation(1);
                                                                                                                                                        // Any exception in this block is printed and
                                                                                                                                                        // swallowed. The steps after the failing one are
                                                                                                                                                        // skipped. For example, if setLocale throws, no ads
                                                                                                                                                        // load, no back handler is set and no click
                                                                                                                                                        // listeners are attached. The activity still opens.
                                                                                                                                                        try {
                                                                                                                                                            // themeHelper is assigned first. If its constructor
                                                                                                                                                            // throws, it stays null and the checkNotNull in
                                                                                                                                                            // onResume fails.
                                                                                                                                                            this.themeHelper = new AppSettings(this);
                                                                                                                                                            this.batteryStateStore = this.themeHelper;
                                                                                                                                                            this.preferenceManager = new LocalePrefs(this);
                                                                                                                                                            this.languagePreferences = new LocalePrefs(this);
                                                                                                                                                            this.languagePreferences.getLanguage();
                                                                                                                                                            LocalePrefs localePrefs = this.languagePreferences;
                                                                                                                                                            Intrinsics.checkNotNull(localePrefs);
                                                                                                                                                            // The stored language is read only after the
                                                                                                                                                            // preference objects exist. It is applied before any
                                                                                                                                                            // ad view is filled.
                                                                                                                                                            String language = localePrefs.getLanguage();

                                                                                                                                                            ServiceUtils.setLocale(this, new Locale(language));

                                                                                                                                                            FrameLayout frameLayout3 = getBinding().native1;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(frameLayout3, "native1");
                                                                                                                                                            Window window = getWindow();
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                                                                                                                                                            // The native ad goes into native_1 under the
                                                                                                                                                            // settingsNative placement. The window is passed
                                                                                                                                                            // along with the container.
                                                                                                                                                            ServiceUtils.loadNativeAd(this, frameLayout3, window, AdPlacements.settingsNative);

                                                                                                                                                            RelativeLayout bannerLayout = getBinding().banner1.bannerLayout;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(bannerLayout, "bannerLayout");
                                                                                                                                                            LinearLayout bannerArea = getBinding().banner1.bannerArea;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(bannerArea, "bannerArea");
                                                                                                                                                            FrameLayout nativeContainer = getBinding().banner1.nativeContainer;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(nativeContainer, "nativeContainer");
                                                                                                                                                            // The first banner uses the settingsBanner
                                                                                                                                                            // placement. Its layout, area and native container
                                                                                                                                                            // all come from banner_1.
                                                                                                                                                            AdLoader.loadBanner(this, bannerLayout, bannerArea, nativeContainer, AdPlacements.settingsBanner);

                                                                                                                                                            RelativeLayout bannerLayout2 = getBinding().banner2.bannerLayout;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(bannerLayout2, "bannerLayout2");
                                                                                                                                                            LinearLayout bannerArea2 = getBinding().banner2.bannerArea;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(bannerArea2, "bannerArea2");
                                                                                                                                                            FrameLayout nativeContainer2 = getBinding().banner2.nativeContainer;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(nativeContainer2, "nativeContainer2");
                                                                                                                                                            // The second banner uses settingsBanner2 with the
                                                                                                                                                            // views from banner_2. Swapping the placements would
                                                                                                                                                            // swap which slot shows which unit.
                                                                                                                                                            AdLoader.loadBanner(this, bannerLayout2, bannerArea2, nativeContainer2, AdPlacements.settingsBanner2);

                                                                                                                                                            // The back handler is registered with action code 1.
                                                                                                                                                            ServiceUtils.setBackHandler(this, new ActionFunction(this, 1));
                                                                                                                                                            // Listeners are attached last. A failure earlier in
                                                                                                                                                            // the block leaves every row unresponsive.
                                                                                                                                                            setupClickListeners();
                                                                                                                                                        } catch (Exception e) {
                                                                                                                                                            e.printStackTrace();
                                                                                                                                                        }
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
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppSettings appSettings = this.themeHelper;
        Intrinsics.checkNotNull(appSettings);
        // Dark mode uses a black background with white text and icon. The else branch is the exact
        // inverse. Both branches must recolour the same set of views, or a view keeps the other
        // mode's colour.
        if (appSettings.isDarkMode()) {
            ContentBinding contentBinding = getBinding();
            int color = getResources().getColor(R.color.black);
            contentBinding.mainLayout.setBackgroundColor(color);
            ImageView imageView = contentBinding.iconImage;
            // The icon must already hold a drawable. The filter is set on the returned drawable
            // directly, with no null check.
            Drawable drawable = imageView.getDrawable();
            // -1 is 0xFFFFFFFF, opaque white. SRC_IN keeps the icon's shape and replaces its
            // colour.
            drawable.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
            imageView.setImageDrawable(drawable);
            int color2 = getResources().getColor(R.color.white);
            contentBinding.textSettings.setTextColor(color2);
            int color3 = getResources().getColor(R.color.white);
            contentBinding.vibrateText.setTextColor(color3);
            int color4 = getResources().getColor(R.color.white);
            contentBinding.languageText.setTextColor(color4);
            int color5 = getResources().getColor(R.color.white);
            contentBinding.shareText.setTextColor(color5);
            int color6 = getResources().getColor(R.color.white);
            contentBinding.privacyText.setTextColor(color6);
            int color7 = getResources().getColor(R.color.white);
            contentBinding.rateUsText.setTextColor(color7);
            int color8 = getResources().getColor(R.color.white);
            contentBinding.titleText.setTextColor(color8);
        } else {
            ContentBinding contentBinding2 = getBinding();
            int color9 = getResources().getColor(R.color.white);
            contentBinding2.mainLayout.setBackgroundColor(color9);
            ImageView imageView2 = contentBinding2.iconImage;
            Drawable drawable2 = imageView2.getDrawable();
            // -16777216 is 0xFF000000, opaque black. This is the light-mode counterpart of the
            // white tint above.
            drawable2.setColorFilter(new PorterDuffColorFilter(-16777216, PorterDuff.Mode.SRC_IN));
            imageView2.setImageDrawable(drawable2);
            int color10 = getResources().getColor(R.color.black);
            contentBinding2.textSettings.setTextColor(color10);
            int color11 = getResources().getColor(R.color.black);
            contentBinding2.vibrateText.setTextColor(color11);
            int color12 = getResources().getColor(R.color.black);
            contentBinding2.languageText.setTextColor(color12);
            int color13 = getResources().getColor(R.color.black);
            contentBinding2.shareText.setTextColor(color13);
            int color14 = getResources().getColor(R.color.black);
            contentBinding2.privacyText.setTextColor(color14);
            int color15 = getResources().getColor(R.color.black);
            contentBinding2.rateUsText.setTextColor(color15);
            int color16 = getResources().getColor(R.color.black);
            contentBinding2.titleText.setTextColor(color16);
        }
    }

    /**
     * Each row gets its own action code, 0 to 7. The listener receives this activity and that
     * code, so codes must stay distinct per view. Only called at the end of onCreate's try block.
     */
    public final void setupClickListeners() {
        ContentBinding contentBinding = getBinding();
        final int premiumAction = 0;
        contentBinding.premiumLayout.setOnClickListener(new SettingsClickListener(this, premiumAction));
        final int backAction = 1;
        contentBinding.iconImage.setOnClickListener(new SettingsClickListener(this, backAction));
        final int vibrateAction = 2;
        contentBinding.vibrateCheck.setOnClickListener(new SettingsClickListener(this, vibrateAction));
        final int languageAction = 3;
        contentBinding.languageLayout.setOnClickListener(new SettingsClickListener(this, languageAction));
        final int shareAction = 4;
        contentBinding.shareApp.setOnClickListener(new SettingsClickListener(this, shareAction));
        final int policyAction = 5;
        contentBinding.policyLayout.setOnClickListener(new SettingsClickListener(this, policyAction));
        final int alarmAction = 6;
        contentBinding.alarmLayout.setOnClickListener(new SettingsClickListener(this, alarmAction));
        final int rateAction = 7;
        contentBinding.rateLayout.setOnClickListener(new SettingsClickListener(this, rateAction));
        // The vibrate icon starts from the stored setting, as the vibrate row's click leaves it.
        contentBinding.vibrateCheck.setImageResource(themeHelper.isVibratorEnabled() ? R.drawable.vibrator_check : R.drawable.vibrator_uncheck);
    }

    /**
     * Throws when read before onCreate has assigned binding.
     */
    public final ContentBinding getBinding() {
        ContentBinding contentBinding = this.binding;
        if (contentBinding != null) {
            return contentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setRingtoneFromResource(int resId) {
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + resId);
        LocalePrefs localePrefs = this.preferenceManager;
        // preferenceManager is set in onCreate's try block. If it is unset, this throws instead of
        // saving the ringtone.
        if (localePrefs != null) {
            localePrefs.setRingtone(uri);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
    }

    /**
     * The player is stopped while it is playing and released in every state. The field is cleared
     * in every case, so later calls see null.
     */
    public final void stopMediaPlayer() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
        this.mediaPlayer = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any remaining player is released whatever its state. The field is then cleared so it is
        // not used after destroy.
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }
        this.mediaPlayer = null;
    }
}
