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
 * ad unit ids and native-ad colours. RemoteConfigTask fills the fields named after the remote-config
 * keys (key in the comment) and then calls {@link #syncAliases()}, which copies each value to the
 * other names the screens read it under. Until a fetch succeeds every placement is off.
 */
public final class AdPlacements {
    private AdPlacements() {
    }

    // ---- values parsed from remote config ----
    public static String bannerId = null; // BANNER_ID
    public static String bannerIdSplash = null; // BANNER_ID_SPLASH
    public static String collapsibleBannerId = null; // COLLAPSIBLE_BANNER_ID
    public static String interstitialId = null; // INTERSTITIAL_ID
    public static String openAppId = null; // OPEN_APP_ID
    public static String nativeId = null; // NATIVE_ID
    public static String nativeWithoutMedia = null; // NATIVE_WITHOUT_MEDIA
    public static String nativeWithoutMediaSplash = null; // NATIVE_WITHOUT_MEDIA_SPLASH
    public static int bannerTopSplash = 0; // Banner_Top_SplashActivity
    public static int bannerBottomSplash = 0; // Banner_Bottom_SplashActivity
    public static int bannerTopLanguages = 0; // Banner_Top_LanguagesActivity
    public static int bannerBottomLanguages = 0; // Banner_Bottom_LanguagesActivity
    public static int bannerBottomIntroduction = 0; // Banner_Bottom_IntroductionActivity
    public static int bannerTopIntroduction = 0; // Banner_Top_IntroductionActivity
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
    public static int interstitialReturningHomeToMain = 0; // Interstial_ReturningHome_To_MainActivity
    public static int interstitialReturningHomeToSelvoRa = 0; // Interstitial_ReturningHome_To_SelvoRaActivity
    public static int interstitialReturningHomeToDontTouch = 0; // Interstitial_ReturningHome_To_DontTouchActivity
    public static int interstitialSettingsToInAppPurchase = 0; // Interstitial_SettingsActivity_To_InAppPurchaseActivity
    public static int interstitialSettingsToExit = 0; // Interstitial_SettingsActivity_To_ExitActivity
    public static int interstitialSettingsToLanguage = 0; // Interstitial_SettingsActivity_To_LanguageActivity
    public static int interstitialWirelessToHome = 0; // Interstitial_WirelessActivity_To_HomeActivity
    public static int appOpenSplash = 0; // AppOpenSplash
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
    public static boolean appOpenSplashBackground = false; // AppOpenSplashBackground
    public static boolean allAdsToast = false; // AllAdsToast
    public static int interstitialDialogShowTime = 1000; // InterstitialDialogShowTime
    public static boolean showBannerStroke = false; // ShowBannerStroke
    public static boolean showInAppAfterIntro = false; // ShowInAppAfterIntro
    public static boolean showInAppAfterReturning = false; // ShowInAppAfterReturning
    public static String appLink = null; // AppLink
    public static boolean ifAppSuspend = false; // IfAppSuspend
    public static boolean showAppOpenInterstitialOrNot = false; // ShowAppopenInterstitialOrNot
    public static boolean thirdPartyFlag = false; // ThirdPartyFlag
    public static int sessionCountLimit = 3; // SessionCountLimit
    public static int clickCountLimit = 3; // ClickCountLimit
    public static int nativeBgOrStrokeSplash = 0; // SetNativeBG_Or_Stroke_Splash
    public static int nativeBgOrStrokeIntro = 0; // SetNativeBG_Or_Stroke_Intro
    public static int nativeBgOrStrokeLanguages = 0; // SetNativeBG_Or_Stroke_Languages
    public static int nativeBgOrStrokeOthers = 0; // SetNativeBG_Or_Stroke_Others
    public static int showAppOpenAfterTime = 0; // ShowAppopenAfterTime
    public static int showInterstitialAfterTime = 0; // ShowInterstitialAfterTime
    public static boolean showAppOpenAfterEmailRating = false; // ShowAppopenAfterEmailRating
    public static boolean showAppOpenAfterPlayStoreRating = false; // ShowAppopenAfterPlaystoreRating
    public static boolean showAppOpenAfterPrivacyPolicy = false; // ShowAppopenAfterPrivacyPolicy
    public static boolean showAppOpenAfterShareApp = false; // ShowAppopenAfterShareApp
    public static String splashNativeActionColor = null; // SplashNativeActionColor
    public static String languageNativeActionColor = null; // LanguageNativeActionColor
    public static String introNativeActionColor = null; // IntroNativeActionColor
    public static String nativeActionColorOther = null; // NativeActionColorOther
    public static String nativeBgSplash = null; // NativeBgSplash
    public static String nativeBgLanguage = null; // NativeBgLanguage
    public static String nativeBgIntro = null; // NativeBgIntro
    public static String nativeBgOther = null; // NativeBgOther
    /** Impressions of app-open ads after which the session counts as capped (no key of its own). */
    public static int sessionImpressionLimit = 3;

    // ---- the same values under the names the screens and ad code read ----
    public static int NATIVE_1 = nativeHomeFirst;
    public static int NATIVE_2 = nativeHomeSecond;
    public static int BANNER_1 = bannerTopHome;
    public static int BANNER_2 = bannerBottomHome;
    public static int languageBanner = bannerTopLanguages;
    public static int languageBannerSecondary = bannerBottomLanguages;
    public static int introBanner = bannerTopIntroduction;
    public static int introBannerSecondary = bannerBottomIntroduction;
    public static int introInterstitial = interstitialIntroToHome;
    public static boolean purchaseScreenEnabled = showInAppAfterIntro;
    public static int sessionTarget = sessionCountLimit;
    public static int returningHomeNative = nativeReturningHome;
    public static int mainAdPlacement = interstitialReturningHomeToMain;
    public static int clapAdPlacement = interstitialReturningHomeToSelvoRa;
    public static int motionAdPlacement = interstitialReturningHomeToDontTouch;
    public static boolean purchaseRequired = showInAppAfterReturning;
    public static int exitNative = nativeExit;
    public static int exitBanner1 = bannerTopExit;
    public static int exitBanner2 = bannerBottomExit;
    public static int HOME = interstitialExitToMain;
    public static int CLAPS_DETECTION = interstitialExitToSelvoRa;
    public static int AI_ANTI_THEFT = interstitialExitToAiAntiTheft;
    public static int DONT_TOUCH = interstitialHomeToDontTouch;
    public static int settingsNative = nativeSettings;
    public static int settingsBanner = bannerTopSettings;
    public static int settingsBanner2 = bannerBottomSettings;
    public static int settingsAdPlacement = interstitialSettingsToInAppPurchase;
    public static int languageAdPlacement = interstitialSettingsToLanguage;
    public static int exitAdPlacement = interstitialSettingsToExit;
    public static int AI_ANTITHEFT = interstitialHomeToAiAntiTheft;
    public static int CLAPS = interstitialHomeToSelvoRa;
    public static int WHISTLE = interstitialHomeToWhistle;
    public static int WIRELESS = interstitialHomeToWireless;
    public static int BATTERY = interstitialHomeToBatteryDetection;
    public static int SETTINGS = interstitialHomeToSettings;
    public static int FINISH_ANIM = interstitialInAppToHome;
    public static int finishPlacement = interstitialAiAntiTheftToMain;
    public static int interstitialAiAntiTheftToPurchase = interstitialAiAntiTheftToInAppPurchase;
    public static int MAIN_ANIM = interstitialBatteryDetectionToMain;
    public static int finishAdUnitId = interstitialWirelessToHome;
    public static int FINISH = interstitialDontTouchToMain;
    public static int PLACEMENT_FINISH = interstitialSelvoRaToHome;
    public static int DEFAULT_PLACEMENT = interstitialWhistleToMain;
    public static boolean debugToasts = allAdsToast;
    public static boolean showDebugToasts = allAdsToast;
    public static int clickLimit = clickCountLimit;
    public static String splashNativeButtonColor = splashNativeActionColor;
    public static String langNativeButtonColor = languageNativeActionColor;
    public static String introNativeButtonColor = introNativeActionColor;
    public static String otherNativeButtonColor = nativeActionColorOther;
    public static String splashNativeBgColor = nativeBgSplash;
    public static String langNativeBgColor = nativeBgLanguage;
    public static String introNativeBgColor = nativeBgIntro;
    public static String otherNativeBgColor = nativeBgOther;
    public static int splashNativeStyle = nativeBgOrStrokeSplash;
    public static int langNativeStyle = nativeBgOrStrokeLanguages;
    public static int introNativeStyle = nativeBgOrStrokeIntro;
    public static int otherNativeStyle = nativeBgOrStrokeOthers;
    public static String appOpenAdUnitId = openAppId;
    public static boolean showLoadingDialog = showAppOpenInterstitialOrNot;
    public static boolean doubleAd = showAppOpenInterstitialOrNot;
    public static int bannerAd1 = bannerTopAiAntiTheft;
    public static int bannerAd2 = bannerBottomAiAntiTheft;
    public static int nativeAd1 = nativeAiAntiTheft1;
    public static int nativeAd2 = nativeAiAntiTheft2;
    public static int nativeAd3 = nativeAiAntiTheft3;
    public static int batteryBannerTop = bannerTopBatteryDetection;
    public static int batteryBannerBottom = bannerBottomBatteryDetection;
    public static int batteryNative = nativeBatteryDetection;
    public static int clapBanner1 = bannerTopSelvoRa;
    public static int clapBanner2 = bannerBottomSelvoRa;
    public static int clapNative = nativeSelvoRa;
    public static int whistleBanner1 = bannerTopWhistle;
    public static int whistleBanner2 = bannerBottomWhistle;
    public static int whistleNative = nativeWhistle;
    public static int wirelessBannerTop = bannerTopWireless;
    public static int wirelessBannerBottom = bannerBottomWireless;
    public static int wirelessNative = nativeWireless;
    public static int appOpenTimerDuration = showAppOpenAfterTime;
    public static int interstitialTimerDuration = showInterstitialAfterTime;
    public static boolean splashPlacement = appOpenSplashBackground;
    public static boolean exitPlacement = showAppOpenAfterPlayStoreRating;
    public static boolean exitAltPlacement = showAppOpenAfterEmailRating;
    public static boolean settingPlacement = showAppOpenAfterPrivacyPolicy;
    public static boolean settingAltPlacement = showAppOpenAfterShareApp;
    public static int appOpenState = appOpenSplash;

    /** Copies the remote-config values to their other names; RemoteConfigTask calls it after parsing. */
    public static void syncAliases() {
        NATIVE_1 = nativeHomeFirst;
        NATIVE_2 = nativeHomeSecond;
        BANNER_1 = bannerTopHome;
        BANNER_2 = bannerBottomHome;
        languageBanner = bannerTopLanguages;
        languageBannerSecondary = bannerBottomLanguages;
        introBanner = bannerTopIntroduction;
        introBannerSecondary = bannerBottomIntroduction;
        introInterstitial = interstitialIntroToHome;
        purchaseScreenEnabled = showInAppAfterIntro;
        sessionTarget = sessionCountLimit;
        returningHomeNative = nativeReturningHome;
        mainAdPlacement = interstitialReturningHomeToMain;
        clapAdPlacement = interstitialReturningHomeToSelvoRa;
        motionAdPlacement = interstitialReturningHomeToDontTouch;
        purchaseRequired = showInAppAfterReturning;
        exitNative = nativeExit;
        exitBanner1 = bannerTopExit;
        exitBanner2 = bannerBottomExit;
        HOME = interstitialExitToMain;
        CLAPS_DETECTION = interstitialExitToSelvoRa;
        AI_ANTI_THEFT = interstitialExitToAiAntiTheft;
        DONT_TOUCH = interstitialHomeToDontTouch;
        settingsNative = nativeSettings;
        settingsBanner = bannerTopSettings;
        settingsBanner2 = bannerBottomSettings;
        settingsAdPlacement = interstitialSettingsToInAppPurchase;
        languageAdPlacement = interstitialSettingsToLanguage;
        exitAdPlacement = interstitialSettingsToExit;
        AI_ANTITHEFT = interstitialHomeToAiAntiTheft;
        CLAPS = interstitialHomeToSelvoRa;
        WHISTLE = interstitialHomeToWhistle;
        WIRELESS = interstitialHomeToWireless;
        BATTERY = interstitialHomeToBatteryDetection;
        SETTINGS = interstitialHomeToSettings;
        FINISH_ANIM = interstitialInAppToHome;
        finishPlacement = interstitialAiAntiTheftToMain;
        interstitialAiAntiTheftToPurchase = interstitialAiAntiTheftToInAppPurchase;
        MAIN_ANIM = interstitialBatteryDetectionToMain;
        finishAdUnitId = interstitialWirelessToHome;
        FINISH = interstitialDontTouchToMain;
        PLACEMENT_FINISH = interstitialSelvoRaToHome;
        DEFAULT_PLACEMENT = interstitialWhistleToMain;
        debugToasts = allAdsToast;
        showDebugToasts = allAdsToast;
        clickLimit = clickCountLimit;
        splashNativeButtonColor = splashNativeActionColor;
        langNativeButtonColor = languageNativeActionColor;
        introNativeButtonColor = introNativeActionColor;
        otherNativeButtonColor = nativeActionColorOther;
        splashNativeBgColor = nativeBgSplash;
        langNativeBgColor = nativeBgLanguage;
        introNativeBgColor = nativeBgIntro;
        otherNativeBgColor = nativeBgOther;
        splashNativeStyle = nativeBgOrStrokeSplash;
        langNativeStyle = nativeBgOrStrokeLanguages;
        introNativeStyle = nativeBgOrStrokeIntro;
        otherNativeStyle = nativeBgOrStrokeOthers;
        appOpenAdUnitId = openAppId;
        showLoadingDialog = showAppOpenInterstitialOrNot;
        doubleAd = showAppOpenInterstitialOrNot;
        bannerAd1 = bannerTopAiAntiTheft;
        bannerAd2 = bannerBottomAiAntiTheft;
        nativeAd1 = nativeAiAntiTheft1;
        nativeAd2 = nativeAiAntiTheft2;
        nativeAd3 = nativeAiAntiTheft3;
        batteryBannerTop = bannerTopBatteryDetection;
        batteryBannerBottom = bannerBottomBatteryDetection;
        batteryNative = nativeBatteryDetection;
        clapBanner1 = bannerTopSelvoRa;
        clapBanner2 = bannerBottomSelvoRa;
        clapNative = nativeSelvoRa;
        whistleBanner1 = bannerTopWhistle;
        whistleBanner2 = bannerBottomWhistle;
        whistleNative = nativeWhistle;
        wirelessBannerTop = bannerTopWireless;
        wirelessBannerBottom = bannerBottomWireless;
        wirelessNative = nativeWireless;
        appOpenTimerDuration = showAppOpenAfterTime;
        interstitialTimerDuration = showInterstitialAfterTime;
        splashPlacement = appOpenSplashBackground;
        exitPlacement = showAppOpenAfterPlayStoreRating;
        exitAltPlacement = showAppOpenAfterEmailRating;
        settingPlacement = showAppOpenAfterPrivacyPolicy;
        settingAltPlacement = showAppOpenAfterShareApp;
        appOpenState = appOpenSplash;
    }

    /** Starts the Play Billing purchase of a subscription plan (its first offer). */
    public static void launchSubscriptionPurchase(Activity activity, ProductDetails productDetails) {
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails);
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        launchBillingFlow(activity, params.build());
    }

    /** Starts the Play Billing purchase of the one-time (lifetime) product. */
    public static void launchLifetimePurchase(Activity activity, ProductDetails productDetails) {
        launchBillingFlow(activity, BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).build());
    }

    private static void launchBillingFlow(Activity activity, BillingFlowParams.ProductDetailsParams params) {
        BillingClient client = ActivityLauncher.billingClient;
        if (client == null) {
            Log.d("AdPlacements", "billing client not connected");
            return;
        }
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params)).build());
    }
}
