/*
 * Drives the app's billing callbacks with the real billing client, which has no store to connect
 * to under Robolectric. Before each test the splash screen is started with no purchases and the
 * main looper is advanced four seconds. After each test the static premium flag is cleared.
 * Product details, purchase updates and acknowledgement responses are fed in directly. Their
 * effects are read from the paywall's price text, the premium flag, the log, toasts and saved
 * preferences.
 */
package app.billing;

import static host.AppHost.noPurchases;
import static host.AppHost.weekPlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.CurrentActivityHolder;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.InAppPurchaseActivity;
import com.ralledor.antitheft.Activities.SplashScreen;
import com.ralledor.findmyphone.R;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.remoteconfig.RemoteConfigTask;
import app.utils.ActivityLauncher;

import host.AppHost;

/**
 * J6 purchases on the real billing library, which finds no store here: the app starts unpaid with
 * the plans 'fetching'; product details, purchase updates, errors and the restore acknowledgement
 * reach the app's billing callbacks; a restored plan makes the user premium.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbacksTest {

    /**
     * Response code 0 is the billing library's OK code; the other codes below are passed as raw
     * numbers.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();

    @After
    public void unpaid() {
        // The premium flag is static and outlives a test within the process, so it is reset to
        // keep the next test unpaid.
        ActivityLauncher.isPremium = false;
    }

    @Before
    public void startApp() {
        // Clearing purchases and the app-open load callback before the splash runs means a later
        // null check reflects only this test's run.
        noPurchases();
        CurrentActivityHolder.loadCallback = null;
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Advancing the looper lets delayed work posted during splash setup run before the test
        // body.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    /**
     * Builds a Purchase from its JSON form with an empty signature; only productId, the token
     * ("token-" plus the id) and acknowledged vary.
     */
    private static Purchase purchase(String productId, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.0001\",\"packageName\":\"com.ralledor.findmyphone\",\"productId\":\""
                + productId + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-" + productId
                + "\",\"acknowledged\":" + acknowledged + "}", "");
    }

    /**
     * A fresh paywall on each call, so the week price text reflects the billing state at that
     * moment.
     */
    private static String weekPrice() {
        Activity paywall = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        return ((TextView) paywall.findViewById(R.id.weekpricetext)).getText().toString();
    }

    @Test
    public void appStartsUnpaidWithThePlansFetching() {
        assertNotNull(ActivityLauncher.billingClient);
        // With no store to reach, the client never becomes ready.
        assertFalse(ActivityLauncher.billingClient.isReady());
        assertFalse(ActivityLauncher.isPremium);
        assertTrue(weekPrice().startsWith("fetching"));
    }

    @Test
    public void productDetailsFillThePlans() throws Exception {
        ProductDetails week = weekPlan();
        // Selector 20 routes to the product-details callback; one OK response carrying the week
        // plan fills the paywall's week price.
        new DispatchingCallbacks(20).onProductDetailsResponse(OK, Collections.singletonList(week));
        assertTrue(weekPrice().startsWith("$1.99"));
    }

    @Test
    public void purchaseOfAPlanSetsPremiumAndIsAcknowledged() throws Exception {
        ShadowLog.clear();
        // Selector 22 routes to the purchase-updates callback; the same instance takes both calls.
        DispatchingCallbacks listener = new DispatchingCallbacks(22);
        // A product that is not one of the plans leaves premium off, even when already
        // acknowledged.
        listener.onPurchasesUpdated(OK, Collections.singletonList(purchase("some_other_item", true)));
        assertFalse(ActivityLauncher.isPremium);

        // An unacknowledged plan purchase sets premium at once and starts an acknowledgement,
        // which shows up only in the log because the client is not connected.
        listener.onPurchasesUpdated(OK, Collections.singletonList(purchase("one_month", false)));
        assertTrue(ActivityLauncher.isPremium);
        // the acknowledgement went to the billing client (not connected here)
        assertTrue(ShadowLog.getLogsForTag("TAG_1").stream().anyMatch(l -> l.msg.startsWith("acknowledgePurchase: ")));
    }

    @Test
    public void billingErrorToastsAndRestoreSetsPremium() throws Exception {
        // Code 7 with a debug message and a null purchase list shows the message as a toast and
        // leaves premium off.
        new DispatchingCallbacks(22).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(7)
                .setDebugMessage("Item is already owned.").build(), null);
        assertEquals("Item is already owned.", ShadowToast.getTextOfLatestToast());
        assertFalse(ActivityLauncher.isPremium);

        Purchase lifetime = purchase("life_time", true);
        // Selector 8 is used for the restore acknowledgement. A non-OK code (6) leaves premium
        // off; only an OK response with the same lifetime purchase sets it.
        new RemoteConfigTask(lifetime, 8, ActivityLauncher.appContext)
                .onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(6).build());
        assertFalse(ActivityLauncher.isPremium);
        new RemoteConfigTask(lifetime, 8, ActivityLauncher.appContext).onAcknowledgePurchaseResponse(OK);
        assertTrue(ActivityLauncher.isPremium);
    }

    /** A plan restored at start unlocks the AI tab's long durations, and no app-open ad is requested. */
    @Test
    public void restoredPlanUnlocksLongDurationsAndAppOpenAdsStop() throws Exception {
        // Premium is set before the app-open timer fires, so after six more seconds a still-null
        // loadCallback shows no app-open load was requested.
        new RemoteConfigTask(purchase("one_month", true), 8, ActivityLauncher.appContext).onAcknowledgePurchaseResponse(OK);
        // MyApp's timer runs the app-open load once the splash's configuration is in
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(CurrentActivityHolder.loadCallback);

        AppHost.setUp();
        AIAntiTheftActivity screen = AppHost.openFromHome(R.id.antitheft, AIAntiTheftActivity.class);
        AppHost.tap(screen, R.id.btn_ai);
        SeekBar bar = screen.findViewById(R.id.tickSeekBar);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        bar.setProgress(3); // 6 hours
        // Progress 3 saves 6 × 3,600,000 = 21,600,000 ms, and progress 7 saves Long.MAX_VALUE;
        // both are long durations available with premium set.
        assertEquals(21600000L, prefs.getLong("SERVICE_TIME_BASIC_AI", -1));
        bar.setProgress(7); // Infinity
        assertEquals(Long.MAX_VALUE, prefs.getLong("SERVICE_TIME_BASIC_AI", -1));
    }
}
