package carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.CarouselOrientationHelper;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * The mode value picks one of two sets of bounds for the same layout manager. Every accessor
 * switches on it, so any new mode must be added to all four.
 */
public final class CarouselKeylineState extends CarouselOrientationHelper {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselKeylineState(int orientation, CarouselLayoutManager image, int mode) {
        super(orientation);
        this.mode = mode;
        this.layoutManager = image;
    }

    /**
     * The helper for the layout manager's orientation, as the carousel itself makes it.
     */
    public static CarouselKeylineState of(CarouselLayoutManager layoutManager) {
        int orientation = layoutManager.getOrientation();
        return new CarouselKeylineState(orientation, layoutManager, orientation == RecyclerView.HORIZONTAL ? 1 : 0);
    }

    public final int c() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    public final int d() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                RecyclerView.LayoutManager image = this.layoutManager;
                return image.getWidth();
        }
    }

    /**
     * In mode 0 this returns f(). In other modes the layout direction chooses between d() and c().
     */
    public final int e() {
        switch (this.mode) {
            case 0:
                return f();
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (carouselLayoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    return d();
                }
                return c();
        }
    }

    public final int f() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
