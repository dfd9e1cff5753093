package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.ralledor.antitheft.Activities.SplashScreen;

/**
 * Shrinks the view to 90% on ACTION_DOWN (0) and restores it on ACTION_UP (1) or ACTION_CANCEL
 * (3).
 */
public final class ButtonPressScaleListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = SplashScreen.splashFlag;
        float scaleFactor;
        if (motionEvent.getAction() == 0) {
            scaleFactor = 0.9f;
        } else if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
            return false;
        } else {
            scaleFactor = 1.0f;
        }
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        // Returns false so the touch still reaches the view's click handling.
        return false;
    }
}
