/*
 * A layout-change listener that makes a carousel layout manager recompute its layout whenever the
 * observed view's bounds change. Both modes run the same code; the mode only selects which branch
 * runs.
 */
package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    /**
     * The argument is the carousel layout manager to refresh when the view moves or resizes.
     */
    public CarouselLayoutListener(CarouselLayoutManager image, int mode) {
        this.mode = mode;
        this.layoutManager = image;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int leftItemSpacer, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                carouselLayoutManager.getClass();
                // All four edges are compared with their old values so that calls with unchanged
                // bounds are skipped, and a later layout with the same bounds does not post again.
                if (leftItemSpacer != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posting runs the update after the current layout pass instead of inside it.
                    // Setting the alignment again makes the carousel recompute its keylines.
                    v.post(() -> carouselLayoutManager.setCarouselAlignment(carouselLayoutManager.getCarouselAlignment()));
                    break;
                }
                break;
            default:
                CarouselLayoutManager carouselLayoutManager2 = this.layoutManager;
                carouselLayoutManager2.getClass();
                if (leftItemSpacer != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Identical to mode 0: the captured manager is given its alignment again after
                    // the current message has run.
                    v.post(() -> carouselLayoutManager2.setCarouselAlignment(carouselLayoutManager2.getCarouselAlignment()));
                    break;
                }
                break;
        }
    }
}
