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
        appOpenTimerRunning = seconds > 0;
        appOpenTimer = restart(appOpenTimer, seconds, () -> appOpenTimerRunning = false);
    }

    /** Restarts the interstitial cool-down for the given number of seconds. */
    public static void startTimerInterstitial(int seconds) {
        interstitialTimerRunning = seconds > 0;
        interstitialTimer = restart(interstitialTimer, seconds, () -> interstitialTimerRunning = false);
    }

    private static android.os.CountDownTimer restart(android.os.CountDownTimer old, int seconds, Runnable onFinish) {
        if (old != null) {
            old.cancel();
        }
        return new android.os.CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onFinish.run();
            }
        }.start();
    }
}
