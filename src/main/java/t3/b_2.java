package t3;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** An ad listener told of a failed load through b, an impression through d and a click through w. */
public abstract class b_2 extends AdListener {
    public void b(k_2 loadAdError) {
    }

    public void d() {
    }

    public void w() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        b(loadAdError instanceof k_2 ? (k_2) loadAdError : new k_2(loadAdError));
    }

    @Override
    public void onAdImpression() {
        d();
    }

    @Override
    public void onAdClicked() {
        w();
    }
}
