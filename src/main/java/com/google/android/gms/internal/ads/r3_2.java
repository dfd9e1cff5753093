package com.google.android.gms.internal.ads;

/**
 * Base of the carousel's orientation helpers (carousel.CarouselKeylineState), which give a layout
 * manager's parent bounds for one orientation (0 horizontal, 1 vertical).
 */
public abstract class r3_2 {
    public final int orientation;

    public r3_2(int orientation) {
        this.orientation = orientation;
    }
}
