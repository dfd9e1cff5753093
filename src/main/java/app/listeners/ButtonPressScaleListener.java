/*
 * Touch feedback that scales a view on X and Y together. It always returns false, so the event
 * still reaches the view's own click and touch handling.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;


/**
 * Shrinks the view to 90% on ACTION_DOWN and restores it on ACTION_UP or ACTION_CANCEL.
 */
public final class ButtonPressScaleListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float scaleFactor;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            scaleFactor = 0.9f;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
            // Moves and any other actions leave the current scale untouched.
            return false;
        } else {
            scaleFactor = 1.0f;
        }
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        return false;
    }
}
