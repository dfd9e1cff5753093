package j4;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.aq;

/** A native-ad listener told of each loaded ad through c. */
public interface b_2 extends NativeAd.OnNativeAdLoadedListener {
    void c(aq nativeAd);

    @Override
    default void onNativeAdLoaded(NativeAd nativeAd) {
        c(nativeAd instanceof aq ? (aq) nativeAd : new aq(nativeAd));
    }
}
