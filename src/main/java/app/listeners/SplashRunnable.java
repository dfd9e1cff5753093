/*
 * Drives the splash screen's timing. Kind 0 checks the saved consent value and, when it allows,
 * schedules kind 1 on the main looper after four seconds. Kind 4 hops to the UI thread and runs
 * kind 6, which reaches the default branch. Kinds 1, 2, 3, 5 and the default make the same two
 * view changes, so the end state is the same whichever path posts them.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ralledor.antitheft.Activities.SplashScreen;
import kotlin.jvm.internal.Intrinsics;

/**
 * Splash-screen tasks selected by kind. Every kind except 0 and 4 hides the progress bar and
 * shows the start button.
 */
public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashScreen screen;

    public SplashRunnable(SplashScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        SplashScreen screen = this.screen;

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                SharedPreferences sharedPreferences = screen.preferences;
                String valueStr = null;
                // A missing preferences object gives null and a missing key gives "0"; neither
                // passes the checks below, so nothing is scheduled.
                String string = sharedPreferences != null ? sharedPreferences.getString("value", "0") : null;

                // Only continues when the stored value is "3" or "1"
                boolean isThree = false;
                // The stored text comes from ConsentChecker, which writes String.valueOf of the
                // UMP status: "3" for OBTAINED, "1" for NOT_REQUIRED.
                if (string != null && string.equals("3")) {
                    isThree = true;
                }

                // The key is read a second time for the "1" test. Example: "2" fails both tests
                // and the runnable ends without posting; "1" fails the first test and passes the
                // second.
                if (!isThree) {
                    SharedPreferences sharedPreferences2 = screen.preferences;
                    if (sharedPreferences2 != null) {
                        valueStr = sharedPreferences2.getString("value", "0");
                    }

                    boolean isNotOne = false;
                    if (valueStr == null || !valueStr.equals("1")) {
                        isNotOne = true;
                    }

                    if (isNotOne)
                        return;
                }


                // Posting to the main looper makes the view changes of kind 1 run on the UI thread
                // 4000 ms later, even if kind 0 ran on another thread.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(screen, 1), 4000L);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.getBinding().progressBar.setVisibility(View.GONE);
                screen.getBinding().startButton.setVisibility(View.VISIBLE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.getBinding().progressBar.setVisibility(View.GONE);
                screen.getBinding().startButton.setVisibility(View.VISIBLE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.getBinding().progressBar.setVisibility(View.GONE);
                screen.getBinding().startButton.setVisibility(View.VISIBLE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // runOnUiThread runs kind 6 at once when already on the UI thread and posts it
                // otherwise. 6 has no case of its own and falls to the default.
                screen.runOnUiThread(new SplashRunnable(screen, 6));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.getBinding().progressBar.setVisibility(View.GONE);
                screen.getBinding().startButton.setVisibility(View.VISIBLE);
                return;
            default:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.getBinding().progressBar.setVisibility(View.GONE);
                screen.getBinding().startButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}
