/*
 * Checks that a native ad populator adds one ad view to the given container for four style names
 * and four screen tags. It fills the headline, body, call to action and icon from a loaded ad, and
 * tints the action button and the background view from static colour fields in AdPlacements. Those
 * fields are assigned after the splash activity is set up and are read when onNativeAdLoaded runs.
 * Every background-or-stroke mode is set to 1, so the background tint is what gets compared. Each
 * case gets a fresh container and ad, so the child count sees only that case's view.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralledor.antitheft.Activities.SplashScreen;
import com.ralledor.findmyphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdPlacements;

/** J2: a loaded native ad is laid out in each style with the colours of its screen tag. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdPopulatorTest {

    /** The assets of a loaded native ad: headline, body, call to action and icon. */
    static final class LoadedAd extends NativeAd {
        /**
         * Kept in a field so the test can check by identity that this very drawable ends up in the
         * icon view.
         */
        final Drawable iconDrawable = new ColorDrawable(Color.MAGENTA);

        /**
         * Fixed asset strings that the assertions compare against the populated text views.
         */
        @Override public String getHeadline() { return "Find your phone"; }
        @Override public String getBody() { return "Rings when someone moves it."; }
        @Override public String getCallToAction() { return "Install"; }
        /**
         * Returns a new Image on each call, but every one hands back the same iconDrawable; with
         * an empty Uri and scale 1, only the drawable carries the icon.
         */
        @Override public Image getIcon() {
            return new Image() {
                @Override public Drawable getDrawable() { return iconDrawable; }
                @Override public Uri getUri() { return Uri.EMPTY; }
                @Override public double getScale() { return 1; }
            };
        }
        /**
         * Price, store, rating, advertiser and media are all null, so the populator runs with
         * those optional assets absent.
         */
        @Override public String getPrice() { return null; }
        @Override public String getStore() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public String getAdvertiser() { return null; }
        @Override public MediaContent getMediaContent() { return null; }
        /**
         * Nothing to release, so destroy is empty.
         */
        @Override public void destroy() { }
    }

    @Test
    public void eachStyleLaysOutTheAdInItsScreenColours() {
        // setup() creates, starts and resumes the splash activity; its context and window are
        // handed to every populator below.
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AdPlacements.splashNativeActionColor = "#0D47A1";
        AdPlacements.introNativeActionColor = "#1B5E20";
        AdPlacements.nativeActionColorOther = "#B71C1C";
        AdPlacements.nativeBgSplash = "#E3F2FD";
        AdPlacements.nativeBgIntro = "#E8F5E9";
        AdPlacements.nativeBgOther = "#FFEBEE";
        // style 1: the ad's background takes the screen's colour
        AdPlacements.nativeBgOrStrokeSplash = AdPlacements.nativeBgOrStrokeIntro = AdPlacements.nativeBgOrStrokeOthers = 1;
        // style, screen tag, button colour (small2 keeps its layout's button), background colour
        String[][] cases = {
                {"top", "other", AdPlacements.nativeActionColorOther, AdPlacements.nativeBgOther},
                {"bottom", "intro", AdPlacements.introNativeActionColor, AdPlacements.nativeBgIntro},
                {"small2", "home_sticker", null, AdPlacements.nativeBgOther},
                {"random", "splash", AdPlacements.splashNativeActionColor, AdPlacements.nativeBgSplash},
        };
        // A null button colour skips the tint check. The "home_sticker" tag is expected to take
        // the "other" background colour, and "random" with "splash" the splash colours.
        for (String[] c : cases) {
            FrameLayout container = new FrameLayout(activity);
            LoadedAd ad = new LoadedAd();
            // onNativeAdLoaded is called directly with the hand-built ad, so no network load is
            // involved.
            new NativeAdPopulator(activity, c[0], activity.getWindow(), c[1], container).onNativeAdLoaded(ad);

            // The style name is the assertion message, so a failure names its case; a count of 1
            // means a single NativeAdView was added.
            assertEquals(c[0], 1, container.getChildCount());
            NativeAdView view = (NativeAdView) container.getChildAt(0);
            assertEquals(c[0], "Find your phone", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals(c[0], "Rings when someone moves it.", ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
            Button action = view.findViewById(R.id.ad_call_to_action);
            assertEquals(c[0], "Install", action.getText().toString());
            // The button's colour is read as the default colour of its tint list.
            if (c[2] != null) {
                assertEquals(c[0], Color.parseColor(c[2]), action.getBackgroundTintList().getDefaultColor());
            }
            // bg_native's tint is checked in every case; with mode 1 it must equal the screen's
            // background colour.
            assertEquals(c[0], Color.parseColor(c[3]), view.findViewById(R.id.bg_native).getBackgroundTintList().getDefaultColor());
            // assertSame compares identity, so a copied or re-created drawable would fail here.
            assertSame(c[0], ad.iconDrawable, ((ImageView) view.findViewById(R.id.ad_app_icon)).getDrawable());
            // A non-null ad on the view shows the populator also registered the ad with the view,
            // beyond filling the text.
            assertTrue(c[0], view.getNativeAd() != null);
        }
    }
}
