/*
 * Fills one freshly inflated native ad layout with a loaded NativeAd and puts it into a
 * FrameLayout; as a Continuation, it instead turns an installation ID and an auth token into a
 * remote config fetch and writes a successful result to a cache. onNativeAdLoaded picks one of
 * four layouts from a style string and registers the asset views on the NativeAdView. It then
 * colours the call-to-action, the background and the container from AdPlacements according to a
 * screen tag, fills or hides each asset, and finally replaces the container's children with the
 * new ad. then reads its inputs from the same five constructor fields, fails early if either token
 * task did not succeed, and calls the fetch handler. For a zero status it chains a cache write, an
 * in-memory update and a step that yields the fetch response, across two executors. The two
 * methods share nothing but the five fields, and each reads them through its own casts.
 */
package app.ads.nativead;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import app.binding.RequestQueue;
import ads.NoOpCallback;
import app.ads.AdPlacements;
import c7.FixedResultContinuation;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import f8.InMemoryConfigUpdate;
import i8.FirebaseRemoteConfigClientException;
import i8.FirebaseRemoteConfigException;
import kotlin.jvm.internal.Intrinsics;
import n2.ConfigWriteCall;
import util.ViewUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Tasks;
import com.ralledor.findmyphone.R;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Puts a native ad into a container for one screen through onNativeAdLoaded, and runs a config
 * fetch step through l. The five fields are plain Object because each of these methods casts them to its own set of
 * types. An instance therefore only works with the method whose casts match what the constructor
 * was given.
 */
public final class NativeAdPopulator implements Continuation, NativeAd.OnNativeAdLoadedListener {

    /**
     * First constructor value. onNativeAdLoaded reads it as the AppCompatActivity whose lifecycle
     * decides whether the ad is shown and whose resources supply the white colour and the stroke
     * drawable. then reads it as the ConfigFetcher that performs the fetch and owns both the cache
     * and the final executor.
     */
    public final Object activity;

    /**
     * Second constructor value. onNativeAdLoaded reads it as the layout style string: "top",
     * "bottom", "small2", "random", or anything else for the default layout. then reads it as the
     * Task that carries the installation ID.
     */
    public final Object layoutStyle;

    /**
     * Third constructor value. onNativeAdLoaded reads it as the Window whose LayoutInflater builds
     * the ad layout. then reads it as the Task that carries the installation auth token result.
     */
    public final Object window;

    /**
     * Fourth constructor value. onNativeAdLoaded reads it as the screen tag string that selects
     * which AdPlacements colours and style code apply, with "splash" handled apart from all the
     * others. then reads it as the Date passed to the fetch.
     */
    public final Object screenTag;

    /**
     * Fifth constructor value. onNativeAdLoaded reads it as the FrameLayout that is emptied, may
     * get the stroke background, and finally receives the ad view. then reads it as the map of
     * custom headers passed to the fetch.
     */
    public final Object adContainer;

    /**
     * Stores the five values uncast. Nothing is checked until onNativeAdLoaded or l casts them, so a wrong type
     * shows up there as a ClassCastException.
     */
    public NativeAdPopulator(Object activity, Object layoutStyle, Object window, Object screenTag, Object adContainer) {
        // The fields are final, so an instance is bound to one set of inputs for its whole life.
        // Each later callback on the same instance reuses the same container, tag and style, or
        // the same tokens and headers.
        this.activity = activity;
        this.layoutStyle = layoutStyle;
        this.window = window;
        this.screenTag = screenTag;
        this.adContainer = adContainer;
    }

    // Native style codes: 1 tints the ad background, 2 draws the stroke around the container, 3 does both.
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // These casts fix what the constructor must receive for this path: an AppCompatActivity, a
        // String layout style, a Window, a String screen tag, and the FrameLayout that will hold
        // the ad.
        AppCompatActivity activity = (AppCompatActivity) this.activity;
        String layoutStyle = (String) this.layoutStyle;
        Window window = (Window) this.window;
        String screenTag = (String) this.screenTag;
        FrameLayout layout = (FrameLayout) this.adContainer;
        // Each check throws when its value is null, using the quoted string as the parameter name
        // in the message. A null tag, style or container therefore fails here, before any
        // inflation, rather than inside the string switches, which would throw on a null selector.
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(layoutStyle, "$topBottom");
        Intrinsics.checkNotNullParameter(window, "$window");
        Intrinsics.checkNotNullParameter(screenTag, "$isSplash");
        Intrinsics.checkNotNullParameter(layout, "$ad_layout");
        // The ad is shown only when all three lifecycle checks are false. An activity that is
        // being recreated for a rotation or another configuration change is treated like a
        // finishing one, so this callback's ad never attaches to a view tree that is about to be
        // discarded.
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            // Assigned at the end of every case that completes its lookups. Every case whose
            // lookup fails throws instead, so adView always holds a value when the shared addView
            // after the switch runs.
            NativeAdView adView;
            // A working copy of the style. A "random" value is replaced below with one concrete
            // style for this ad only, so each load through the same instance can draw a different
            // layout while layoutStyle keeps "random".
            String style = layoutStyle;
            // "random" picks the top, bottom or plain small layout
            if (style.equals("random")) {
                // Random.nextInt(1, 4) excludes its upper bound, so the draw is 1, 2 or 3 with
                // equal odds. A draw of 3 gives "small", which matches no case label and so
                // reaches the default native_small layout. "small2" is never chosen at random.
                int random = kotlin.random.Random.Default.nextInt(1, 4);
                if (random == 1) {
                    style = "top";
                } else if (random == 2) {
                    style = "bottom";
                } else {
                    style = "small";
                }
            }
            // A string switch. Only "top", "bottom" and "small2" have their own cases; every other
            // value, including "small" and any misspelt or unknown style, lands in the default
            // case.
            switch (style) {
                case "top": {
                    // Inflated with no parent, so the root is attached nowhere until
                    // layout.addView at the end of onNativeAdLoaded. The root must be a NativeAdView,
                    // or the cast when building adViews fails.
                    View root = window.getLayoutInflater().inflate(R.layout.native_small_top, null, false);
                    // missingId always names the view about to be looked up. When a lookup returns
                    // null, the nested ifs are left without reaching the break, and the code after
                    // them throws with this ID. For example, a layout that lacks ad_price exits
                    // the chain with missingId set to R.id.ad_price.
                    int missingId = R.id.ad_advertiser;
                    // The lookups run in a fixed order: advertiser, icon, body, action, headline,
                    // notification, price, stars, store, background. The first missing view stops
                    // the chain, so the error names only that one view even if later ones are
                    // missing too.
                    TextView ad_advertiser = ViewBindings.findChildViewById(root, R.id.ad_advertiser);
                    if (ad_advertiser != null) {
                        missingId = R.id.ad_app_icon;
                        ImageView ad_app_icon = ViewBindings.findChildViewById(root, R.id.ad_app_icon);
                        if (ad_app_icon != null) {
                            missingId = R.id.ad_body;
                            TextView ad_body = ViewBindings.findChildViewById(root, R.id.ad_body);
                            if (ad_body != null) {
                                missingId = R.id.ad_call_to_action;
                                AppCompatButton ad_call_to_action = ViewBindings.findChildViewById(root, R.id.ad_call_to_action);
                                if (ad_call_to_action != null) {
                                    missingId = R.id.ad_headline;
                                    TextView ad_headline = ViewBindings.findChildViewById(root, R.id.ad_headline);
                                    if (ad_headline != null) {
                                        missingId = R.id.ad_notification_view;
                                        // ad_notification_view is required for the chain to
                                        // continue and is handed to RequestQueue, but this method
                                        // never sets its text, colour or visibility.
                                        TextView ad_notification_view = ViewBindings.findChildViewById(root, R.id.ad_notification_view);
                                        if (ad_notification_view != null) {
                                            missingId = R.id.ad_price;
                                            TextView ad_price = ViewBindings.findChildViewById(root, R.id.ad_price);
                                            if (ad_price != null) {
                                                missingId = R.id.ad_stars;
                                                RatingBar ad_stars = ViewBindings.findChildViewById(root, R.id.ad_stars);
                                                if (ad_stars != null) {
                                                    missingId = R.id.ad_store;
                                                    TextView ad_store = ViewBindings.findChildViewById(root, R.id.ad_store);
                                                    if (ad_store != null) {
                                                        missingId = R.id.bg_native;
                                                        LinearLayout bg_native = ViewBindings.findChildViewById(root, R.id.bg_native);
                                                        if (bg_native != null) {
                                                            // The inflated root, cast to NativeAdView, is passed
                                                            // together with every found view and the int 1. From
                                                            // here on, the ad view and the icon view are read
                                                            // back through getView() and iconView rather than
                                                            // through the locals.
                                                            RequestQueue adViews = new RequestQueue((NativeAdView) root, ad_advertiser, ad_app_icon, ad_body, ad_call_to_action, ad_headline, ad_notification_view, ad_price, ad_stars, ad_store, bg_native, 1);
                                                            NativeAdView nativeAdView = adViews.getView();
                                                            // Throws if getView() returns null, naming
                                                            // getRoot(...) in the message, so the registrations
                                                            // below never run on a missing ad view.
                                                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
                                                            // Each setter tells the Google Mobile Ads SDK which
                                                            // view shows which asset; the SDK uses this for
                                                            // click and impression handling. These registrations
                                                            // come before setNativeAd further down, which binds
                                                            // the ad to the views registered at that point.
                                                            nativeAdView.setHeadlineView(ad_headline);
                                                            nativeAdView.setBodyView(ad_body);
                                                            nativeAdView.setCallToActionView(ad_call_to_action);
                                                            // The icon registered here is the same ImageView
                                                            // that is filled or hidden later through
                                                            // adViews.iconView, so the registered view and the
                                                            // filled view stay one object.
                                                            nativeAdView.setIconView((ImageView) adViews.iconView);
                                                            nativeAdView.setPriceView(ad_price);
                                                            nativeAdView.setStarRatingView(ad_stars);
                                                            nativeAdView.setStoreView(ad_store);
                                                            nativeAdView.setAdvertiserView(ad_advertiser);

                                                            // "splash" takes the else branch, which also turns
                                                            // the text white. Every other tag goes through the
                                                            // switch, where this layout handles only "other",
                                                            // "onboarding" and "lang". A tag such as "intro" or
                                                            // "home_sticker" keeps the layout's own colours and
                                                            // gets no stroke.
                                                            if (!Intrinsics.areEqual(screenTag, "splash")) {
                                                                switch (screenTag) {
                                                                    case "other": {
                                                                        // Color.parseColor throws IllegalArgumentException
                                                                        // for a string it cannot read, and nothing here
                                                                        // catches it. Each AdPlacements color must therefore
                                                                        // be a valid color string, or this fails before the
                                                                        // container is touched.
                                                                        ad_call_to_action.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeActionColorOther)));
                                                                        // Unlike the cases that follow, this one uses an
                                                                        // if/else-if chain, so no early break is needed.
                                                                        // Code 1 tints the background, 2 strokes the
                                                                        // container, 3 does both, and any other value, such
                                                                        // as 0, does neither.
                                                                        int nativeStyle = AdPlacements.nativeBgOrStrokeOthers;
                                                                        if (nativeStyle == 1) {
                                                                            Log.d("fkljdf", "other 1");
                                                                            // ColorStateList.valueOf wraps a single colour for
                                                                            // every view state, so bg_native gets the same tint
                                                                            // whether pressed, focused or idle.
                                                                            ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgOther));
                                                                            Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                            bg_native.setBackgroundTintList(bgTint);
                                                                        } else if (nativeStyle == 2) {
                                                                            // The stroke goes onto the outer FrameLayout, not
                                                                            // onto bg_native. Because removeAllViews later
                                                                            // clears only the container's children, this
                                                                            // background stays in place once the new ad is
                                                                            // added.
                                                                            ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                        } else if (nativeStyle == 3) {
                                                                            // For code 3 the stroke is set before the tint, but
                                                                            // the two touch different views, the container and
                                                                            // bg_native, so the order has no visible effect.
                                                                            ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                            ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgOther));
                                                                            Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                            bg_native.setBackgroundTintList(bgTint);
                                                                        }
                                                                        break;
                                                                    }
                                                                    // Here a break inside the nested ifs leaves only the
                                                                    // screenTag switch, not the style switch. Control
                                                                    // then continues to the text and visibility code
                                                                    // below, so an early break skips only the background
                                                                    // tint.
                                                                    case "onboarding": {
                                                                        // The intro action colour is applied for every style
                                                                        // code, including values that later skip both the
                                                                        // stroke and the tint.
                                                                        ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.introNativeActionColor));
                                                                        Intrinsics.checkNotNullExpressionValue(buttonTint, "valueOf(...)");
                                                                        ad_call_to_action.setBackgroundTintList(buttonTint);
                                                                        int nativeStyle = AdPlacements.nativeBgOrStrokeIntro;
                                                                        // How each code traces through: 1 skips the block
                                                                        // and reaches the tint. 2 strokes and breaks before
                                                                        // the tint. 3 strokes and then falls through to the
                                                                        // tint. 0 or 4 hit the second break and change
                                                                        // neither the container nor bg_native.
                                                                        if (nativeStyle != 1) {
                                                                            if (nativeStyle == 2) {
                                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                                break;
                                                                            }
                                                                            if (nativeStyle != 3) {
                                                                                break;
                                                                            }
                                                                            ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                        }
                                                                        // Reached only for codes 1 and 3, which both put the
                                                                        // nativeBgIntro tint on bg_native.
                                                                        ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgIntro));
                                                                        Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                        bg_native.setBackgroundTintList(bgTint);
                                                                        break;
                                                                    }
                                                                    // Same shape as "onboarding", but it uses the
                                                                    // language action colour, nativeBgOrStrokeLanguages
                                                                    // and nativeBgLanguage. The same code trace applies:
                                                                    // 1 tint, 2 stroke, 3 both, others nothing.
                                                                    case "lang": {
                                                                        ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.languageNativeActionColor));
                                                                        Intrinsics.checkNotNullExpressionValue(buttonTint, "valueOf(...)");
                                                                        ad_call_to_action.setBackgroundTintList(buttonTint);
                                                                        int nativeStyle = AdPlacements.nativeBgOrStrokeLanguages;
                                                                        if (nativeStyle != 1) {
                                                                            if (nativeStyle == 2) {
                                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                                break;
                                                                            }
                                                                            if (nativeStyle != 3) {
                                                                                break;
                                                                            }
                                                                            ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                        }
                                                                        ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgLanguage));
                                                                        Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                        bg_native.setBackgroundTintList(bgTint);
                                                                        break;
                                                                    }
                                                                }
                                                            } else {
                                                                // Splash gets its own action colour and, unlike the
                                                                // other tags, white text on the button and on five
                                                                // text assets. Outside splash, the layout's own text
                                                                // colours stay in place.
                                                                ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.splashNativeActionColor));
                                                                Intrinsics.checkNotNullExpressionValue(buttonTint, "valueOf(...)");
                                                                ad_call_to_action.setBackgroundTintList(buttonTint);
                                                                // Resources.getColor resolves the white colour
                                                                // resource to a plain int. ad_notification_view is
                                                                // not among the recoloured views.
                                                                ad_call_to_action.setTextColor(activity.getResources().getColor(R.color.white));
                                                                ad_advertiser.setTextColor(activity.getResources().getColor(R.color.white));
                                                                ad_headline.setTextColor(activity.getResources().getColor(R.color.white));
                                                                ad_price.setTextColor(activity.getResources().getColor(R.color.white));
                                                                ad_store.setTextColor(activity.getResources().getColor(R.color.white));
                                                                ad_body.setTextColor(activity.getResources().getColor(R.color.white));
                                                                // This branch uses nested ifs rather than breaks
                                                                // because it sits outside the screenTag switch. Code
                                                                // 1 gives the splash tint only, 2 the stroke only, 3
                                                                // the tint then the stroke, and any other value
                                                                // changes nothing.
                                                                int nativeStyle = AdPlacements.nativeBgOrStrokeSplash;
                                                                if (nativeStyle != 1) {
                                                                    if (nativeStyle == 2) {
                                                                        ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                    } else if (nativeStyle == 3) {
                                                                        ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgSplash));
                                                                        Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                        bg_native.setBackgroundTintList(bgTint);
                                                                        ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                    }
                                                                } else {
                                                                    // Code 1 lands here. It tints bg_native with
                                                                    // nativeBgSplash and leaves the container's
                                                                    // background as it was.
                                                                    ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgSplash));
                                                                    Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                    bg_native.setBackgroundTintList(bgTint);
                                                                }
                                                            }

                                                            // The headline is written without a check. From here
                                                            // on, each optional field is shown only when its
                                                            // value is present. A null sets the view to GONE,
                                                            // which also frees its space, and a present value
                                                            // sets it to VISIBLE.
                                                            ad_headline.setText(nativeAd.getHeadline());
                                                            // Each optional asset follows the same pattern: a
                                                            // null value hides the view, and a present value
                                                            // makes it visible and fills it. The text is read
                                                            // from the ad a second time rather than kept from
                                                            // the null test.
                                                            if (nativeAd.getBody() == null) {
                                                                ad_body.setVisibility(View.GONE);
                                                            } else {
                                                                ad_body.setVisibility(View.VISIBLE);
                                                                ad_body.setText(nativeAd.getBody());
                                                            }
                                                            // A hidden call-to-action leaves the ad with no
                                                            // button to tap, but the view is still registered
                                                            // and stays the SDK's call-to-action view.
                                                            if (nativeAd.getCallToAction() == null) {
                                                                ad_call_to_action.setVisibility(View.GONE);
                                                            } else {
                                                                ad_call_to_action.setVisibility(View.VISIBLE);
                                                                ad_call_to_action.setText(nativeAd.getCallToAction());
                                                            }
                                                            // The icon is read once into a local, so the null
                                                            // test and getDrawable use the same NativeAd.Image.
                                                            // The view is reached through adViews.iconView cast
                                                            // to ImageView.
                                                            NativeAd.Image icon = nativeAd.getIcon();
                                                            if (icon == null) {
                                                                ((ImageView) adViews.iconView).setVisibility(View.GONE);
                                                            } else {
                                                                ((ImageView) adViews.iconView).setImageDrawable(icon.getDrawable());
                                                                ((ImageView) adViews.iconView).setVisibility(View.VISIBLE);
                                                            }
                                                            // Price, store, stars and advertiser are filled only
                                                            // in the top and bottom layouts. The two small
                                                            // layouts neither look these views up nor register
                                                            // them.
                                                            if (nativeAd.getPrice() == null) {
                                                                ad_price.setVisibility(View.GONE);
                                                            } else {
                                                                ad_price.setVisibility(View.VISIBLE);
                                                                ad_price.setText(nativeAd.getPrice());
                                                            }
                                                            if (nativeAd.getStore() == null) {
                                                                ad_store.setVisibility(View.GONE);
                                                            } else {
                                                                ad_store.setVisibility(View.VISIBLE);
                                                                ad_store.setText(nativeAd.getStore());
                                                            }
                                                            if (nativeAd.getStarRating() == null) {
                                                                ad_stars.setVisibility(View.GONE);
                                                            } else {
                                                                // getStarRating returns a Double. checkNotNull
                                                                // guards this second read, and the value is narrowed
                                                                // to float for the RatingBar. For example, 4.5
                                                                // becomes 4.5f and the bar shows four and a half
                                                                // stars, subject to its own step size and star
                                                                // count.
                                                                Double rating = nativeAd.getStarRating();
                                                                Intrinsics.checkNotNull(rating);
                                                                ad_stars.setRating((float) rating.doubleValue());
                                                                ad_stars.setVisibility(View.VISIBLE);
                                                            }
                                                            // The advertiser text is set before the view is made
                                                            // visible, the reverse of the order used for body
                                                            // and price. Both changes land before the view is
                                                            // attached, so the order makes no visible
                                                            // difference.
                                                            if (nativeAd.getAdvertiser() == null) {
                                                                ad_advertiser.setVisibility(View.GONE);
                                                            } else {
                                                                ad_advertiser.setText(nativeAd.getAdvertiser());
                                                                ad_advertiser.setVisibility(View.VISIBLE);
                                                            }
                                                            // Called after every asset view has been registered
                                                            // and filled, so the SDK binds the ad to the final
                                                            // set of views and their contents.
                                                            nativeAdView.setNativeAd(nativeAd);
                                                            // getMediaContent may be null for an ad with no
                                                            // media. In that case the video controller stays
                                                            // null and the no-video branch runs.
                                                            MediaContent mediaContent = nativeAd.getMediaContent();
                                                            VideoController videoController;
                                                            if (mediaContent != null) {
                                                                videoController = mediaContent.getVideoController();
                                                            } else {
                                                                videoController = null;
                                                            }
                                                            // videoController is null whenever mediaContent is,
                                                            // so mediaContent.hasVideoContent() is reached only with a
                                                            // non-null mediaContent.
                                                            if (videoController != null && mediaContent.hasVideoContent()) {
                                                                // Video lifecycle callbacks are registered only when
                                                                // the ad actually carries video. An image-only ad,
                                                                // or one with no media content, just writes a debug
                                                                // log.
                                                                videoController.setVideoLifecycleCallbacks(new NoOpCallback(4));
                                                            } else {
                                                                Log.d("No Video Ad", "No video ad");
                                                            }
                                                            // The container is emptied only after all styling
                                                            // has succeeded. A failed lookup throws before this
                                                            // point, so the previous ad stays in the container
                                                            // in that case.
                                                            layout.removeAllViews();
                                                            // getView() returns the same NativeAdView that was
                                                            // registered, filled and bound above; it is the view
                                                            // handed to the shared addView after the switch.
                                                            adView = adViews.getView();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup in this case returned null, since the success
                    // path always ends with break. getResourceName turns missingId into its full
                    // name, in package:type/entry form, for the message.
                    String resourceName = root.getResources().getResourceName(missingId);
                    // Thrown before the container is cleared or styled, so the screen keeps
                    // whatever the container already showed.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Follows the same flow as "top". It inflates native_small_bottom, builds
                // RequestQueue with 0, and recognises a different set of screen tags.
                case "bottom": {
                    // The inflated root must also be a NativeAdView here, for the same cast inside
                    // RequestQueue's construction.
                    View root = window.getLayoutInflater().inflate(R.layout.native_small_bottom, null, false);
                    int missingId = R.id.ad_advertiser;
                    // The lookup order and the missingId bookkeeping match the top layout, so a
                    // missing view is reported the same way.
                    TextView ad_advertiser = ViewBindings.findChildViewById(root, R.id.ad_advertiser);
                    if (ad_advertiser != null) {
                        missingId = R.id.ad_app_icon;
                        ImageView bottom_ad_app_icon = ViewBindings.findChildViewById(root, R.id.ad_app_icon);
                        if (bottom_ad_app_icon != null) {
                            missingId = R.id.ad_body;
                            TextView bottom_ad_body = ViewBindings.findChildViewById(root, R.id.ad_body);
                            if (bottom_ad_body != null) {
                                missingId = R.id.ad_call_to_action;
                                AppCompatButton bottom_ad_call_to_action = ViewBindings.findChildViewById(root, R.id.ad_call_to_action);
                                if (bottom_ad_call_to_action != null) {
                                    missingId = R.id.ad_headline;
                                    TextView bottom_ad_headline = ViewBindings.findChildViewById(root, R.id.ad_headline);
                                    if (bottom_ad_headline != null) {
                                        missingId = R.id.ad_notification_view;
                                        TextView ad_notification_view = ViewBindings.findChildViewById(root, R.id.ad_notification_view);
                                        if (ad_notification_view != null) {
                                            missingId = R.id.ad_price;
                                            TextView ad_price = ViewBindings.findChildViewById(root, R.id.ad_price);
                                            if (ad_price != null) {
                                                missingId = R.id.ad_stars;
                                                RatingBar ad_stars = ViewBindings.findChildViewById(root, R.id.ad_stars);
                                                if (ad_stars != null) {
                                                    missingId = R.id.ad_store;
                                                    TextView ad_store = ViewBindings.findChildViewById(root, R.id.ad_store);
                                                    if (ad_store != null) {
                                                        missingId = R.id.bg_native;
                                                        LinearLayout bg_native = ViewBindings.findChildViewById(root, R.id.bg_native);
                                                        if (bg_native != null) {
                                                            // The views are passed in the same order as in the
                                                            // top layout. Only the trailing int differs: 0 here
                                                            // instead of 1.
                                                            RequestQueue adViews = new RequestQueue((NativeAdView) root, ad_advertiser, bottom_ad_app_icon, bottom_ad_body, bottom_ad_call_to_action, bottom_ad_headline, ad_notification_view, ad_price, ad_stars, ad_store, bg_native, 0);
                                                            NativeAdView nativeAdView = adViews.getView();
                                                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
                                                            nativeAdView.setHeadlineView(bottom_ad_headline);
                                                            nativeAdView.setBodyView(bottom_ad_body);
                                                            nativeAdView.setCallToActionView(bottom_ad_call_to_action);
                                                            nativeAdView.setIconView((ImageView) adViews.iconView);
                                                            nativeAdView.setPriceView(ad_price);
                                                            nativeAdView.setStarRatingView(ad_stars);
                                                            nativeAdView.setStoreView(ad_store);
                                                            nativeAdView.setAdvertiserView(ad_advertiser);

                                                            // In this layout the non-splash switch handles
                                                            // "lang", "intro", "other" and "home_sticker".
                                                            // "onboarding" matches no label here and leaves the
                                                            // colours unchanged.
                                                            if (!Intrinsics.areEqual(screenTag, "splash")) {
                                                                switch (screenTag) {
                                                                    case "lang": {
                                                                        ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.languageNativeActionColor));
                                                                        Intrinsics.checkNotNullExpressionValue(buttonTint, "valueOf(...)");
                                                                        bottom_ad_call_to_action.setBackgroundTintList(buttonTint);
                                                                        int nativeStyle = AdPlacements.nativeBgOrStrokeLanguages;
                                                                        // Same trace as the top layout: 1 reaches the tint,
                                                                        // 2 strokes and breaks, 3 strokes and tints, any
                                                                        // other value breaks with no change.
                                                                        if (nativeStyle != 1) {
                                                                            if (nativeStyle == 2) {
                                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                                break;
                                                                            }
                                                                            if (nativeStyle != 3) {
                                                                                break;
                                                                            }
                                                                            ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                        }
                                                                        ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgLanguage));
                                                                        Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                        bg_native.setBackgroundTintList(bgTint);
                                                                        break;
                                                                    }
                                                                    // "intro" applies the same intro action colour,
                                                                    // nativeBgOrStrokeIntro code and nativeBgIntro tint
                                                                    // that the top layout applies under "onboarding".
                                                                    case "intro": {
                                                                        ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.introNativeActionColor));
                                                                        Intrinsics.checkNotNullExpressionValue(buttonTint, "valueOf(...)");
                                                                        bottom_ad_call_to_action.setBackgroundTintList(buttonTint);
                                                                        int nativeStyle = AdPlacements.nativeBgOrStrokeIntro;
                                                                        if (nativeStyle != 1) {
                                                                            if (nativeStyle == 2) {
                                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                                break;
                                                                            }
                                                                            if (nativeStyle != 3) {
                                                                                break;
                                                                            }
                                                                            ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                        }
                                                                        ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgIntro));
                                                                        Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                        bg_native.setBackgroundTintList(bgTint);
                                                                        break;
                                                                    }
                                                                    // Two labels share one body, so "other" and
                                                                    // "home_sticker" are styled identically: the other
                                                                    // action colour first, then the
                                                                    // nativeBgOrStrokeOthers code.
                                                                    case "other":
                                                                    case "home_sticker": {
                                                                        // This log runs for every style code, because it
                                                                        // comes before the code is read.
                                                                        Log.d("fkljdf", "other 1");
                                                                        // The action colour is set for every code, even when
                                                                        // the style code later breaks without a stroke or a
                                                                        // tint.
                                                                        bottom_ad_call_to_action.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeActionColorOther)));
                                                                        int nativeStyle = AdPlacements.nativeBgOrStrokeOthers;
                                                                        if (nativeStyle != 1) {
                                                                            if (nativeStyle == 2) {
                                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                                break;
                                                                            }
                                                                            if (nativeStyle != 3) {
                                                                                break;
                                                                            }
                                                                            ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                        }
                                                                        ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgOther));
                                                                        Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                        bg_native.setBackgroundTintList(bgTint);
                                                                        break;
                                                                    }
                                                                }
                                                            } else {
                                                                // Splash handling matches the top layout. It applies
                                                                // the splash action colour, white text on the button
                                                                // and the five text assets, and then the splash
                                                                // background code.
                                                                ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.splashNativeActionColor));
                                                                Intrinsics.checkNotNullExpressionValue(buttonTint, "valueOf(...)");
                                                                bottom_ad_call_to_action.setBackgroundTintList(buttonTint);
                                                                bottom_ad_call_to_action.setTextColor(activity.getResources().getColor(R.color.white));
                                                                ad_advertiser.setTextColor(activity.getResources().getColor(R.color.white));
                                                                bottom_ad_headline.setTextColor(activity.getResources().getColor(R.color.white));
                                                                ad_price.setTextColor(activity.getResources().getColor(R.color.white));
                                                                ad_store.setTextColor(activity.getResources().getColor(R.color.white));
                                                                bottom_ad_body.setTextColor(activity.getResources().getColor(R.color.white));
                                                                // Codes: 1 gives the splash tint only, 2 the stroke
                                                                // only, 3 both, and any other value leaves bg_native
                                                                // and the container as inflated.
                                                                int nativeStyle = AdPlacements.nativeBgOrStrokeSplash;
                                                                if (nativeStyle != 1) {
                                                                    if (nativeStyle == 2) {
                                                                        ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                    } else if (nativeStyle == 3) {
                                                                        ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgSplash));
                                                                        Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                        bg_native.setBackgroundTintList(bgTint);
                                                                        ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                    }
                                                                } else {
                                                                    ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgSplash));
                                                                    Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                                    bg_native.setBackgroundTintList(bgTint);
                                                                }
                                                            }

                                                            // From here, the asset filling and the video check
                                                            // repeat the top layout step for step, using the
                                                            // bottom-named views.
                                                            bottom_ad_headline.setText(nativeAd.getHeadline());
                                                            if (nativeAd.getBody() == null) {
                                                                bottom_ad_body.setVisibility(View.GONE);
                                                            } else {
                                                                bottom_ad_body.setVisibility(View.VISIBLE);
                                                                bottom_ad_body.setText(nativeAd.getBody());
                                                            }
                                                            if (nativeAd.getCallToAction() == null) {
                                                                bottom_ad_call_to_action.setVisibility(View.GONE);
                                                            } else {
                                                                bottom_ad_call_to_action.setVisibility(View.VISIBLE);
                                                                bottom_ad_call_to_action.setText(nativeAd.getCallToAction());
                                                            }
                                                            NativeAd.Image icon = nativeAd.getIcon();
                                                            if (icon == null) {
                                                                ((ImageView) adViews.iconView).setVisibility(View.GONE);
                                                            } else {
                                                                ((ImageView) adViews.iconView).setImageDrawable(icon.getDrawable());
                                                                ((ImageView) adViews.iconView).setVisibility(View.VISIBLE);
                                                            }
                                                            if (nativeAd.getPrice() == null) {
                                                                ad_price.setVisibility(View.GONE);
                                                            } else {
                                                                ad_price.setVisibility(View.VISIBLE);
                                                                ad_price.setText(nativeAd.getPrice());
                                                            }
                                                            if (nativeAd.getStore() == null) {
                                                                ad_store.setVisibility(View.GONE);
                                                            } else {
                                                                ad_store.setVisibility(View.VISIBLE);
                                                                ad_store.setText(nativeAd.getStore());
                                                            }
                                                            if (nativeAd.getStarRating() == null) {
                                                                ad_stars.setVisibility(View.GONE);
                                                            } else {
                                                                // As in the top layout, the Double rating is
                                                                // narrowed to float before RatingBar receives it.
                                                                Double rating = nativeAd.getStarRating();
                                                                Intrinsics.checkNotNull(rating);
                                                                ad_stars.setRating((float) rating.doubleValue());
                                                                ad_stars.setVisibility(View.VISIBLE);
                                                            }
                                                            if (nativeAd.getAdvertiser() == null) {
                                                                ad_advertiser.setVisibility(View.GONE);
                                                            } else {
                                                                ad_advertiser.setText(nativeAd.getAdvertiser());
                                                                ad_advertiser.setVisibility(View.VISIBLE);
                                                            }
                                                            nativeAdView.setNativeAd(nativeAd);
                                                            MediaContent mediaContent = nativeAd.getMediaContent();
                                                            VideoController videoController;
                                                            if (mediaContent != null) {
                                                                videoController = mediaContent.getVideoController();
                                                            } else {
                                                                videoController = null;
                                                            }
                                                            if (videoController != null && mediaContent.hasVideoContent()) {
                                                                videoController.setVideoLifecycleCallbacks(new NoOpCallback(0));
                                                            } else {
                                                                Log.d("No Video Ad", "No video ad");
                                                            }
                                                            // Cleared only after every asset has been filled, so
                                                            // a failure earlier in this case leaves the old
                                                            // child in the container.
                                                            layout.removeAllViews();
                                                            adView = adViews.getView();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // A smaller layout. Only the icon, body, call-to-action and headline are bound;
                // price, store, stars and advertiser are never looked up, registered or filled
                // here.
                case "small2": {
                    View root = window.getLayoutInflater().inflate(R.layout.small_native_2, null, false);
                    // The chain starts at the icon, because this layout has no advertiser lookup.
                    // The same rule applies: missingId names the view whose absence ends the
                    // chain.
                    int missingId = R.id.ad_app_icon;
                    ImageView ad_app_icon2 = ViewBindings.findChildViewById(root, R.id.ad_app_icon);
                    if (ad_app_icon2 != null) {
                        missingId = R.id.ad_body;
                        TextView ad_body2 = ViewBindings.findChildViewById(root, R.id.ad_body);
                        if (ad_body2 != null) {
                            missingId = R.id.ad_call_to_action;
                            AppCompatButton ad_call_to_action3 = ViewBindings.findChildViewById(root, R.id.ad_call_to_action);
                            if (ad_call_to_action3 != null) {
                                missingId = R.id.ad_headline;
                                TextView ad_headline2 = ViewBindings.findChildViewById(root, R.id.ad_headline);
                                if (ad_headline2 != null) {
                                    missingId = R.id.ad_notification_view;
                                    // ad_notification_view is checked only for presence. A missing
                                    // one still throws, but the view is not kept or used
                                    // afterwards.
                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.ad_notification_view) != null) {
                                        missingId = R.id.bg_native;
                                        LinearLayout bg_native_2 = ViewBindings.findChildViewById(root, R.id.bg_native);
                                        if (bg_native_2 != null) {
                                            missingId = R.id.linear_2;
                                            // linear_2 is required in the same presence-only way,
                                            // so a layout without it fails even though nothing
                                            // else touches it.
                                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.linear_2) != null) {
                                                // No RequestQueue is built here. The inflated root
                                                // itself is cast to NativeAdView, so a layout whose
                                                // root is another view type fails on this cast with
                                                // ClassCastException.
                                                NativeAdView to = (NativeAdView) root;
                                                Intrinsics.checkNotNullExpressionValue(to, "getRoot(...)");
                                                to.setHeadlineView(ad_headline2);
                                                to.setBodyView(ad_body2);
                                                to.setCallToActionView(ad_call_to_action3);
                                                // Only four asset views are registered, matching the
                                                // four that are filled below.
                                                to.setIconView(ad_app_icon2);

                                                // Non-splash tags change only bg_native and the
                                                // container here. No action tint is set in this
                                                // layout, so the call-to-action keeps its layout
                                                // colour.
                                                if (!Intrinsics.areEqual(screenTag, "splash")) {
                                                    switch (screenTag) {
                                                        case "lang": {
                                                            // This layout has no action colour step, so the
                                                            // style code is the first thing read for "lang".
                                                            int nativeStyle = AdPlacements.nativeBgOrStrokeLanguages;
                                                            if (nativeStyle != 1) {
                                                                if (nativeStyle == 2) {
                                                                    ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                    break;
                                                                }
                                                                if (nativeStyle != 3) {
                                                                    break;
                                                                }
                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                            }
                                                            ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgLanguage));
                                                            Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                            bg_native_2.setBackgroundTintList(bgTint);
                                                            break;
                                                        }
                                                        // This layout handles "intro", not "onboarding",
                                                        // which matches the bottom layout's labels.
                                                        case "intro": {
                                                            int nativeStyle = AdPlacements.nativeBgOrStrokeIntro;
                                                            if (nativeStyle != 1) {
                                                                if (nativeStyle == 2) {
                                                                    ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                    break;
                                                                }
                                                                if (nativeStyle != 3) {
                                                                    break;
                                                                }
                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                            }
                                                            ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgIntro));
                                                            Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                            bg_native_2.setBackgroundTintList(bgTint);
                                                            break;
                                                        }
                                                        case "other":
                                                        case "home_sticker": {
                                                            int nativeStyle = AdPlacements.nativeBgOrStrokeOthers;
                                                            // For code 1, the log runs and control drops out of
                                                            // the else to the tint below, so both 1 and 3 get
                                                            // the tint. Code 2 strokes and breaks, and any other
                                                            // value breaks with no change.
                                                            if (nativeStyle == 1) {
                                                                Log.d("fkljdf", "other 1");
                                                            } else {
                                                                if (nativeStyle == 2) {
                                                                    ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                                    break;
                                                                }
                                                                if (nativeStyle != 3) {
                                                                    break;
                                                                }
                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                            }
                                                            ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgOther));
                                                            Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                            bg_native_2.setBackgroundTintList(bgTint);
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    // In splash, this layout turns only the headline and
                                                    // body white and leaves the button untinted. The
                                                    // background code then follows the same 1/2/3 rules
                                                    // as the other splash branches.
                                                    ad_headline2.setTextColor(activity.getResources().getColor(R.color.white));
                                                    ad_body2.setTextColor(activity.getResources().getColor(R.color.white));
                                                    int nativeStyle = AdPlacements.nativeBgOrStrokeSplash;
                                                    if (nativeStyle != 1) {
                                                        if (nativeStyle == 2) {
                                                            ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                        } else if (nativeStyle == 3) {
                                                            ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgSplash));
                                                            Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                            bg_native_2.setBackgroundTintList(bgTint);
                                                            ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                        }
                                                    } else {
                                                        ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgSplash));
                                                        Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                        bg_native_2.setBackgroundTintList(bgTint);
                                                    }
                                                }

                                                // Only the headline, body, action and icon are
                                                // filled, matching the four views registered above.
                                                ad_headline2.setText(nativeAd.getHeadline());
                                                if (nativeAd.getBody() == null) {
                                                    ad_body2.setVisibility(View.GONE);
                                                } else {
                                                    ad_body2.setVisibility(View.VISIBLE);
                                                    ad_body2.setText(nativeAd.getBody());
                                                }
                                                if (nativeAd.getCallToAction() == null) {
                                                    ad_call_to_action3.setVisibility(View.GONE);
                                                } else {
                                                    ad_call_to_action3.setVisibility(View.VISIBLE);
                                                    ad_call_to_action3.setText(nativeAd.getCallToAction());
                                                }
                                                NativeAd.Image icon = nativeAd.getIcon();
                                                if (icon == null) {
                                                    // A null icon hides the ImageView, and the rest of
                                                    // the layout keeps its place.
                                                    ad_app_icon2.setVisibility(View.GONE);
                                                } else {
                                                    ad_app_icon2.setImageDrawable(icon.getDrawable());
                                                    ad_app_icon2.setVisibility(View.VISIBLE);
                                                }
                                                to.setNativeAd(nativeAd);
                                                MediaContent mediaContent = nativeAd.getMediaContent();
                                                VideoController videoController;
                                                if (mediaContent != null) {
                                                    videoController = mediaContent.getVideoController();
                                                } else {
                                                    videoController = null;
                                                }
                                                // Both branches clear the container, so
                                                // removeAllViews runs whether or not the ad has
                                                // video.
                                                if (videoController != null && mediaContent.hasVideoContent()) {
                                                    videoController.setVideoLifecycleCallbacks(new NoOpCallback(3));
                                                    layout.removeAllViews();
                                                } else {
                                                    Log.d("No Video Ad", "No video ad");
                                                    layout.removeAllViews();
                                                }
                                                // The root itself becomes the ad view given to the
                                                // shared addView after the switch.
                                                adView = to;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The native_small layout serves "small", any unknown style and a random draw of
                // 3. It requires and binds the same views as "small2", under different local
                // names.
                default: {
                    View root = window.getLayoutInflater().inflate(R.layout.native_small, null, false);
                    int missingId = R.id.ad_app_icon;
                    ImageView ad_app_icon = ViewBindings.findChildViewById(root, R.id.ad_app_icon);
                    if (ad_app_icon != null) {
                        missingId = R.id.ad_body;
                        TextView ad_body = ViewBindings.findChildViewById(root, R.id.ad_body);
                        if (ad_body != null) {
                            missingId = R.id.ad_call_to_action;
                            AppCompatButton ad_call_to_action = ViewBindings.findChildViewById(root, R.id.ad_call_to_action);
                            if (ad_call_to_action != null) {
                                missingId = R.id.ad_headline;
                                TextView ad_headline = ViewBindings.findChildViewById(root, R.id.ad_headline);
                                if (ad_headline != null) {
                                    missingId = R.id.ad_notification_view;
                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.ad_notification_view) != null) {
                                        missingId = R.id.bg_native;
                                        // bg_native3 is the view tinted by every style branch in
                                        // this layout, while the stroke goes onto the container.
                                        LinearLayout bg_native3 = ViewBindings.findChildViewById(root, R.id.bg_native);
                                        if (bg_native3 != null) {
                                            missingId = R.id.linear_2;
                                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.linear_2) != null) {
                                                NativeAdView nativeAdView = (NativeAdView) root;
                                                Intrinsics.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
                                                nativeAdView.setHeadlineView(ad_headline);
                                                nativeAdView.setBodyView(ad_body);
                                                nativeAdView.setCallToActionView(ad_call_to_action);
                                                // The same four registrations as "small2". No price,
                                                // store, stars or advertiser view is registered in
                                                // this layout.
                                                nativeAdView.setIconView(ad_app_icon);

                                                if (!Intrinsics.areEqual(screenTag, "splash")) {
                                                    // Every non-splash tag gets white action text first,
                                                    // including tags that match no case below; "other"
                                                    // sets the same colour again.
                                                    ad_call_to_action.setTextColor(activity.getResources().getColor(R.color.white));
                                                    switch (screenTag) {
                                                        // The tags handled here are "other", "onboarding"
                                                        // and "lang", as in the top layout. "intro" and
                                                        // "home_sticker" get only the white action text.
                                                        case "other": {
                                                            ad_call_to_action.setTextColor(activity.getResources().getColor(R.color.white));
                                                            ad_call_to_action.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeActionColorOther)));
                                                            int nativeStyle = AdPlacements.nativeBgOrStrokeOthers;
                                                            // Code 1 logs and falls out of the else to the tint.
                                                            // Code 2 strokes and breaks. Code 3 strokes and then
                                                            // tints. Any other value breaks with no change.
                                                            if (nativeStyle == 1) {
                                                                Log.d("fkljdf", "other 1");
                                                            } else {
                                                                if (nativeStyle == 2) {
                                                                    // In this layout, code 2 sets the stroke straight on
                                                                    // the container through Resources.getDrawable, while
                                                                    // code 3 goes through
                                                                    // ViewUtils.setBackgroundDrawable. Both use
                                                                    // R.drawable.native_stroke on layout.
                                                                    layout.setBackground(activity.getResources().getDrawable(R.drawable.native_stroke));
                                                                    break;
                                                                }
                                                                if (nativeStyle != 3) {
                                                                    break;
                                                                }
                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                            }
                                                            ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgOther));
                                                            Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                            bg_native3.setBackgroundTintList(bgTint);
                                                            break;
                                                        }
                                                        case "onboarding": {
                                                            // Unlike "other", this case does not set white text
                                                            // a second time. The white text applied before the
                                                            // switch still holds.
                                                            ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.introNativeActionColor));
                                                            Intrinsics.checkNotNullExpressionValue(buttonTint, "valueOf(...)");
                                                            ad_call_to_action.setBackgroundTintList(buttonTint);
                                                            int nativeStyle = AdPlacements.nativeBgOrStrokeIntro;
                                                            if (nativeStyle != 1) {
                                                                if (nativeStyle == 2) {
                                                                    layout.setBackground(activity.getResources().getDrawable(R.drawable.native_stroke));
                                                                    break;
                                                                }
                                                                if (nativeStyle != 3) {
                                                                    break;
                                                                }
                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                            }
                                                            ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgIntro));
                                                            Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                            bg_native3.setBackgroundTintList(bgTint);
                                                            break;
                                                        }
                                                        case "lang": {
                                                            ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.languageNativeActionColor));
                                                            Intrinsics.checkNotNullExpressionValue(buttonTint, "valueOf(...)");
                                                            ad_call_to_action.setBackgroundTintList(buttonTint);
                                                            int nativeStyle = AdPlacements.nativeBgOrStrokeLanguages;
                                                            if (nativeStyle != 1) {
                                                                if (nativeStyle == 2) {
                                                                    layout.setBackground(activity.getResources().getDrawable(R.drawable.native_stroke));
                                                                    break;
                                                                }
                                                                if (nativeStyle != 3) {
                                                                    break;
                                                                }
                                                                ViewUtils.setBackgroundDrawable(activity, R.drawable.native_stroke, layout);
                                                            }
                                                            ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgLanguage));
                                                            Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                            bg_native3.setBackgroundTintList(bgTint);
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    // Splash tints the button with the splash action
                                                    // colour and turns the button, headline and body
                                                    // white.
                                                    ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.splashNativeActionColor));
                                                    Intrinsics.checkNotNullExpressionValue(buttonTint, "valueOf(...)");
                                                    ad_call_to_action.setBackgroundTintList(buttonTint);
                                                    ad_call_to_action.setTextColor(activity.getResources().getColor(R.color.white));
                                                    ad_headline.setTextColor(activity.getResources().getColor(R.color.white));
                                                    ad_body.setTextColor(activity.getResources().getColor(R.color.white));
                                                    // Same mapping as the other splash branches: 1 tint
                                                    // only, 2 stroke only, 3 tint and stroke, any other
                                                    // value nothing. Here the stroke is set directly
                                                    // through Resources.getDrawable.
                                                    int nativeStyle = AdPlacements.nativeBgOrStrokeSplash;
                                                    if (nativeStyle != 1) {
                                                        if (nativeStyle == 2) {
                                                            layout.setBackground(activity.getResources().getDrawable(R.drawable.native_stroke));
                                                        } else if (nativeStyle == 3) {
                                                            ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgSplash));
                                                            Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                            bg_native3.setBackgroundTintList(bgTint);
                                                            layout.setBackground(activity.getResources().getDrawable(R.drawable.native_stroke));
                                                        }
                                                    } else {
                                                        // Code 1 lands here. It logs and then tints
                                                        // bg_native3 with nativeBgSplash.
                                                        Log.d("fklfjdf", "other 1");
                                                        ColorStateList bgTint = ColorStateList.valueOf(Color.parseColor(AdPlacements.nativeBgSplash));
                                                        Intrinsics.checkNotNullExpressionValue(bgTint, "valueOf(...)");
                                                        bg_native3.setBackgroundTintList(bgTint);
                                                    }
                                                }

                                                // Filling repeats "small2": headline without a
                                                // check, and body, action and icon shown or hidden
                                                // by their values.
                                                ad_headline.setText(nativeAd.getHeadline());
                                                if (nativeAd.getBody() == null) {
                                                    ad_body.setVisibility(View.GONE);
                                                } else {
                                                    ad_body.setVisibility(View.VISIBLE);
                                                    ad_body.setText(nativeAd.getBody());
                                                }
                                                if (nativeAd.getCallToAction() == null) {
                                                    ad_call_to_action.setVisibility(View.GONE);
                                                } else {
                                                    ad_call_to_action.setVisibility(View.VISIBLE);
                                                    ad_call_to_action.setText(nativeAd.getCallToAction());
                                                }
                                                NativeAd.Image icon = nativeAd.getIcon();
                                                if (icon == null) {
                                                    ad_app_icon.setVisibility(View.GONE);
                                                } else {
                                                    ad_app_icon.setImageDrawable(icon.getDrawable());
                                                    ad_app_icon.setVisibility(View.VISIBLE);
                                                }
                                                // Bound after the four registrations and the fills,
                                                // as in the other layouts.
                                                nativeAdView.setNativeAd(nativeAd);
                                                MediaContent mediaContent = nativeAd.getMediaContent();
                                                VideoController videoController;
                                                if (mediaContent != null) {
                                                    videoController = mediaContent.getVideoController();
                                                } else {
                                                    videoController = null;
                                                }
                                                if (videoController != null && mediaContent.hasVideoContent()) {
                                                    videoController.setVideoLifecycleCallbacks(new NoOpCallback(2));
                                                    layout.removeAllViews();
                                                } else {
                                                    Log.d("No Video Ad", "No video ad");
                                                    layout.removeAllViews();
                                                }
                                                // The cast root is the view added to the container
                                                // after the switch.
                                                adView = nativeAdView;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            // The new NativeAdView becomes the container's only child. It was inflated with no
            // parent, so this is its first attachment; ViewGroup.addView throws
            // IllegalStateException for a view that already has a parent.
            layout.addView(adView);
        } else {
            // Reached only when the activity is destroyed, finishing or changing configuration.
            // The ad is destroyed instead of being shown.
            nativeAd.destroy();
        }
    }

    /**
     * Never reads task; all inputs come from the fields. In this method they hold the ConfigFetcher fetch
     * handler, the installation ID task, the auth token task, the fetch Date and the custom header
     * map.
     */
    @Override
    public final Object then(Task task) {
        // The casts run before any check, so an instance built for onNativeAdLoaded fails here
        // with ClassCastException instead of returning a failed Task.
        ConfigFetcher fetchHandler = (ConfigFetcher) this.activity;
        Task fetchedInstallationToken = (Task) this.layoutStyle;
        Task fetchedAuthToken = (Task) this.window;
        Date date = (Date) this.screenTag;
        Map customHeadersToSend = (Map) this.adContainer;
        // isSuccessful is false for a failed, a cancelled or a still-running task, so both tasks
        // must be complete before this continuation runs. The installation ID is tested first, so
        // when both fail only its error is returned. The task's exception becomes the cause, and
        // it is null for a cancelled task.
        if (!fetchedInstallationToken.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", fetchedInstallationToken.getException()));
        }
        // Reached only when the installation ID task succeeded, so this failure always concerns
        // the auth token alone.
        if (!fetchedAuthToken.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", fetchedAuthToken.getException()));
        }
        // getResult is read only after isSuccessful returned true, so it yields the value rather
        // than throwing.
        String firebaseInstallationId = (String) fetchedInstallationToken.getResult();
        // The token string is the InstallationTokenResult's getToken().
        String firebaseAuthToken = ((com.google.firebase.installations.InstallationTokenResult) fetchedAuthToken.getResult()).getToken();
        try {
            // A FirebaseRemoteConfigException thrown by this call is caught below and returned
            // through Tasks.forException instead of escaping then.
            FetchResponse fetchResponse = fetchHandler.fetch(firebaseInstallationId, firebaseAuthToken, date, customHeadersToSend);
            // Any nonzero fetchResponse.status returns the response at once without touching the
            // cache. Only a zero value stores fetchedConfigs.
            if (fetchResponse.status != 0) {
                // A completed Task that holds the response, so the caller receives the response
                // with no cache write at all.
                return Tasks.forResult(fetchResponse);
            }
            // The cache and its executor belong to the fetch handler, and fetchResponse.configs is
            // the container written into that cache.
            ConfigCache cache = fetchHandler.cache;
            ConfigContainer fetchedConfigs = fetchResponse.configs;
            // The put and the InMemoryConfigUpdate step both run on cache.executor. The last step,
            // which carries fetchResponse, runs on fetchHandler.executor, and the returned value
            // comes from that last step.
            ConfigWriteCall putCall = new ConfigWriteCall(cache, 5, fetchedConfigs);
            // The same executor is passed to Tasks.call and to the first onSuccessTask, so the
            // write and the in-memory update run in sequence on it.
            Executor executor = cache.executor;
            // onSuccessTask runs its continuation only when the previous task succeeded. A failed
            // write skips both later steps, and the returned Task fails with that write's
            // exception.
            return Tasks.call(executor, putCall).onSuccessTask(executor, new InMemoryConfigUpdate(cache, fetchedConfigs)).onSuccessTask(fetchHandler.executor, new FixedResultContinuation(15, fetchResponse));
        } catch (FirebaseRemoteConfigException ex) {
            // A fetch failure thus reaches the caller as a failed Task, the same form as the two
            // token failures above.
            return Tasks.forException(ex);
        }
    }

}
