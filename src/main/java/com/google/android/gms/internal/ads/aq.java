package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import a4.m2_2;

/**
 * A loaded native ad under the names the app reads it by: b() headline, a() body, d() call to
 * action, f() price, h() store, g() star rating, c() advertiser, e() media, field c the icon and
 * a.A() its destruction.
 */
public final class aq extends NativeAd {
    /** The ad's owner: A() destroys the ad. */
    public final class Owner {
        public void A() throws RemoteException {
            ad.destroy();
        }
    }

    public final NativeAd ad;
    public final Owner a = new Owner();
    public final zp c;

    public aq(NativeAd ad) {
        this.ad = ad;
        this.c = ad.getIcon() == null ? null : new zp(ad.getIcon());
    }

    public String b() {
        return ad.getHeadline();
    }

    public String a() {
        return ad.getBody();
    }

    public String d() {
        return ad.getCallToAction();
    }

    public String f() {
        return ad.getPrice();
    }

    public String h() {
        return ad.getStore();
    }

    public Double g() {
        return ad.getStarRating();
    }

    public String c() {
        return ad.getAdvertiser();
    }

    public m2_2 e() {
        return ad.getMediaContent() == null ? null : new m2_2(ad.getMediaContent());
    }

    @Override
    public String getHeadline() {
        return ad.getHeadline();
    }

    @Override
    public String getBody() {
        return ad.getBody();
    }

    @Override
    public String getCallToAction() {
        return ad.getCallToAction();
    }

    @Override
    public Image getIcon() {
        return ad.getIcon();
    }

    @Override
    public String getPrice() {
        return ad.getPrice();
    }

    @Override
    public String getStore() {
        return ad.getStore();
    }

    @Override
    public Double getStarRating() {
        return ad.getStarRating();
    }

    @Override
    public String getAdvertiser() {
        return ad.getAdvertiser();
    }

    @Override
    public MediaContent getMediaContent() {
        return ad.getMediaContent();
    }

    @Override
    public void destroy() {
        ad.destroy();
    }
}
