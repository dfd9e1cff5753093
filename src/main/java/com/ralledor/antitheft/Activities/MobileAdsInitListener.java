/*
 * Bridges the ads SDK's initialization callback to the splash screen.
 */
package com.ralledor.antitheft.Activities;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.listeners.SplashRunnable;

/** The ads SDK has started: the splash shows its start button. */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final SplashScreen screen;

    public MobileAdsInitListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Posting to the main looper makes SplashRunnable selector 3 run on the main thread, where
        // the splash's views may be changed.
        new Handler(Looper.getMainLooper()).post(new SplashRunnable(screen, 3));
    }
}
