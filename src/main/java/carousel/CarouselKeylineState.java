/*
 * An orientation helper for a carousel layout manager that reports the parent's padded edges, with
 * mode standing for the orientation. of() sets mode 1 for a horizontal manager and 0 otherwise.
 * Mode 0 counts left and right padding but not top padding. Mode 1 counts top padding but not left
 * or right padding.
 */
package carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.CarouselOrientationHelper;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselKeylineState extends CarouselOrientationHelper {
    /**
     * When built by of(), this is 0 for a non-horizontal carousel and 1 for a horizontal one;
     * every getter branches on it.
     */
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselKeylineState(int orientation, CarouselLayoutManager layoutManager, int mode) {
        super(orientation);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    /**
     * The helper for the layout manager's orientation, as the carousel itself makes it.
     */
    public static CarouselKeylineState of(CarouselLayoutManager layoutManager) {
        int orientation = layoutManager.getOrientation();
        return new CarouselKeylineState(orientation, layoutManager, orientation == RecyclerView.HORIZONTAL ? 1 : 0);
    }

    public final int getParentLeft() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    public final int getParentRight() {
        switch (this.mode) {
            case 0:
                // For example, a width of 1080 with right padding 24 gives 1056.
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getWidth();
        }
    }

    /**
     * In mode 0 this returns getParentTop(). In other modes the layout direction chooses between
     * getParentRight() and getParentLeft().
     */
    public final int getParentStart() {
        switch (this.mode) {
            case 0:
                return getParentTop();
            default:
                // So in a right-to-left layout the start edge is the right one, which is the full
                // width, since mode 1 ignores horizontal padding.
                if (this.layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    return getParentRight();
                }
                return getParentLeft();
        }
    }

    public final int getParentTop() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
