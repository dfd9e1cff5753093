package carousel;

import androidx.recyclerview.widget.o0_2;

import com.google.android.gms.internal.ads.r3_2;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * The mode value picks one of two sets of bounds for the same layout manager. Every accessor
 * switches on it, so any new mode must be added to all four.
 */
public final class CarouselKeylineState extends r3_2 {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselKeylineState(int orientation, CarouselLayoutManager image, int mode) {
        super(orientation);
        this.mode = mode;
        this.layoutManager = image;
    }

    public final int c() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.E();
            default:
                return 0;
        }
    }

    public final int d() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.n - this.layoutManager.F();
            default:
                o0_2 image = this.layoutManager;
                return image.n;
        }
    }

    /**
     * In mode 0 this returns f(). In other modes F0() chooses between d() and c().
     */
    public final int e() {
        switch (this.mode) {
            case 0:
                return f();
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (carouselLayoutManager.F0()) {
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
                return this.layoutManager.G();
        }
    }
}
