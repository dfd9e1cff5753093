package f4;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import t3.k_2;

/** An app-open load callback told of a failure through t and of the loaded ad through v. */
public abstract class b_2 extends AppOpenAd.AppOpenAdLoadCallback {
    public void t(k_2 loadAdError) {
    }

    public void v(Object loadedAd) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        t(new k_2(loadAdError));
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        v(ad);
    }
}
