/*
 * Polls the static AppSettings.pendingCheck flag once a second for up to 100 seconds after the
 * timer starts. On the first tick that sees the flag raised, it clears the flag, stops the timer
 * and schedules AppOpenAdTask(2) on the main thread.
 */
package com.ralledor.antitheft;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;

import transport.worker.AppOpenAdTask;

import app.settings.AppSettings;

public final class PendingCheckTimer extends CountDownTimer implements LifecycleObserver {
    public final MyApp app;

    public PendingCheckTimer(MyApp app) {
        // 100000 ms in total with ticks every 1000 ms; if the flag is never raised, onFinish does
        // nothing and polling simply ends.
        super(100000, 1000);
        this.app = app;
    }


    @Override
    public final void onFinish() {
    }
    @Override
    public final void onTick(long millisUntilFinished) {
        // Once the flag is raised, stop polling and run the guard after a delay
        if (AppSettings.pendingCheck) {
            // Cleared before scheduling, so a single raise of the flag schedules the task once.
            AppSettings.pendingCheck = false;
            CountDownTimer countDownTimer = this.app.pendingCheckTimer;
            if (countDownTimer != null) countDownTimer.cancel();
            new Handler(Looper.getMainLooper()).postDelayed(new AppOpenAdTask(2), 4000L);
        }
    }
}
