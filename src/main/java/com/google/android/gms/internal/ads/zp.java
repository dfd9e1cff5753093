package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad's image under the name the app reads it by: b is its drawable. */
public final class zp {
    public final NativeAd.Image image;
    public final Drawable b;

    public zp(NativeAd.Image image) {
        this.image = image;
        this.b = image.getDrawable();
    }
}
