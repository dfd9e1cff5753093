/*
 * Tests the returning-home screen and the purchase screen under Robolectric by replaying a later
 * app start through the splash, then tapping buttons and reading the next started intent. Static
 * AdPlacements flags decide whether a tile goes through the purchase screen first. tearDown resets
 * those flags because statics outlive a single test. The plan test feeds product details through
 * DispatchingCallbacks before opening the paywall, so the price texts reflect one known plan and
 * leave the rest fetching.
 */
package com.ralledor.antitheft.Activities;

import static host.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.internal.ads.SessionPrefs;
import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;

import java.util.Collections;

import app.ads.AdPlacements;
import app.billing.DispatchingCallbacks;
import app.utils.ActivityLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The returning-home screen (job B7) and the purchase screen (job C5), reached from a later start of
 * the app; the purchase screen first where AdPlacements say so, and its close going on as its extra names.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears recorded purchases through the shared host helper before every test.
        noPurchases();
    }

    @After
    public void tearDown() {
        // Static flags persist across tests in the same JVM; resetting both keeps one test's
        // placement from leaking into the next.
        AdPlacements.showInAppAfterReturning = false;
        AdPlacements.showInAppAfterIntro = false;
    }

    private Intent next() {
        // Pops the next started activity from the application's queue; each call consumes one
        // entry and returns null when the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    /** A later start: the intro was seen, the splash's start button goes to the returning-home screen. */
    private Intent laterStart() {
        // With isFirstLaunch true in this prefs file, the splash treats the intro as already seen,
        // and the assertion below confirms its start goes to the returning-home screen.
        app.getSharedPreferences("your_prefs_name", 0).edit().putBoolean("isFirstLaunch", true).apply();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // settle runs the splash's pending main-thread work before the start button is tapped.
        settle();
        splash.findViewById(R.id.startButton).performClick();
        settle();
        Intent returning = next();
        assertEquals(ReturningHomeActivity.class.getName(), screen(returning));
        // The splash's intent is returned so each test can rebuild ReturningHomeActivity with the
        // same extras.
        return returning;
    }

    private ReturningHomeActivity returningHome(Intent intent) {
        ReturningHomeActivity returning = Robolectric.buildActivity(ReturningHomeActivity.class, intent).setup().get();
        settle();
        return returning;
    }

    @Test
    public void returningHomeButtonsReachTheirScreensAndCountTheSession() {
        Intent start = laterStart();
        // Seeds the session flags the screen reads: with mySession set and sessionNum at 0,
        // opening the screen must raise sessionNum to 1.
        SessionPrefs.preferences.edit().putBoolean("mySession", true).putInt("sessionNum", 0).apply();
        ReturningHomeActivity returning = returningHome(start);
        assertEquals(1, SessionPrefs.preferences.getInt("sessionNum", 0));

        // Watch opens MainActivity and finishes the returning screen; the video button does the
        // same below.
        assertEquals(MainActivity.class.getName(), screen(tapAndSettle(returning, R.id.btn_watch)));
        assertTrue(returning.isFinishing());
        // Each button gets a fresh screen because the previous tap finished or left the old one.
        assertEquals(SelvoRaActivity.class.getName(), screen(tapAndSettle(returningHome(start), R.id.btn_clap)));
        assertEquals(DontTouchActivity.class.getName(), screen(tapAndSettle(returningHome(start), R.id.btn_motion)));
        returning = returningHome(start);
        assertEquals(MainActivity.class.getName(), screen(tapAndSettle(returning, R.id.video)));
        assertTrue(returning.isFinishing());
    }

    private InAppPurchaseActivity paywall(Intent intent) {
        // Checks that the intent targets the purchase screen before building it, so a wrong
        // placement fails here rather than on a later lookup.
        assertEquals(InAppPurchaseActivity.class.getName(), screen(intent));
        InAppPurchaseActivity paywall = Robolectric.buildActivity(InAppPurchaseActivity.class, intent).setup().get();
        settle();
        return paywall;
    }

    /** Closes the paywall with whichever close button shows and returns the screen it goes on to. */
    private String close(InAppPurchaseActivity paywall) {
        View first = paywall.findViewById(R.id.premiumcancel);
        View second = paywall.findViewById(R.id.premiumcancel2);
        // Exactly one of the two close buttons must be visible; the XOR fails when both or neither
        // show.
        assertTrue(first.getVisibility() == View.VISIBLE ^ second.getVisibility() == View.VISIBLE);
        return screen(tapAndSettle(paywall, first.getVisibility() == View.VISIBLE ? R.id.premiumcancel : R.id.premiumcancel2));
    }

    @Test
    public void purchaseScreenComesFirstWhereAdPlacementsSaySoAndCloseGoesOnToTheNamedScreen() {
        Intent start = laterStart();
        AdPlacements.showInAppAfterReturning = true; // as remote config's ShowInAppAfterReturning says
        // With showInAppAfterReturning on, each tile first opens the paywall, and its close
        // continues to that tile's screen: clap to SelvoRaActivity, motion to DontTouchActivity,
        // watch to MainActivity.
        assertEquals(SelvoRaActivity.class.getName(), close(paywall(tapAndSettle(returningHome(start), R.id.btn_clap))));
        assertEquals(DontTouchActivity.class.getName(), close(paywall(tapAndSettle(returningHome(start), R.id.btn_motion))));
        assertEquals(MainActivity.class.getName(), close(paywall(tapAndSettle(returningHome(start), R.id.btn_watch))));

        // After the intro's last slide as well.
        AdPlacements.showInAppAfterIntro = true;
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        android.view.ViewGroup dots = intro.findViewById(R.id.dotsLayout);
        for (int page = 0; page < 4; page++) {
            // the dot of the page shown is the wide one
            for (int dot = 0; dot < 4; dot++) {
                // The shown page's dot is 40 wide and the rest are 20: on page 2 the expected
                // widths are 20, 20, 40, 20.
                assertEquals(dot == page ? 40 : 20, dots.getChildAt(dot).getLayoutParams().width);
            }
            // Each click moves one slide; the fourth, on the last slide, leaves the intro.
            intro.findViewById(R.id.linearlayout).performClick();
        }
        settle();
        Intent afterIntro = next();
        // The intent carries a main extra naming the screen the paywall's close goes to, here
        // MainActivity.
        assertTrue(afterIntro.hasExtra("main"));
        assertEquals(MainActivity.class.getName(), close(paywall(afterIntro)));
    }

    private static int circle(Activity screen, int id) {
        // Reads which drawable resource an ImageView's picture came from, to tell the selected
        // circle from the unselected one.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void plansShowPriceOrFetchingAndATapSelectsAndBuysThroughBillingUnpaid() throws Exception {
        // laterStart marks the intro as seen; its returned intent is not needed here.
        laterStart();
        ProductDetails week = weekPlan();
        // Response code 0 is the billing library's OK; sending only the week plan leaves every
        // other plan without details.
        new DispatchingCallbacks(20).onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(week));

        InAppPurchaseActivity paywall = paywall(new Intent(app, InAppPurchaseActivity.class));
        String fetching = app.getString(R.string.fetching);
        // The week text starts with the plan's price and the others with the fetching label,
        // because no details arrived for them; startsWith allows trailing text after either.
        assertTrue(((TextView) paywall.findViewById(R.id.weekpricetext)).getText().toString().startsWith("$1.99"));
        assertTrue(((TextView) paywall.findViewById(R.id.monthpricetext)).getText().toString().startsWith(fetching));
        assertTrue(((TextView) paywall.findViewById(R.id.threemonthpricetext)).getText().toString().startsWith(fetching));
        assertTrue(((TextView) paywall.findViewById(R.id.lifetimepricetext)).getText().toString().startsWith(fetching));

        // The week plan: selected, bought through the billing library, which finds no store.
        tapAndSettle(paywall, R.id.weeklayout);
        assertEquals("weekly", paywall.selectedPlan);
        assertEquals(R.drawable.selectedcircle, circle(paywall, R.id.weekselection));
        assertEquals(R.drawable.unselectedcircle, circle(paywall, R.id.lifetimeselection));
        // Continue with a plan that has details starts the billing flow, yet isPremium must stay
        // false.
        tapAndSettle(paywall, R.id.continuelayout);
        assertFalse(ActivityLauncher.isPremium);

        // The lifetime plan has no details yet: selected, nothing bought.
        tapAndSettle(paywall, R.id.lifetimelayout);
        assertEquals("lifetime", paywall.selectedPlan);
        assertEquals(R.drawable.selectedcircle, circle(paywall, R.id.lifetimeselection));
        assertEquals(R.drawable.unselectedcircle, circle(paywall, R.id.weekselection));
        // Without details for lifetime, continue buys nothing and the screen stays open.
        tapAndSettle(paywall, R.id.continuelayout);
        assertFalse(ActivityLauncher.isPremium);
        assertFalse(paywall.isFinishing());
    }
}
