/*
 * Shows a four-page introduction with two banner ads and a row of page-indicator dots, or skips it
 * on later launches. onCreate inflates the layout, checks each required child view in turn and
 * builds the binding. It then loads both banners and applies the stored language. Next it either
 * hands off through openMainScreen, when the "IsFirstTimeLaunch" preference is false, or sets up
 * the pager. updateDots reads the layouts array, so layouts has to be assigned before its first
 * call. openMainScreen records the finished intro and launches the next screen through
 * ActivityLauncher with the intro-to-home interstitial placement.
 */
package com.ralledor.antitheft.Activities;

import androidx.viewbinding.ViewBindings;
import app.binding.BannerBinding;
import app.listeners.IntroPageChangeListener;
import app.listeners.IntroPagerAdapter;
import settings.ActivityIntroductionBinding;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.datepicker.StartFlowClickListener;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;

import base.BaseActivity;

import ads.AdLoader;

import app.ads.AdPlacements;

import app.utils.ActivityLauncher;
import app.utils.ServiceUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import locale.LocalePrefs;

public final class IntroductionActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Built with this activity when the instance is created, and registered on the pager near the
     * end of onCreate.
     */
    public final IntroPageChangeListener pageChangeListener = new IntroPageChangeListener(this);
    public LocalePrefs localePrefs;
    public IntroPagerAdapter pagerAdapter;
    /**
     * Resource IDs of the slide layouts, and their count sets the number of dots. It stays null
     * until onCreate fills it, and updateDots throws UninitializedPropertyAccessException if run
     * before then.
     */
    public int[] layouts;
    /**
     * One indicator per slide, recreated on each updateDots call, so the earlier TextViews are
     * dropped.
     */
    public TextView[] dots;
    public ActivityIntroductionBinding binding;

    /**
     * Returns the binding, or throws Kotlin's UninitializedPropertyAccessException when onCreate
     * has not yet assigned it, so early calls fail at once instead of yielding null.
     */
    public final ActivityIntroductionBinding getBinding() {
        ActivityIntroductionBinding settingsManager = binding;
        if (settingsManager != null) { return settingsManager; } else { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Inflated with no parent. The root is later cast to ConstraintLayout, so the layout's
        // top-level element must be one.
        View rootView = getLayoutInflater().inflate(R.layout.activity_introduction, null, false);
        // missingId holds the ID of the lookup in progress, so when a nested check fails the
        // exception at the end names the first absent view.
        int missingId = R.id.banner_1;
        View bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_1);
        if (bannerView != null) {
            BannerBinding topBanner = BannerBinding.bind(bannerView);
            missingId = R.id.banner_2;
            View secondBannerView = ViewBindings.findChildViewById(rootView, R.id.banner_2);
            if (secondBannerView != null) {
                BannerBinding bottomBanner = BannerBinding.bindSecond(secondBannerView);
                missingId = R.id.dotsLayout;
                LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, R.id.dotsLayout);
                if (dotsLayout != null) {
                    missingId = R.id.dotslayouts;
                    ConstraintLayout dotsContainer = ViewBindings.findChildViewById(rootView, R.id.dotslayouts);
                    if (dotsContainer != null) {
                        missingId = R.id.linearlayout;
                        LinearLayout nextButton = ViewBindings.findChildViewById(rootView, R.id.linearlayout);
                        if (nextButton != null) {
                            missingId = R.id.view_pager;
                            ViewPager pagerView = ViewBindings.findChildViewById(rootView, R.id.view_pager);
                            if (pagerView != null) {
                                // Reached only when all six child views exist. The binding is
                                // created once here and read through getBinding afterwards.
                                binding = new ActivityIntroductionBinding((ConstraintLayout) rootView, topBanner, bottomBanner,
                                        dotsLayout, dotsContainer, nextButton, pagerView);
                                setContentView(getBinding().root);

                                // Setup banner ads
                                AdLoader.loadBanner(this, getBinding().bannerTop.bannerLayout,
                                        getBinding().bannerTop.bannerArea,
                                        getBinding().bannerTop.nativeContainer, AdPlacements.bannerTopIntroduction);
                                AdLoader.loadBanner(this, getBinding().bannerBottom.bannerLayout,
                                        getBinding().bannerBottom.bannerArea,
                                        getBinding().bannerBottom.nativeContainer,
                                        AdPlacements.bannerBottomIntroduction);

                                localePrefs = new LocalePrefs(this);
                                localePrefs = new LocalePrefs(this);
                                localePrefs.getLanguage();

                                // The stored language code becomes a Locale and is applied through
                                // ServiceUtils.setLocale before the pager is set up.
                                String language = localePrefs.getLanguage();

                                Locale locale = new Locale(language);

                                ServiceUtils.setLocale(this, locale);

                                // A missing "IsFirstTimeLaunch" key counts as true, so only a
                                // stored false skips the intro. openMainScreen and finish run, but
                                // there is no return, so the pager setup below still runs on the
                                // finishing activity.
                                if (!localePrefs.preferences.getBoolean("IsFirstTimeLaunch", true)) {
                                    openMainScreen();
                                    finish();
                                }

                                // layouts of all welcome sliders
                                layouts = new int[]{
                                        R.layout.into_layout_one,
                                        R.layout.into_layout_two,
                                        R.layout.into_layout_three,
                                        R.layout.into_layout_four
                                };

                                // Draws the initial dots for page 0, so it must follow the layouts
                                // assignment above.
                                updateDots(DEFAULT_POSITION);

                                pagerAdapter = new IntroPagerAdapter(this);

                                getBinding().viewPager.setAdapter(pagerAdapter);

                                ViewPager viewPager = getBinding().viewPager;

                                // Register the page-change listener on the pager
                                viewPager.addOnPageChangeListener(pageChangeListener);

                                // The next button's click handler is a StartFlowClickListener
                                // constructed with 4 and this activity.
                                getBinding().nextButton.setOnClickListener(new StartFlowClickListener(4, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns missingId into its full
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Rebuilds the whole indicator row for page. It clears dotsLayout and then adds one bullet
     * TextView per layout. The dot at index page is a rounded rectangle 40 px wide, and the others
     * are 20 px ovals, each with 10 px side margins. page also picks the color from both color
     * arrays, so it must be a valid index into layouts, array_dot_active and array_dot_inactive.
     * For example, with 4 layouts and page 2, dot 2 is filled with activeColors[2], and dots 0, 1
     * and 3 with inactiveColors[2].
     */
    public final void updateDots(int page) {
        int[] layoutIds = layouts;
        if (layoutIds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layouts");
            throw null;
        }
        dots = new TextView[layoutIds.length];
        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        Intrinsics.checkNotNullExpressionValue(activeColors, "getIntArray(...)");
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);
        Intrinsics.checkNotNullExpressionValue(inactiveColors, "getIntArray(...)");
        getBinding().dotsLayout.removeAllViews();
        for (int index = 0; index < dots.length; index++) {
            TextView dot = new TextView(this);
            dots[index] = dot;
            // The text is an HTML bullet entity, and the size of 35 is in scaled pixels.
            dot.setText(Html.fromHtml("&#8226;"));
            dot.setTextSize(35.0f);
            // Every dot starts with the inactive text color, and the selected one is recolored
            // after the loop.
            dot.setTextColor(inactiveColors[page]);
            boolean selected = index == page;
            GradientDrawable gradientDrawable = new GradientDrawable();
            if (selected) {
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(5.0f);
            } else {
                gradientDrawable.setShape(GradientDrawable.OVAL);
            }
            gradientDrawable.setColor(selected ? activeColors[page] : inactiveColors[page]);
            dot.setBackground(gradientDrawable);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = index == page ? 40 : 20;
            layoutParams.height = 20;
            layoutParams.setMargins(10, 0, 10, 0);
            dot.setLayoutParams(layoutParams);
            getBinding().dotsLayout.addView(dot);
        }
        // Skips the recolor when there are no layouts, since dots[page] would be out of range on
        // an empty array.
        if (dots.length != 0) {
            dots[page].setTextColor(activeColors[page]);
        }
    }

    /**
     * Leaves the intro. The target is the purchase screen when AdPlacements.showInAppAfterIntro
     * is set, otherwise MainActivity. The origin string passed along is "main" or empty to match.
     */
    public final void openMainScreen() {
        // Writes isFirstLaunch as true to a preferences file named here. This is a different key
        // from the "IsFirstTimeLaunch" flag read in onCreate.
        getSharedPreferences("your_prefs_name", MODE_PRIVATE).edit().putBoolean("isFirstLaunch", true).apply();
        localePrefs.setFirstTimeLaunch(false);
        boolean showPurchase = AdPlacements.showInAppAfterIntro;
        BaseActivity baseActivity;
        String origin;
        if (showPurchase) {
            baseActivity = new InAppPurchaseActivity();
            origin = "main";
        } else {
            baseActivity = new MainActivity();
            origin = "";
        }
        // The chosen instance and origin string go to ActivityLauncher, together with the fixed
        // "finishes" argument and the intro-to-home interstitial placement.
        ActivityLauncher.launchActivity(this, baseActivity, origin, "finishes", AdPlacements.interstitialIntroToHome);
    }
}
