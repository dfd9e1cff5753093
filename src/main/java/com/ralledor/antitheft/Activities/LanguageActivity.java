/*
 * Lets the user pick an app language from a two-column grid of seventeen flag entries. onCreate
 * binds seven required child views and loads two banners. It prepares a fade animator and a
 * delayed step on the tick control, applies the stored language to the resources, colors the
 * screen for dark or light mode, and builds the list. Both onCreate and onResume copy the stored
 * "langpos" index into ServiceUtils.selectedLanguagePosition and reapply the theme, so values
 * saved while the screen was hidden show when it returns. The theme methods need the binding,
 * which only onCreate assigns.
 */
package com.ralledor.antitheft.Activities;

import androidx.viewbinding.ViewBindings;
import app.binding.BannerBinding;
import tasks.BackPressAction;
import adapters.LanguageAdapter;
import models.LanguageItem;
import app.settings.AppSettings;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.DelayedStep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ActivityLanguageBinding;
import com.google.android.material.datepicker.StartFlowClickListener;
import com.ralledor.findmyphone.R;

import base.BaseActivity;

import ads.AdLoader;

import app.ads.AdPlacements;

import app.utils.ServiceUtils;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import locale.LocalePrefs;

public final class LanguageActivity extends BaseActivity {
    /**
     * Source of the stored language code, which onCreate reads several times.
     */
    public LocalePrefs localePrefs;
    /**
     * Supplies the dark-mode flag and the preferences holding "langpos". onResume dereferences it,
     * so it relies on onCreate having completed.
     */
    public AppSettings settings;
    public ActivityLanguageBinding binding;

    /**
     * Builds a Locale from the code, makes it the JVM default and writes it into this activity's
     * resource configuration. Later getString calls on these resources then resolve in that
     * language. An unknown code still yields a Locale, and resource lookup then falls back to the
     * default resources.
     */
    public static void setAppLocale(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        View rootView = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // missingId tracks the lookup in progress, so the exception after the nested checks names
        // the first absent view.
        int missingId = R.id.banner_1;
        View bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_1);
        if (bannerView != null) {
            BannerBinding topBanner = BannerBinding.bind(bannerView);
            missingId = R.id.banner_2;
            View secondBannerView = ViewBindings.findChildViewById(rootView, R.id.banner_2);
            if (secondBannerView != null) {
                BannerBinding bottomBanner = BannerBinding.bindSecond(secondBannerView);
                missingId = R.id.btn_next;
                ImageView nextButton = ViewBindings.findChildViewById(rootView, R.id.btn_next);
                if (nextButton != null) {
                    missingId = R.id.countryList_recyclerview;
                    RecyclerView countryList = ViewBindings.findChildViewById(rootView,
                            R.id.countryList_recyclerview);
                    if (countryList != null) {
                        // The root is cast once and passed to the binding twice, as both its root
                        // and its rootLayout.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        missingId = R.id.relative_tick;
                        RelativeLayout tickLayout = ViewBindings.findChildViewById(rootView, R.id.relative_tick);
                        if (tickLayout != null) {
                            missingId = R.id.title;
                            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title);
                            if (titleView != null) {
                                missingId = R.id.toolbar;
                                ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView,
                                        R.id.toolbar);
                                if (toolbar != null) {
                                    // Built only when all seven child views exist.
                                    binding = new ActivityLanguageBinding(rootLayout, topBanner, bottomBanner, nextButton, countryList,
                                            rootLayout, tickLayout, titleView, toolbar);
                                    setContentView(binding.rootView);

                                    // Setup banner ads
                                    AdLoader.loadBanner(this, binding.banner1.bannerLayout,
                                            binding.banner1.bannerArea,
                                            binding.banner1.nativeContainer, AdPlacements.bannerTopLanguages);
                                    AdLoader.loadBanner(this, binding.banner2.bannerLayout,
                                            binding.banner2.bannerArea,
                                            binding.banner2.nativeContainer,
                                            AdPlacements.bannerBottomLanguages);

                                    // Fades the tick control's alpha from 0.1 to 1 over 3000 ms,
                                    // easing in and out.
                                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.relativeTick, "alpha", 0.1f, 1f);
                                    animator.setDuration(3000);
                                    animator.setInterpolator(new AccelerateDecelerateInterpolator());

                                    // Posts a DelayedStep, constructed with 18 and this activity,
                                    // to the tick view's queue to run 3000 ms later, the same span
                                    // as the animator duration.
                                    binding.relativeTick.postDelayed(new DelayedStep(18, this), 3000);

                                    localePrefs = new LocalePrefs(this);
                                    // settings must exist before the isDarkMode check below and
                                    // before onResume reads its prefs.
                                    settings = new AppSettings(this);

                                    localePrefs = new LocalePrefs(this);
                                    localePrefs.getLanguage();

                                    String language = localePrefs.getLanguage();

                                    Locale locale = new Locale(language);

                                    ServiceUtils.setLocale(this, locale);

                                    if (settings.isDarkMode()) {
                                        applyDarkTheme();
                                    } else {
                                        applyLightTheme();
                                    }

                                    // The back action is handed to ServiceUtils as a
                                    // BackPressAction constructed with 9 and this activity.
                                    ServiceUtils.setBackAction(this, new BackPressAction(9, this));
                                    String languageCode = localePrefs.getLanguage();
                                    // Applied before the list is built, so the getString calls for
                                    // the language names below return text in the stored language.
                                    setAppLocale(this, languageCode);

                                    // Two columns per row, so the 17 entries fill nine rows, with
                                    // the last row holding one entry.
                                    binding.countryListRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));

                                    // Entry order defines the grid positions that "langpos"
                                    // indexes: 0 is Arabic, 3 is English and 16 is Turkish. Each
                                    // entry pairs a flag drawable, a localized display name and a
                                    // language code.
                                    ArrayList<LanguageItem> languageItemList = new ArrayList<>();

                                    languageItemList.add(new LanguageItem(R.drawable.flag_saudi_arabia, getString(R.string.arabic), "ar"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_chine, getString(R.string.chinese), "zh"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_dutch, getString(R.string.dutch), "nl"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_united_states_of_america, getString(R.string.english), "en"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_france, getString(R.string.french), "fr"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_germany, getString(R.string.german), "de"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_indonesia, getString(R.string.indonesian), "in"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_iran, getString(R.string.persian), "fa"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_italy, getString(R.string.italian), "it"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_japan, getString(R.string.japanese), "ja"));
                                    languageItemList.add(new LanguageItem(R.drawable.flagkorean, getString(R.string.korean), "ko"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_malay, getString(R.string.malay), "ms"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_portugal, getString(R.string.portuguese), "pt"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_russian_federation, getString(R.string.russian), "ru"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_spain, getString(R.string.spanish), "es"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_thailand, getString(R.string.thai), "th"));
                                    languageItemList.add(new LanguageItem(R.drawable.flag_turkey, getString(R.string.turkish), "tr"));

                                    LanguageAdapter languageAdapter = new LanguageAdapter(languageItemList, this);
                                    binding.countryListRecyclerview.setAdapter(languageAdapter);

                                    // A missing "langpos" defaults to 3, which is English in the
                                    // list order above.
                                    ServiceUtils.selectedLanguagePosition = settings.prefs.getInt("langpos", 3);

                                    // The tick control's click handler is a StartFlowClickListener
                                    // constructed with 5 and this activity.
                                    binding.relativeTick.setOnClickListener(new StartFlowClickListener(5, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, and the message carries the full resource name of
        // missingId.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Runs after onCreate, so settings and binding are already set. It rereads "langpos" with the
     * same default of 3 and reapplies the theme, picking up values stored while another screen was
     * in front.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ServiceUtils.selectedLanguagePosition = settings.prefs.getInt("langpos", 3);
        if (settings.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    /**
     * Gives a white title on a black root background. It throws
     * UninitializedPropertyAccessException if binding has not been assigned.
     */
    public final void applyDarkTheme() {
        ActivityLanguageBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) currentBinding.title).setTextColor(getResources().getColor(R.color.white));
        ((ConstraintLayout) currentBinding.rootLayout).setBackgroundResource(R.color.black);
    }

    /**
     * Mirror of applyDarkTheme: a black title on a white root background, with the same need for
     * binding to be set.
     */
    public final void applyLightTheme() {
        ActivityLanguageBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) currentBinding.title).setTextColor(getResources().getColor(R.color.black));
        ((ConstraintLayout) currentBinding.rootLayout).setBackgroundResource(R.color.white);
    }
}
