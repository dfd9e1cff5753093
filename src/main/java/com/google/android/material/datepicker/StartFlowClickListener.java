package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.ralledor.antitheft.Activities.IntroductionActivity;
import com.ralledor.antitheft.Activities.LanguageActivity;
import com.ralledor.antitheft.Activities.NoInternetActivity;
import com.ralledor.antitheft.Activities.SettingsActivity;
import com.ralledor.antitheft.Activities.SplashScreen;
import com.ralledor.findmyphone.R;

import adapters.LanguageAdapter;
import app.ads.AdPlacements;
import app.utils.ActivityLauncher;
import app.utils.ServiceUtils;

/**
 * Click handlers of the start screens, picked by kind: 4 the intro's next button, 5 the language
 * tick, 6 the no-internet retry.
 */
public final class StartFlowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StartFlowClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                // Next slide; on the last one, leave the intro.
                IntroductionActivity activity = (IntroductionActivity) target;
                ViewPager pager = activity.getBinding().viewPager;
                int next = pager.getCurrentItem() + 1;
                if (next < activity.layouts.length) {
                    pager.setCurrentItem(next);
                } else {
                    activity.openMainScreen();
                }
                return;
            }
            case 5: {
                // Saves the highlighted language and applies it, then goes on: back to the settings
                // the picker was opened from, or on to the intro on the first run.
                LanguageActivity activity = (LanguageActivity) target;
                int position = ServiceUtils.selectedLanguagePosition;
                LanguageAdapter adapter = (LanguageAdapter) activity.binding.countryListRecyclerview.getAdapter();
                String code = adapter.items.get(position).code;
                activity.settings.prefs.edit().putInt("langpos", position).apply();
                activity.localePrefs.setLanguage(code);
                LanguageActivity.setAppLocale(activity, code);
                if (activity.getIntent().hasExtra("setting")) {
                    ActivityLauncher.launchActivity(activity, new SettingsActivity(), "", "finishes",
                            AdPlacements.interstitialLanguageToSettings);
                } else {
                    ActivityLauncher.launchActivity(activity, new IntroductionActivity(), "", "finishes",
                            AdPlacements.interstitialLanguageToIntro);
                }
                return;
            }
            case 6: {
                // Back online: start again from the splash screen.
                NoInternetActivity activity = (NoInternetActivity) target;
                if (ServiceUtils.isNetworkAvailable(activity)) {
                    activity.startActivity(new Intent(activity, SplashScreen.class));
                    activity.finish();
                } else {
                    Toast.makeText(activity, R.string.nointernet, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
        }
    }
}
