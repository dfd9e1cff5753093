/*
 * Builds and drives the settings screen. onCreate inflates the layout and checks a long, fixed
 * list of child views: some go into a ContentBinding, the rest are only tested for presence. It
 * then locks the screen to portrait. A single try block follows, which creates the settings and
 * preference helpers, applies the saved language, loads a native ad and two banners, sets the back
 * action and wires the row listeners. onResume repaints the screen from the dark-mode setting each
 * time it comes to the front. setRingtoneFromResource relies on ringtonePrefs from that try block,
 * while stopMediaPlayer and onDestroy release the shared mediaPlayer.
 */
package com.ralledor.antitheft.Activities;

import androidx.viewbinding.ViewBindings;
import app.binding.ContentBinding;
import app.binding.BannerBinding;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import app.listeners.SettingsCallback;

import app.settings.AppSettings;

public final class SettingsActivity extends BaseActivity {
    /**
     * Assigned only after every required view is found; getBinding() throws while it is null.
     */
    public ContentBinding binding;
    /**
     * Created first in onCreate's try block; onResume reads the dark-mode flag from it and
     * setupClickListeners reads the vibration flag.
     */
    public AppSettings settings;
    /**
     * A LocalePrefs object used here only by setRingtoneFromResource, to store the chosen tone as
     * a URI.
     */
    public LocalePrefs ringtonePrefs;
    /**
     * A second LocalePrefs object, built separately from ringtonePrefs, which onCreate uses to
     * read the saved language.
     */
    public LocalePrefs localePrefs;
    /**
     * Both stopMediaPlayer and onDestroy release it and set it to null, so null means the activity
     * holds no player.
     */
    public MediaPlayer mediaPlayer;
    /** The tone dialog's screen-off receiver, which stops the preview. */
    public CallbackReceiver screenOffReceiver;
    public int selectedOption;
    /** The raw id of the last tone previewed (the siren until then). */
    public int previewedTone = R.raw.sirenalert;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false; setContentView attaches the tree once
        // the binding is built.
        View inflated = getLayoutInflater().inflate(R.layout.activity_settings, null, false);

        // id always holds the view about to be looked up, so the exception at the end names the
        // first one missing. Example: if toolbar is absent, every earlier lookup passes and id is
        // R.id.toolbar when the nesting unwinds.
        int id = R.id.adlayoutlargeTwo;
        // Views tested this way are not kept in any variable, yet their absence still aborts
        // onCreate with the missing-view exception.
        if (ViewBindings.findChildViewById(inflated, R.id.adlayoutlargeTwo) != null) {
            id = R.id.alarmfwd;
            if (ViewBindings.findChildViewById(inflated, R.id.alarmfwd) != null) {
                id = R.id.alarmicon;
                if (ViewBindings.findChildViewById(inflated, R.id.alarmicon) != null) {
                    id = R.id.alarmlayout;
                    // Views stored in locals, like this one, go into the ContentBinding
                    // constructor below; the others are checked and then dropped.
                    ConstraintLayout alarmLayout = ViewBindings.findChildViewById(inflated, R.id.alarmlayout);
                    if (alarmLayout != null) {
                        id = R.id.alarmtext;
                        TextView alarmText = ViewBindings.findChildViewById(inflated, R.id.alarmtext);
                        if (alarmText != null) {
                            id = R.id.backbutton;
                            ImageView backButton = ViewBindings.findChildViewById(inflated, R.id.backbutton);
                            if (backButton != null) {
                                id = R.id.banner_1;
                                View bannerView1 = ViewBindings.findChildViewById(inflated, R.id.banner_1);
                                if (bannerView1 != null) {
                                    // banner_1 is bound with BannerBinding.bind and banner_2 below
                                    // with bindSecond. Each result supplies the bannerLayout,
                                    // bannerArea and nativeContainer that the banner loads in the
                                    // try block read.
                                    BannerBinding banner1 = BannerBinding.bind(bannerView1);
                                    id = R.id.banner_2;
                                    View bannerView2 = ViewBindings.findChildViewById(inflated, R.id.banner_2);
                                    if (bannerView2 != null) {
                                        BannerBinding banner2 = BannerBinding.bindSecond(bannerView2);
                                        id = R.id.frameNativeLayoutCreatedlargeTwo;
                                        // Kept in the binding, but the native ad loaded later goes
                                        // into native_1, not into this frame.
                                        FrameLayout nativeLargeFrame = ViewBindings.findChildViewById(inflated, R.id.frameNativeLayoutCreatedlargeTwo);
                                        if (nativeLargeFrame != null) {
                                            id = R.id.generaltext;
                                            if (ViewBindings.findChildViewById(inflated, R.id.generaltext) != null) {
                                                id = R.id.langicon;
                                                if (ViewBindings.findChildViewById(inflated, R.id.langicon) != null) {
                                                    id = R.id.languagelayout;
                                                    ConstraintLayout languageLayout = ViewBindings.findChildViewById(inflated, R.id.languagelayout);
                                                    if (languageLayout != null) {
                                                        id = R.id.lanugagetext;
                                                        TextView languageText = ViewBindings.findChildViewById(inflated, R.id.lanugagetext);
                                                        if (languageText != null) {
                                                            id = R.id.lngfwd;
                                                            if (ViewBindings.findChildViewById(inflated, R.id.lngfwd) != null) {
                                                                id = R.id.loaidntexttwo;
                                                                if (ViewBindings.findChildViewById(inflated, R.id.loaidntexttwo) != null) {
                                                                    // The root is cast to ConstraintLayout; a root of
                                                                    // another type throws ClassCastException here
                                                                    // instead of the missing-view exception.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) inflated;
                                                                    id = R.id.moretext;
                                                                    if (ViewBindings.findChildViewById(inflated, R.id.moretext) != null) {
                                                                        id = R.id.native_1;
                                                                        FrameLayout nativeFrame = ViewBindings.findChildViewById(inflated, R.id.native_1);
                                                                        if (nativeFrame != null) {
                                                                            id = R.id.policyicon;
                                                                            if (ViewBindings.findChildViewById(inflated, R.id.policyicon) != null) {
                                                                                id = R.id.policylayout;
                                                                                ConstraintLayout policyLayout = ViewBindings.findChildViewById(inflated, R.id.policylayout);
                                                                                if (policyLayout != null) {
                                                                                    id = R.id.premiumlayout;
                                                                                    ConstraintLayout premiumLayout = ViewBindings.findChildViewById(inflated, R.id.premiumlayout);
                                                                                    if (premiumLayout != null) {
                                                                                        id = R.id.privacyfwd;
                                                                                        if (ViewBindings.findChildViewById(inflated, R.id.privacyfwd) != null) {
                                                                                            id = R.id.privacytext;
                                                                                            TextView privacyText = ViewBindings.findChildViewById(inflated, R.id.privacytext);
                                                                                            if (privacyText != null) {
                                                                                                id = R.id.ratefwd;
                                                                                                if (ViewBindings.findChildViewById(inflated, R.id.ratefwd) != null) {
                                                                                                    id = R.id.rateicon;
                                                                                                    if (ViewBindings.findChildViewById(inflated, R.id.rateicon) != null) {
                                                                                                        id = R.id.ratelayout;
                                                                                                        ConstraintLayout rateLayout = ViewBindings.findChildViewById(inflated, R.id.ratelayout);
                                                                                                        if (rateLayout != null) {
                                                                                                            id = R.id.rateustext;
                                                                                                            TextView rateUsText = ViewBindings.findChildViewById(inflated, R.id.rateustext);
                                                                                                            if (rateUsText != null) {
                                                                                                                id = R.id.shareapp;
                                                                                                                ConstraintLayout shareAppLayout = ViewBindings.findChildViewById(inflated, R.id.shareapp);
                                                                                                                if (shareAppLayout != null) {
                                                                                                                    id = R.id.sharefwd;
                                                                                                                    if (ViewBindings.findChildViewById(inflated, R.id.sharefwd) != null) {
                                                                                                                        id = R.id.shareicon;
                                                                                                                        if (ViewBindings.findChildViewById(inflated, R.id.shareicon) != null) {
                                                                                                                            id = R.id.sharetext;
                                                                                                                            TextView shareText = ViewBindings.findChildViewById(inflated, R.id.sharetext);
                                                                                                                            if (shareText != null) {
                                                                                                                                id = R.id.textsettings;
                                                                                                                                TextView settingsTitle = ViewBindings.findChildViewById(inflated, R.id.textsettings);
                                                                                                                                if (settingsTitle != null) {
                                                                                                                                    id = R.id.toolbar;
                                                                                                                                    if (ViewBindings.findChildViewById(inflated, R.id.toolbar) != null) {
                                                                                                                                        id = R.id.vibratecheck;
                                                                                                                                        // Kept because setupClickListeners gives it both a
                                                                                                                                        // click listener and its starting icon.
                                                                                                                                        ImageView vibrateCheck = ViewBindings.findChildViewById(inflated, R.id.vibratecheck);
                                                                                                                                        if (vibrateCheck != null) {
                                                                                                                                            id = R.id.vibrateicon;
                                                                                                                                            if (ViewBindings.findChildViewById(inflated, R.id.vibrateicon) != null) {
                                                                                                                                                id = R.id.vibratetext;
                                                                                                                                                TextView vibrateText = ViewBindings.findChildViewById(inflated, R.id.vibratetext);
                                                                                                                                                if (vibrateText != null) {
                                                                                                                                                    id = R.id.vibratorlayout;
                                                                                                                                                    if (ViewBindings.findChildViewById(inflated, R.id.vibratorlayout) != null) {
                                                                                                                                                        // rootLayout fills two constructor slots. Only views
                                                                                                                                                        // held in locals reach the binding; the
                                                                                                                                                        // presence-only checks leave nothing behind.
                                                                                                                                                        this.binding = new ContentBinding(rootLayout, alarmLayout, alarmText, backButton, banner1, banner2, nativeLargeFrame, languageLayout, languageText, rootLayout, nativeFrame, policyLayout, premiumLayout, privacyText, rateLayout, rateUsText, shareAppLayout, shareText, settingsTitle, vibrateCheck, vibrateText);
                                                                                                                                                        setContentView(getBinding().rootLayout);
                                                                                                                                                        // The screen stays in portrait whatever the device
                                                                                                                                                        // orientation, from before any helper is created.
                                                                                                                                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                                                                                                                                        // Everything up to setupClickListeners sits in one
                                                                                                                                                        // try block: a failure at any step skips all later
                                                                                                                                                        // steps, and onCreate still returns normally.
                                                                                                                                                        try {
                                                                                                                                                            // settings is assigned first. If its constructor
                                                                                                                                                            // throws, it stays null and onResume fails.
                                                                                                                                                            this.settings = new AppSettings(this);
                                                                                                                                                            // ringtonePrefs and localePrefs are two separate
                                                                                                                                                            // LocalePrefs objects, both built from this
                                                                                                                                                            // activity.
                                                                                                                                                            this.ringtonePrefs = new LocalePrefs(this);
                                                                                                                                                            this.localePrefs = new LocalePrefs(this);
                                                                                                                                                            this.localePrefs.getLanguage();
                                                                                                                                                            String language = this.localePrefs.getLanguage();

                                                                                                                                                            // The saved language string is wrapped in a Locale
                                                                                                                                                            // and applied to this activity before the ads and
                                                                                                                                                            // listeners are set up.
                                                                                                                                                            ServiceUtils.setLocale(this, new Locale(language));

                                                                                                                                                            FrameLayout native1 = getBinding().nativeFrame;
                                                                                                                                                            // Each checkNotNullExpressionValue throws, carrying
                                                                                                                                                            // the given name, if the value is null; the catch
                                                                                                                                                            // below then swallows it and the rest of the setup
                                                                                                                                                            // is skipped.
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(native1, "native1");
                                                                                                                                                            Window window = getWindow();
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                                                                                                                                                            // The native ad goes into native_1 under the
                                                                                                                                                            // nativeSettings placement. The window is passed
                                                                                                                                                            // along with the container.
                                                                                                                                                            ServiceUtils.loadNativeAd(this, native1, window, AdPlacements.nativeSettings);

                                                                                                                                                            RelativeLayout bannerLayout = getBinding().banner1.bannerLayout;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(bannerLayout, "bannerLayout");
                                                                                                                                                            LinearLayout bannerArea = getBinding().banner1.bannerArea;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(bannerArea, "bannerArea");
                                                                                                                                                            FrameLayout nativeContainer = getBinding().banner1.nativeContainer;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(nativeContainer, "nativeContainer");
                                                                                                                                                            // The first banner uses the bannerTopSettings
                                                                                                                                                            // placement. Its layout, area and native container
                                                                                                                                                            // all come from banner_1.
                                                                                                                                                            AdLoader.loadBanner(this, bannerLayout, bannerArea, nativeContainer, AdPlacements.bannerTopSettings);

                                                                                                                                                            RelativeLayout bannerLayout2 = getBinding().banner2.bannerLayout;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(bannerLayout2, "bannerLayout2");
                                                                                                                                                            LinearLayout bannerArea2 = getBinding().banner2.bannerArea;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(bannerArea2, "bannerArea2");
                                                                                                                                                            FrameLayout nativeContainer2 = getBinding().banner2.nativeContainer;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(nativeContainer2, "nativeContainer2");
                                                                                                                                                            // The second banner uses bannerBottomSettings with the
                                                                                                                                                            // views from banner_2. Swapping the placements would
                                                                                                                                                            // swap which slot shows which unit.
                                                                                                                                                            AdLoader.loadBanner(this, bannerLayout2, bannerArea2, nativeContainer2, AdPlacements.bannerBottomSettings);

                                                                                                                                                            // The back action is a SettingsCallback built from
                                                                                                                                                            // this activity and 1.
                                                                                                                                                            ServiceUtils.setBackAction(this, new SettingsCallback(this, 1));
                                                                                                                                                            // Called last because it reads
                                                                                                                                                            // settings.isVibrationEnabled(). Any exception
                                                                                                                                                            // before this point leaves every row without a click
                                                                                                                                                            // listener.
                                                                                                                                                            setupClickListeners();
                                                                                                                                                        } catch (Exception e) {
                                                                                                                                                            e.printStackTrace();
                                                                                                                                                        }
                                                                                                                                                        // Normal exit; the lines below run only when a
                                                                                                                                                        // lookup returned null.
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
        // getResourceName turns the id of the first missing view into a package:type/entry name
        // for the message.
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so a dark-mode change made elsewhere shows when the screen
        // returns. The two branches differ only in colours: a black background with white icon and
        // text, or the reverse.
        super.onResume();
        if (settings.isDarkMode()) {
            ContentBinding contentBinding = getBinding();
            contentBinding.mainLayout.setBackgroundColor(getResources().getColor(R.color.black));
            ImageView backButton = contentBinding.backButton;
            // The back icon's current drawable is tinted in place and then set back on the view.
            Drawable drawable = backButton.getDrawable();
            // SRC_IN keeps the icon's shape and replaces its colour.
            drawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
            backButton.setImageDrawable(drawable);
            contentBinding.settingsTitle.setTextColor(getResources().getColor(R.color.white));
            // The same colour goes to all seven text views kept in the binding: the title and the
            // six row labels.
            contentBinding.vibrateText.setTextColor(getResources().getColor(R.color.white));
            contentBinding.languageText.setTextColor(getResources().getColor(R.color.white));
            contentBinding.shareText.setTextColor(getResources().getColor(R.color.white));
            contentBinding.privacyText.setTextColor(getResources().getColor(R.color.white));
            contentBinding.rateUsText.setTextColor(getResources().getColor(R.color.white));
            contentBinding.alarmText.setTextColor(getResources().getColor(R.color.white));
        } else {
            ContentBinding contentBinding = getBinding();
            // Light mode is the fallback whenever isDarkMode() returns false.
            contentBinding.mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
            ImageView backButton = contentBinding.backButton;
            Drawable drawable = backButton.getDrawable();
            // The light-mode counterpart of the white tint above.
            drawable.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
            backButton.setImageDrawable(drawable);
            contentBinding.settingsTitle.setTextColor(getResources().getColor(R.color.black));
            contentBinding.vibrateText.setTextColor(getResources().getColor(R.color.black));
            contentBinding.languageText.setTextColor(getResources().getColor(R.color.black));
            contentBinding.shareText.setTextColor(getResources().getColor(R.color.black));
            contentBinding.privacyText.setTextColor(getResources().getColor(R.color.black));
            contentBinding.rateUsText.setTextColor(getResources().getColor(R.color.black));
            contentBinding.alarmText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Gives each of eight views its own SettingsClickListener, built from this activity and an
     * integer from 0 to 7; the local constants only pair each number with its view. It must run
     * after settings is assigned, because the last line reads it.
     */
    public final void setupClickListeners() {
        ContentBinding contentBinding = getBinding();
        final int premiumAction = 0;
        contentBinding.premiumLayout.setOnClickListener(new SettingsClickListener(this, premiumAction));
        final int backAction = 1;
        contentBinding.backButton.setOnClickListener(new SettingsClickListener(this, backAction));
        final int vibrateAction = 2;
        contentBinding.vibrateCheck.setOnClickListener(new SettingsClickListener(this, vibrateAction));
        final int languageAction = 3;
        contentBinding.languageLayout.setOnClickListener(new SettingsClickListener(this, languageAction));
        final int shareAction = 4;
        contentBinding.shareAppLayout.setOnClickListener(new SettingsClickListener(this, shareAction));
        final int policyAction = 5;
        contentBinding.policyLayout.setOnClickListener(new SettingsClickListener(this, policyAction));
        final int alarmAction = 6;
        contentBinding.alarmLayout.setOnClickListener(new SettingsClickListener(this, alarmAction));
        final int rateAction = 7;
        contentBinding.rateLayout.setOnClickListener(new SettingsClickListener(this, rateAction));
        // The vibrate icon starts from the stored setting, as the vibrate row's click leaves it.
        contentBinding.vibrateCheck.setImageResource(settings.isVibrationEnabled() ? R.drawable.vibrator_check : R.drawable.vibrator_uncheck);
    }

    /**
     * Returns the binding or throws an UninitializedPropertyAccessException naming binding; the
     * throw null is never reached, because the helper always throws.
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
        LocalePrefs prefs = this.ringtonePrefs;
        // ringtonePrefs is set in onCreate's try block. If it is unset, this throws instead of
        // saving the ringtone.
        if (prefs != null) {
            prefs.setRingtone(uri);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ringtonePrefs");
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
            // After release the player cannot be used again, which is why the reference is
            // dropped.
            player.release();
        }
        this.mediaPlayer = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the player without the isPlaying and stop step of stopMediaPlayer; clearing the
        // field means any later stopMediaPlayer call finds nothing to release.
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }
        this.mediaPlayer = null;
    }
}
