/*
 * Holds the app's ad settings as static fields with fixed defaults, and starts Play Billing
 * purchases. The two purchase methods each build one ProductDetailsParams and pass it to a shared
 * helper. That helper reads the billing client from ActivityLauncher.billingClient; if none is
 * stored there, the request is logged and dropped. So a connected client has to be in place before
 * any purchase starts. Every field can be reassigned at any time, and readers see whatever value
 * was written last.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.List;

import app.utils.ActivityLauncher;

/**
 * Ad configuration of the app: which placements show an ad (int switches, 0 = off, 1 = on) and the
 * ad unit ids and native-ad colours. RemoteConfigTask fills the fields, which are named after the
 * remote-config keys (key in the comment). Until a fetch succeeds every placement is off.
 */
public final class AdPlacements {
    /**
     * Only static members, so no instance is ever made.
     */
    private AdPlacements() {
    }

    // ---- values parsed from remote config ----
    public static String bannerId = null; // BANNER_ID
    /**
     * Ad unit ids default to null, and a null here means no id has been supplied yet.
     */
    public static String bannerIdSplash = null; // BANNER_ID_SPLASH
    /**
     * AdLoader.loadBanner uses this id for placement 2 and bannerId for placement 1. While the
     * chosen id is null, the whole banner layout is hidden instead of requesting an ad.
     */
    public static String collapsibleBannerId = null; // COLLAPSIBLE_BANNER_ID
    public static String interstitialId = null; // INTERSTITIAL_ID
    public static String openAppId = null; // OPEN_APP_ID
    public static String nativeId = null; // NATIVE_ID
    public static String nativeWithoutMedia = null; // NATIVE_WITHOUT_MEDIA
    public static String nativeWithoutMediaSplash = null; // NATIVE_WITHOUT_MEDIA_SPLASH
    /**
     * These are ints rather than booleans. A value passed as a slot's placement to
     * AdLoader.loadBanner can also be 2 or another number, which picks a collapsible banner or a
     * native ad instead of a plain banner.
     */
    public static int bannerTopSplash = 0; // Banner_Top_SplashActivity
    public static int bannerBottomSplash = 0; // Banner_Bottom_SplashActivity
    public static int bannerTopLanguages = 0; // Banner_Top_LanguagesActivity
    public static int bannerBottomLanguages = 0; // Banner_Bottom_LanguagesActivity
    public static int bannerBottomIntroduction = 0; // Banner_Bottom_IntroductionActivity
    public static int bannerTopIntroduction = 0; // Banner_Top_IntroductionActivity
    /**
     * Even with a non-zero flag, AdLoader.loadBanner hides the slot while
     * ActivityLauncher.adsDisabled or isPremium is set.
     */
    public static int bannerTopHome = 0; // Banner_Top_HomeActivity
    public static int bannerBottomHome = 0; // Banner_Bottom_HomeActivity
    public static int bannerTopSelvoRa = 0; // Banner_Top_SelvoRaActivity
    public static int bannerBottomSelvoRa = 0; // Banner_Bottom_SelvoRaActivity
    public static int bannerTopAiAntiTheft = 0; // Banner_Top_AIAntiTheftActivity
    public static int bannerBottomAiAntiTheft = 0; // Banner_Bottom_AIAntiTheftActivity
    public static int bannerTopBatteryDetection = 0; // Banner_Top_BatteryDetectionActivity
    public static int bannerBottomBatteryDetection = 0; // Banner_Bottom_BatteryDetectionActivity
    public static int bannerTopWhistle = 0; // Banner_Top_WhistleActivity
    public static int bannerBottomWhistle = 0; // Banner_Bottom_WhistleActivity
    public static int bannerTopDontTouch = 0; // Banner_Top_DontTouchActivity
    public static int bannerBottomDontTouch = 0; // Banner_Bottom_DontTouchActivity
    public static int bannerTopExit = 0; // Banner_Top_ExitActivity
    public static int bannerBottomExit = 0; // Banner_Bottom_ExitActivity
    public static int bannerTopSettings = 0; // Banner_Top_SettingsActivity
    public static int bannerBottomSettings = 0; // Banner_Bottom_SettingsActivity
    public static int bannerTopWireless = 0; // Banner_Top_WirelessActivity
    public static int bannerBottomWireless = 0; // Banner_Bottom_WirelessActivity
    /**
     * Interstitial switches, one per screen-to-screen move, each named source-to-destination after
     * its key.
     */
    public static int backInterstitialLanguagesToSettings = 0; // Back_Interstitial_LanguagesToSettings
    public static int interstitialLanguageToIntro = 0; // Interstitial_Language_To_Intro
    public static int interstitialLanguageToSettings = 0; // Interstitial_Language_To_SettingsActivity
    public static int interstitialIntroToHome = 0; // Interstitial_Intro_To_HomeActivity
    public static int interstitialHomeToExit = 0; // Interstitial_Home_To_Exit
    public static int interstitialHomeToAiAntiTheft = 0; // Interstitial_Home_To_AIAntiTheftActivity
    public static int interstitialHomeToSelvoRa = 0; // Interstitial_Home_To_SelvoRaActivity
    public static int interstitialHomeToWhistle = 0; // Interstitial_Home_To_WhistleActivity
    public static int interstitialHomeToDontTouch = 0; // Interstitial_Home_To_DontTouchActivity
    public static int interstitialHomeToWireless = 0; // Interstitial_Home_To_WirelessActivity
    public static int interstitialHomeToBatteryDetection = 0; // Interstitial_Home_To_BatteryDetectionActivity
    public static int interstitialHomeToSettings = 0; // Interstitial_Home_To_SettingsActivity
    public static int interstitialInAppToHome = 0; // Interstitial_InApp_To_HomeActivity
    public static int interstitialSelvoRaToHome = 0; // Interstitial_SelvoRaActivity_To_HomeActivity
    public static int interstitialWhistleToMain = 0; // Interstitial_WhistleActivity_To_MainActivity
    public static int interstitialAiAntiTheftToMain = 0; // Interstitial_AIAntiTheftActivity_To_MainActivity
    public static int interstitialAiAntiTheftToInAppPurchase = 0; // Interstitial_AIAntiTheftActivity_To_InAppPurchaseActivity
    public static int interstitialBatteryDetectionToMain = 0; // Interstitial_BatteryDetectionActivity_To_MainActivity
    public static int interstitialDontTouchToMain = 0; // Interstitial_DontTouchActivity_To_MainActivity
    public static int interstitialExitToMain = 0; // Interstitial_Exit_To_MainActivity
    public static int interstitialExitToSelvoRa = 0; // Interstitial_Exit_To_SelvoRaActivity
    public static int interstitialExitToDontTouch = 0; // Interstitial_Exit_To_DontTouchActivity
    public static int interstitialExitToAiAntiTheft = 0; // Interstitial_Exit_To_AIAntiTheftActivity
    /**
     * The key in the comment is kept exactly as config sends it, since the field is matched to
     * that key.
     */
    public static int interstitialReturningHomeToMain = 0; // Interstial_ReturningHome_To_MainActivity
    public static int interstitialReturningHomeToSelvoRa = 0; // Interstitial_ReturningHome_To_SelvoRaActivity
    public static int interstitialReturningHomeToDontTouch = 0; // Interstitial_ReturningHome_To_DontTouchActivity
    public static int interstitialSettingsToInAppPurchase = 0; // Interstitial_SettingsActivity_To_InAppPurchaseActivity
    public static int interstitialSettingsToExit = 0; // Interstitial_SettingsActivity_To_ExitActivity
    public static int interstitialSettingsToLanguage = 0; // Interstitial_SettingsActivity_To_LanguageActivity
    public static int interstitialWirelessToHome = 0; // Interstitial_WirelessActivity_To_HomeActivity
    /**
     * The app-open ad switch for the splash screen; with the default of 0 no app-open ad is
     * enabled there.
     */
    public static int appOpenSplash = 0; // AppOpenSplash
    /**
     * Native ad switches per screen. The three AIAntiTheft fields are separate slots on the same
     * screen.
     */
    public static int nativeHomeSecond = 0; // Native_Home_Second
    public static int nativeHomeFirst = 0; // Native_Home_First
    public static int nativeSelvoRa = 0; // Native_SelvoRaActivity
    public static int nativeWhistle = 0; // Native_WhistleActivity
    public static int nativeDontTouch = 0; // Native_DontTouchActivity
    public static int nativeBatteryDetection = 0; // Native_BatteryDetectionActivity
    public static int nativeExit = 0; // Native_ExitActivity
    public static int nativeReturningHome = 0; // Native_ReturningHomeActivity
    public static int nativeSettings = 0; // Native_SettingsActivity
    public static int nativeWireless = 0; // Native_WirelessActivity
    public static int nativeAiAntiTheft1 = 0; // Native_AIAntiTheftActivity_1
    public static int nativeAiAntiTheft2 = 0; // Native_AIAntiTheftActivity_2
    public static int nativeAiAntiTheft3 = 0; // Native_AIAntiTheftActivity_3
    /**
     * The boolean options default to false, so each feature stays off until config turns it on.
     */
    public static boolean appOpenSplashBackground = false; // AppOpenSplashBackground
    public static boolean allAdsToast = false; // AllAdsToast
    /**
     * Unlike the switches, this starts at a non-zero default of 1000 and keeps it if config never
     * sets the key.
     */
    public static int interstitialDialogShowTime = 1000; // InterstitialDialogShowTime
    public static boolean showBannerStroke = false; // ShowBannerStroke
    public static boolean showInAppAfterIntro = false; // ShowInAppAfterIntro
    public static boolean showInAppAfterReturning = false; // ShowInAppAfterReturning
    public static String appLink = null; // AppLink
    public static boolean ifAppSuspend = false; // IfAppSuspend
    public static boolean showAppOpenInterstitialOrNot = false; // ShowAppopenInterstitialOrNot
    public static boolean thirdPartyFlag = false; // ThirdPartyFlag
    /**
     * Both limits start at 3, the same value as sessionImpressionLimit, until config overrides
     * them.
     */
    public static int sessionCountLimit = 3; // SessionCountLimit
    public static int clickCountLimit = 3; // ClickCountLimit
    /**
     * Native background-or-stroke choices per screen group: splash, intro, languages, and one
     * shared value for all other screens.
     */
    public static int nativeBgOrStrokeSplash = 0; // SetNativeBG_Or_Stroke_Splash
    public static int nativeBgOrStrokeIntro = 0; // SetNativeBG_Or_Stroke_Intro
    public static int nativeBgOrStrokeLanguages = 0; // SetNativeBG_Or_Stroke_Languages
    public static int nativeBgOrStrokeOthers = 0; // SetNativeBG_Or_Stroke_Others
    /**
     * Both timing values default to 0 until config supplies them.
     */
    public static int showAppOpenAfterTime = 0; // ShowAppopenAfterTime
    public static int showInterstitialAfterTime = 0; // ShowInterstitialAfterTime
    /**
     * Per-action app-open switches for the email rating, Play Store rating, privacy policy and
     * share flows; all default to false.
     */
    public static boolean showAppOpenAfterEmailRating = false; // ShowAppopenAfterEmailRating
    public static boolean showAppOpenAfterPlayStoreRating = false; // ShowAppopenAfterPlaystoreRating
    public static boolean showAppOpenAfterPrivacyPolicy = false; // ShowAppopenAfterPrivacyPolicy
    public static boolean showAppOpenAfterShareApp = false; // ShowAppopenAfterShareApp
    /**
     * Colour values arrive as strings and stay null until config provides them, so a reader gets
     * null, not a colour, before a fetch.
     */
    public static String splashNativeActionColor = null; // SplashNativeActionColor
    public static String languageNativeActionColor = null; // LanguageNativeActionColor
    public static String introNativeActionColor = null; // IntroNativeActionColor
    public static String nativeActionColorOther = null; // NativeActionColorOther
    /**
     * The native background colours follow the same splash, language, intro and other grouping as
     * the action colours above.
     */
    public static String nativeBgSplash = null; // NativeBgSplash
    public static String nativeBgLanguage = null; // NativeBgLanguage
    public static String nativeBgIntro = null; // NativeBgIntro
    public static String nativeBgOther = null; // NativeBgOther
    /** Impressions of app-open ads after which the session counts as capped (no key of its own). */
    public static int sessionImpressionLimit = 3;

    /** Starts the Play Billing purchase of a subscription plan (its first offer). */
    public static void launchSubscriptionPurchase(Activity activity, ProductDetails productDetails) {
        // For a product without subscription offers, this list can be null or empty; then no offer
        // token is set and the flow receives the product alone.
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails);
        if (offers != null && !offers.isEmpty()) {
            // The first offer is always the one sold. With two offers listed, say a trial and a
            // plain plan, the buyer sees whichever comes first.
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        launchBillingFlow(activity, params.build());
    }

    /** Starts the Play Billing purchase of the one-time (lifetime) product. */
    public static void launchLifetimePurchase(Activity activity, ProductDetails productDetails) {
        // A one-time product carries no offer token, so the params hold just the product details.
        launchBillingFlow(activity, BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).build());
    }

    /**
     * Shared by both purchase methods; it wraps the single product into the one-element list that
     * BillingFlowParams expects.
     */
    private static void launchBillingFlow(Activity activity, BillingFlowParams.ProductDetailsParams params) {
        // The client is read at call time, so a connection made after this class loads is still
        // picked up.
        BillingClient client = ActivityLauncher.billingClient;
        if (client == null) {
            // The caller gets no signal here: nothing is returned or thrown, and no purchase
            // screen appears.
            Log.d("AdPlacements", "billing client not connected");
            return;
        }
        // The returned BillingResult is not read; the outcome of the purchase reaches the
        // PurchasesUpdatedListener the client was built with.
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params)).build());
    }
}
