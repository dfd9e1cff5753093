package navigation;

import app.ads.AdPlacements;

/** Where AIAntiTheftActivity navigates to; each has its interstitial placement, read when it is used. */
public enum LaunchMode {
    MAIN_SCREEN,
    PURCHASE_SCREEN;

    public int placement() {
        return this == MAIN_SCREEN ? AdPlacements.interstitialAiAntiTheftToMain
                : AdPlacements.interstitialAiAntiTheftToInAppPurchase;
    }
}
