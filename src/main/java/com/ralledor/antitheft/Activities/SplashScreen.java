package com.ralledor.antitheft.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralledor.findmyphone.R;

import app.ads.AdLoader;
import app.listeners.ButtonPressScaleListener;
import app.listeners.ConsentChecker;
import app.listeners.SplashRunnable;
import app.remoteconfig.RemoteConfigTask;
import app.settings.AppSettings;
import app.utils.ActivityLauncher;
import app.utils.ServiceUtils;
import base.BaseActivity;

/**
 * The launcher screen. It asks for ad consent (ConsentChecker), then starts the ads SDK and the
 * remote-config fetch (loadAds); either one, or consent stored on an earlier run, swaps the
 * progress bar for the start button (SplashRunnable). The start button goes on through the splash
 * app-open ad, or straight on when there is none (CurrentActivityHolder.continueFromSplash). Offline, it opens the no-internet screen.
 */
public final class SplashScreen extends BaseActivity {
    /** The user has left the splash: app-open ads may show when the app comes back to the front. */
    public static boolean isReady;
    /** Holds the consent status ("value") saved by ConsentChecker. */
    public SharedPreferences preferences;
    public ConsentInformation consentInformation;
    private Binding binding;

    /** The splash layout's views. */
    public static final class Binding {
        public final ProgressBar progressBar;
        public final Button startButton;

        Binding(View root) {
            progressBar = root.findViewById(R.id.progressBar);
            startButton = root.findViewById(R.id.startButton);
        }
    }

    public final Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ServiceUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, NoInternetActivity.class));
            finish();
            return;
        }
        View root = getLayoutInflater().inflate(R.layout.activity_splash_screen, null, false);
        binding = new Binding(root);
        setContentView(root);
        preferences = getSharedPreferences("consent", MODE_PRIVATE);
        ActivityLauncher.startBilling(this);

        binding.startButton.setOnTouchListener(new ButtonPressScaleListener());
        binding.startButton.setOnClickListener(v -> {
            isReady = true;
            AdLoader.showAd(this, "splash");
        });
        new Handler(Looper.getMainLooper()).post(new SplashRunnable(this, 0));

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                        formError -> new ConsentChecker(this).checkConsent()),
                formError -> new ConsentChecker(this).checkConsent());
    }

    /** Ads may be requested: start the ads SDK and the remote-config fetch, then the first interstitial. */
    public final void loadAds() {
        initializeMobileAdsSdk();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new RemoteConfigTask(remoteConfig, 1, this))
                // The interstitial's id comes with the ad configuration.
                .addOnCompleteListener(task -> ActivityLauncher.loadInterstitial(this))
                // Once the ad configuration is in, MyApp's timer loads the app-open ad.
                .addOnCompleteListener(task -> AppSettings.pendingCheck = AppSettings.remoteConfigLoaded);
    }

    private void initializeMobileAdsSdk() {
        MobileAds.initialize(this, new MobileAdsInitListener(this));
    }
}
