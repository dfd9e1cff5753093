package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdPlacements;
import app.utils.ActivityLauncher;
import app.utils.ServiceUtils;

/**
 * The banner slots of the screens. The placement flag says what a slot shows: 0 nothing (the slot
 * is hidden), 1 a banner, 2 a collapsible banner, any other value a native ad in the slot's native
 * container. A slot whose ad does not load is hidden.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static void loadBanner(Activity activity, RelativeLayout bannerLayout, LinearLayout bannerArea,
                                  FrameLayout nativeContainer, int placement) {
        if (placement == 0 || ActivityLauncher.adsDisabled || ActivityLauncher.isPremium) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        if (placement != 1 && placement != 2) {
            bannerArea.setVisibility(View.GONE);
            ServiceUtils.loadNativeAd(activity, nativeContainer, activity.getWindow(), 2);
            return;
        }
        String adUnitId = placement == 1 ? AdPlacements.bannerId : AdPlacements.collapsibleBannerId;
        if (adUnitId == null) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        nativeContainer.setVisibility(View.GONE);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(hidingOnFailure(bannerLayout, new BannerAdCallback(placement == 1 ? 0 : 1)));
        bannerArea.removeAllViews();
        bannerArea.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The ad's events go to {@code events}; the slot shows when the ad loads and hides when it does not. */
    public static AdListener hidingOnFailure(View slot, BannerAdCallback events) {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                slot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                events.onAdFailedToLoad(loadAdError);
                slot.setVisibility(View.GONE);
            }

            @Override
            public void onAdImpression() {
                events.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                events.onAdClicked();
            }
        };
    }
}
