package com.ralledor.antitheft.Utils;

/**
 * Cool-down timers started after an app-open ad is dismissed: while one runs, its flag is true.
 */
public final class CountDownTimer {
    public static boolean appOpenTimerRunning;
    public static boolean interstitialTimerRunning;
    private static android.os.CountDownTimer appOpenTimer;
    private static android.os.CountDownTimer interstitialTimer;

    private CountDownTimer() {
    }

    /** Restarts the app-open cool-down for the given number of seconds. */
    public static void startTimerAppOpen(int seconds) {
        if (appOpenTimer != null) {
            appOpenTimer.cancel();
        }
        appOpenTimerRunning = seconds > 0;
        appOpenTimer = new android.os.CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                appOpenTimerRunning = false;
            }
        }.start();
    }

    /** Restarts the interstitial cool-down for the given number of seconds. */
    public static void startTimerInterstitial(int seconds) {
        if (interstitialTimer != null) {
            interstitialTimer.cancel();
        }
        interstitialTimerRunning = seconds > 0;
        interstitialTimer = new android.os.CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                interstitialTimerRunning = false;
            }
        }.start();
    }
}
