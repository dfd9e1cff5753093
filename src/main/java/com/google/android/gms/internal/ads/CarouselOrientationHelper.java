package com.google.android.gms.internal.ads;

/**
 * Base of the carousel's orientation helpers (carousel.CarouselKeylineState), which give a layout
 * manager's parent bounds for one orientation (0 horizontal, 1 vertical).
 */
public abstract class CarouselOrientationHelper {
    public final int orientation;

    public CarouselOrientationHelper(int orientation) {
        this.orientation = orientation;
    }
}
