/*
 * Builds a subscription offer screen with weekly, monthly, three-month and lifetime options, and
 * marks which option is chosen. onCreate inflates the layout and looks up each required child view
 * in a fixed order, stopping with an exception that names the first absent view. It then reads
 * four formatted prices from product details stored in static fields of ActivityLauncher, using a
 * localized "fetching" text for any price not yet available. It shows the prices as bold-price
 * strings and gives each option row, the continue area and both close buttons a click listener
 * tagged with its own integer code. updateSelection reads the binding that onCreate assigns, so it
 * must only run after onCreate has completed.
 */
package com.ralledor.antitheft.Activities;

import android.os.Bundle;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.NoOpLambda;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;
import app.billing.DispatchingCallbacks;
import app.listeners.InAppPurchaseClickListener;

import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import com.google.android.gms.internal.ads.ActivityInAppPurchaseBinding;
import com.ralledor.findmyphone.R;

import base.BaseActivity;

import app.utils.ServiceUtils;
import app.utils.ActivityLauncher;

import java.util.List;



import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;


/**
 * Activity that holds the inflated views in one binding object and keeps the current plan key in a
 * public field for code outside this class to read or change.
 */
public final class InAppPurchaseActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only near the end of onCreate, after every view lookup has succeeded, and null
     * before that; updateSelection dereferences it without a check.
     */
    public ActivityInAppPurchaseBinding binding;
    /**
     * Plan key. The keys updateSelection recognises are "weekly", "month", "3month" and
     * "lifetime", and this starts at "weekly". updateSelection never writes this field; it only
     * redraws the views.
     */
    public String selectedPlan = "weekly";

    /**
     * Builds the "price / label" text with the price in bold. The offsets assume the formatted
     * result starts with price and is followed by the three-character separator " / ". For example,
     * with price "$2.99" (length 5), bold covers 0 to 5 and the size span runs from 8 to the end.
     * A factor of 1.0f keeps the label at normal size.
     */
    public static SpannableString formatOffer(String price, String label) {
        // onCreate swaps every null price for the fetching text before calling here, so
        // price.length() below always has a string to measure. The label comes straight from a
        // string resource.
        SpannableString spannableString = new SpannableString(price + " / " + label);
        // The bold span runs from index 0 to price.length() with exclusive ends, so it covers
        // exactly the price characters and neither the separator nor the label.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The start index skips the price and the three characters of " / ", so for a price of
        // length 5 the span begins at 8. It ends at the full string length, so it covers the whole
        // label.
        spannableString.setSpan(new RelativeSizeSpan(1.0f), price.length() + 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds the view tree, fills in prices, wires the click and back handlers, and either returns
     * normally or throws if the layout lacks any required view.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass setup must run before any view work, since setContentView and the
        // resource lookups below rely on the activity being initialised.
        super.onCreate(bundle);
        // Lets the layout extend under the system bars. The window-insets listener registered on
        // the main view further down receives the bar sizes for that view.
        EdgeToEdge.enable(this);
        // Inflated with no parent and without attaching, so the root is a detached tree. The same
        // root is later passed to setContentView and installed as the content.
        View inflated = getLayoutInflater().inflate(R.layout.activity_in_app_purchase, null, false);

        // missingId always holds the ID being looked up, so the exception at the end names
        // the first view that was not found.
        int missingId = R.id.circlefour;
        // findChildViewById searches the descendants of the inflated root and returns null when no
        // view has the ID. Each lookup after this one runs only if every earlier lookup succeeded,
        // so the first null ends the chain.
        ImageView circleFour = ViewBindings.findChildViewById(inflated, R.id.circlefour);
        if (circleFour != null) {
            missingId = R.id.circlethree;
            ImageView circleThree = ViewBindings.findChildViewById(inflated, R.id.circlethree);
            if (circleThree != null) {
                missingId = R.id.continuelayout;
                ConstraintLayout continueLayout = ViewBindings.findChildViewById(inflated, R.id.continuelayout);
                if (continueLayout != null) {
                    missingId = R.id.lifetimelayout;
                    ConstraintLayout lifetimeLayout = ViewBindings.findChildViewById(inflated, R.id.lifetimelayout);
                    if (lifetimeLayout != null) {
                        missingId = R.id.lifetimepricetext;
                        TextView lifetimePriceText = ViewBindings.findChildViewById(inflated, R.id.lifetimepricetext);
                        if (lifetimePriceText != null) {
                            missingId = R.id.lifetimeselection;
                            ImageView lifetimeSelection = ViewBindings.findChildViewById(inflated, R.id.lifetimeselection);
                            if (lifetimeSelection != null) {
                                missingId = R.id.lifetimetext;
                                TextView lifetimeText = ViewBindings.findChildViewById(inflated, R.id.lifetimetext);
                                if (lifetimeText != null) {
                                    // The inflated root is cast to ConstraintLayout, so the
                                    // layout's root element must be a ConstraintLayout or this
                                    // cast throws ClassCastException. The root is passed twice to
                                    // the binding below, once as the root and once as a named
                                    // view.
                                    ConstraintLayout rootLayout = (ConstraintLayout) inflated;
                                    missingId = R.id.monthlayout;
                                    ConstraintLayout monthLayout = ViewBindings.findChildViewById(inflated, R.id.monthlayout);
                                    if (monthLayout != null) {
                                        missingId = R.id.monthpricetext;
                                        TextView monthPriceText = ViewBindings.findChildViewById(inflated, R.id.monthpricetext);
                                        if (monthPriceText != null) {
                                            missingId = R.id.monthselection;
                                            ImageView monthSelection = ViewBindings.findChildViewById(inflated, R.id.monthselection);
                                            if (monthSelection != null) {
                                                missingId = R.id.onemonthtext;
                                                TextView oneMonthText = ViewBindings.findChildViewById(inflated, R.id.onemonthtext);
                                                if (oneMonthText != null) {
                                                    missingId = R.id.oneweektext;
                                                    TextView oneWeekText = ViewBindings.findChildViewById(inflated, R.id.oneweektext);
                                                    if (oneWeekText != null) {
                                                        missingId = R.id.oneyeartext;
                                                        TextView oneYearText = ViewBindings.findChildViewById(inflated, R.id.oneyeartext);
                                                        if (oneYearText != null) {
                                                            missingId = R.id.premiumcancel;
                                                            ImageView premiumCancel = ViewBindings.findChildViewById(inflated, R.id.premiumcancel);
                                                            if (premiumCancel != null) {
                                                                missingId = R.id.premiumcancel2;
                                                                ImageView premiumCancel2 = ViewBindings.findChildViewById(inflated, R.id.premiumcancel2);
                                                                if (premiumCancel2 != null) {
                                                                    missingId = R.id.textcontinue;
                                                                    TextView textContinue = ViewBindings.findChildViewById(inflated, R.id.textcontinue);
                                                                    if (textContinue != null) {
                                                                        missingId = R.id.textfour;
                                                                        TextView textFour = ViewBindings.findChildViewById(inflated, R.id.textfour);
                                                                        if (textFour != null) {
                                                                            missingId = R.id.textthree;
                                                                            TextView textThree = ViewBindings.findChildViewById(inflated, R.id.textthree);
                                                                            if (textThree != null) {
                                                                                missingId = R.id.threemonthlayout;
                                                                                ConstraintLayout threeMonthLayout = ViewBindings.findChildViewById(inflated, R.id.threemonthlayout);
                                                                                if (threeMonthLayout != null) {
                                                                                    missingId = R.id.threemonthpricetext;
                                                                                    TextView threeMonthPriceText = ViewBindings.findChildViewById(inflated, R.id.threemonthpricetext);
                                                                                    if (threeMonthPriceText != null) {
                                                                                        missingId = R.id.threemonthselection;
                                                                                        ImageView threeMonthSelection = ViewBindings.findChildViewById(inflated, R.id.threemonthselection);
                                                                                        if (threeMonthSelection != null) {
                                                                                            missingId = R.id.weeklayout;
                                                                                            ConstraintLayout weekLayout = ViewBindings.findChildViewById(inflated, R.id.weeklayout);
                                                                                            if (weekLayout != null) {
                                                                                                missingId = R.id.weekpricetext;
                                                                                                TextView weekPriceText = ViewBindings.findChildViewById(inflated, R.id.weekpricetext);
                                                                                                if (weekPriceText != null) {
                                                                                                    missingId = R.id.weekselection;
                                                                                                    ImageView weekSelection = ViewBindings.findChildViewById(inflated, R.id.weekselection);
                                                                                                    if (weekSelection != null) {
                                                                                                        // The constructor takes the views positionally, so
                                                                                                        // the arguments must stay in the order the binding
                                                                                                        // class declares them. Reordering two views of the
                                                                                                        // same type would compile but bind them to the wrong
                                                                                                        // fields.
                                                                                                        this.binding = new ActivityInAppPurchaseBinding(rootLayout, circleFour, circleThree, continueLayout, lifetimeLayout, lifetimePriceText, lifetimeSelection, lifetimeText, rootLayout, monthLayout, monthPriceText, monthSelection, oneMonthText, oneWeekText, oneYearText, premiumCancel, premiumCancel2, textContinue, textFour, textThree, threeMonthLayout, threeMonthPriceText, threeMonthSelection, weekLayout, weekPriceText, weekSelection);
                                                                                                        // Installs the root that was inflated and checked
                                                                                                        // above. This must happen before the findViewById
                                                                                                        // call on the next line, which searches the
                                                                                                        // activity's installed content.
                                                                                                        setContentView(rootLayout);
                                                                                                        // The insets listener is attached to the view with
                                                                                                        // ID main, looked up through the activity rather
                                                                                                        // than through the binding.
                                                                                                        View mainView = findViewById(R.id.main);
                                                                                                        DispatchingCallbacks dispatchingCallbacks = new DispatchingCallbacks(12);
                                                                                                        ViewCompat.setOnApplyWindowInsetsListener(mainView, dispatchingCallbacks);
                                                                                                        // Show one of the two close buttons at random.
                                                                                                        ImageView closeButton;
                                                                                                        // Random.Default.nextBoolean gives an even chance,
                                                                                                        // so each close button is made visible on about half
                                                                                                        // of the screen openings. The button not picked
                                                                                                        // keeps whatever visibility the layout file sets.
                                                                                                        if (Random.Default.nextBoolean()) {
                                                                                                            closeButton = this.binding.premiumcancel;
                                                                                                        } else {
                                                                                                            closeButton = this.binding.premiumcancel2;
                                                                                                        }
                                                                                                        closeButton.setVisibility(View.VISIBLE);
                                                                                                        // These locals are scratch variables for the
                                                                                                        // null-checked chains below.
                                                                                                        // subscriptionOfferDetails, firstOffer and
                                                                                                        // pricingPhases are reassigned by each chain in
                                                                                                        // turn, so every chain reads only its own product.
                                                                                                        PricingPhase threeMonthPhase;
                                                                                                        PricingPhase monthPhase;
                                                                                                        List<PricingPhase> monthPhases;
                                                                                                        PricingPhase weekPhase;
                                                                                                        List<PricingPhase> threeMonthPhases;
                                                                                                        OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
                                                                                                        String threeMonthPrice = null;
                                                                                                        List<SubscriptionOfferDetails> subscriptionOfferDetails;
                                                                                                        SubscriptionOfferDetails firstOffer;
                                                                                                        PricingPhases pricingPhases;
                                                                                                        List<PricingPhase> weekPhases;
                                                                                                        // Weekly price from firstProductDetails: take its
                                                                                                        // subscription offers, the first offer, that offer's
                                                                                                        // pricing phases, and the first phase. The result is
                                                                                                        // null as soon as any link is null. For example, if
                                                                                                        // the product has offers but getPricingPhases
                                                                                                        // returns null, weekPrice is null and later shows
                                                                                                        // the fetching text.
                                                                                                        String weekPrice = (ActivityLauncher.firstProductDetails == null || (subscriptionOfferDetails = ActivityLauncher.firstProductDetails.getSubscriptionOfferDetails()) == null || (firstOffer = subscriptionOfferDetails.get(0)) == null || (pricingPhases = firstOffer.getPricingPhases()) == null || (weekPhases = pricingPhases.getPricingPhaseList()) == null || (weekPhase = weekPhases.get(0)) == null) ? null : weekPhase.getFormattedPrice();
                                                                                                        // Monthly price from secondProductDetails, through
                                                                                                        // the same chain of offers, first offer, pricing
                                                                                                        // phases and first phase. A null anywhere along the
                                                                                                        // chain gives null.
                                                                                                        String monthPrice = (ActivityLauncher.secondProductDetails == null || (subscriptionOfferDetails = ActivityLauncher.secondProductDetails.getSubscriptionOfferDetails()) == null || (firstOffer = subscriptionOfferDetails.get(0)) == null || (pricingPhases = firstOffer.getPricingPhases()) == null || (monthPhases = pricingPhases.getPricingPhaseList()) == null || (monthPhase = monthPhases.get(0)) == null) ? null : monthPhase.getFormattedPrice();
                                                                                                        // This follows the same chain as the weekly and
                                                                                                        // monthly prices. Here threeMonthPrice stays at its initial
                                                                                                        // null unless every link is present.
                                                                                                        if (ActivityLauncher.thirdProductDetails != null && (subscriptionOfferDetails = ActivityLauncher.thirdProductDetails.getSubscriptionOfferDetails()) != null && (firstOffer = subscriptionOfferDetails.get(0)) != null && (pricingPhases = firstOffer.getPricingPhases()) != null && (threeMonthPhases = pricingPhases.getPricingPhaseList()) != null && (threeMonthPhase = threeMonthPhases.get(0)) != null) {
                                                                                                            // Only reached when every null check in the
                                                                                                            // condition passed, so the first phase here is
                                                                                                            // non-null.
                                                                                                            threeMonthPrice = threeMonthPhase.getFormattedPrice();
                                                                                                        }
                                                                                                        // The lifetime option reads a one-time purchase
                                                                                                        // offer from singleProductDetails instead of a
                                                                                                        // subscription chain, so it has only two links that
                                                                                                        // can be null.
                                                                                                        String lifetimePrice = (ActivityLauncher.singleProductDetails == null || (oneTimePurchaseOfferDetails = ActivityLauncher.singleProductDetails.getOneTimePurchaseOfferDetails()) == null) ? null : oneTimePurchaseOfferDetails.getFormattedPrice();
                                                                                                        // String.valueOf turns a missing weekly price into
                                                                                                        // the text "null" in the debug log instead of
                                                                                                        // passing null to Log.d.
                                                                                                        Log.d("dklfjs", String.valueOf(weekPrice));
                                                                                                        // Each of the four prices falls back on its own, so
                                                                                                        // one missing product does not hide the prices that
                                                                                                        // did load. After these four checks no price is
                                                                                                        // null.
                                                                                                        if (weekPrice == null) {
                                                                                                            weekPrice = getResources().getString( R.string.fetching);
                                                                                                        }
                                                                                                        // Same fallback for the monthly price.
                                                                                                        if (monthPrice == null) {
                                                                                                            monthPrice = getResources().getString( R.string.fetching);
                                                                                                        }
                                                                                                        // Same fallback for the three-month price.
                                                                                                        if (threeMonthPrice == null) {
                                                                                                            threeMonthPrice = getResources().getString( R.string.fetching);
                                                                                                        }
                                                                                                        // Same fallback for the lifetime price.
                                                                                                        if (lifetimePrice == null) {
                                                                                                            lifetimePrice = getResources().getString( R.string.fetching);
                                                                                                        }
                                                                                                        // Each option text is built by formatOffer from its
                                                                                                        // price and a label from string resources, so the
                                                                                                        // price is bold and the label follows the " / "
                                                                                                        // separator.
                                                                                                        this.binding.weekpricetext.setText(formatOffer(weekPrice, getResources().getString( R.string.Week_Offer)));
                                                                                                        this.binding.monthpricetext.setText(formatOffer(monthPrice, getResources().getString( R.string.month_Offer)));
                                                                                                        this.binding.threemonthpricetext.setText(formatOffer(threeMonthPrice, getResources().getString( R.string.three_month_Offer)));
                                                                                                        this.binding.lifetimepricetext.setText(formatOffer(lifetimePrice, getResources().getString( R.string.LIFETIME_offer)));
                                                                                                        // Every listener gets this activity and a code that
                                                                                                        // tells the options apart: 3, 4, 5 and 6 go to the
                                                                                                        // week, month, three-month and lifetime rows, 0 to
                                                                                                        // the continue area, and 1 and 2 to the two close
                                                                                                        // buttons. Both close buttons get a listener even
                                                                                                        // though only one was made visible.
                                                                                                        this.binding.weeklayout.setOnClickListener(new InAppPurchaseClickListener(this, 3));
                                                                                                        this.binding.monthlayout.setOnClickListener(new InAppPurchaseClickListener(this, 4));
                                                                                                        this.binding.threemonthlayout.setOnClickListener(new InAppPurchaseClickListener(this, 5));
                                                                                                        this.binding.lifetimelayout.setOnClickListener(new InAppPurchaseClickListener(this, 6));
                                                                                                        this.binding.continuelayout.setOnClickListener(new InAppPurchaseClickListener(this, 0));
                                                                                                        this.binding.premiumcancel.setOnClickListener(new InAppPurchaseClickListener(this, 1));
                                                                                                        this.binding.premiumcancel2.setOnClickListener(new InAppPurchaseClickListener(this, 2));
                                                                                                        // The back-press handler is registered on this
                                                                                                        // activity's own dispatcher, after all views and
                                                                                                        // listeners are set up.
                                                                                                        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
                                                                                                        ServiceUtils.addCallback(onBackPressedDispatcher, NoOpLambda.PURCHASE_BACK_HANDLER);
                                                                                                        // Returning here skips the throw at the end of the
                                                                                                        // method, which is reached only when a lookup
                                                                                                        // failed.
                                                                                                        return;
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
                    }
                }
            }
        }
        // This is reached only when a lookup above returned null. The resource name of missingId tells
        // which view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
    }

    /**
     * Redraws the four option rows so that only the one whose key equals plan looks chosen. The
     * method only changes views; it neither reads nor writes selectedPlan. Intrinsics.areEqual
     * accepts null, so a null or unknown key such as "year" leaves all four rows unselected
     * without throwing.
     */
    public final void updateSelection(String plan) {
        // Each indicator gets the selected circle only when plan equals its own key. With plan
        // "month", only monthselection shows the selected circle and the other three show the
        // unselected one. "month" and "3month" are separate keys, so they never match each other.
        this.binding.weekselection.setImageResource(Intrinsics.areEqual(plan, "weekly") ? R.drawable.selectedcircle : R.drawable.unselectedcircle);
        this.binding.monthselection.setImageResource(Intrinsics.areEqual(plan, "month") ? R.drawable.selectedcircle : R.drawable.unselectedcircle);
        this.binding.threemonthselection.setImageResource(Intrinsics.areEqual(plan, "3month") ? R.drawable.selectedcircle : R.drawable.unselectedcircle);
        this.binding.lifetimeselection.setImageResource(Intrinsics.areEqual(plan, "lifetime") ? R.drawable.selectedcircle : R.drawable.unselectedcircle);
        // Backgrounds follow the same key checks as the circles, so the chosen row gets the
        // yellow-bordered background and every other row the borderless one. The circle and
        // background of a row always agree because both compare plan to the same literal.
        this.binding.weeklayout.setBackground(Intrinsics.areEqual(plan, "weekly") ? getDrawable( R.drawable.roundcorner_background_yellow_border_pro) : getDrawable( R.drawable.roundcorner_background_no_border_pro));
        this.binding.monthlayout.setBackground(Intrinsics.areEqual(plan, "month") ? getDrawable( R.drawable.roundcorner_background_yellow_border_pro) : getDrawable( R.drawable.roundcorner_background_no_border_pro));
        this.binding.threemonthlayout.setBackground(Intrinsics.areEqual(plan, "3month") ? getDrawable( R.drawable.roundcorner_background_yellow_border_pro) : getDrawable( R.drawable.roundcorner_background_no_border_pro));
        this.binding.lifetimelayout.setBackground(Intrinsics.areEqual(plan, "lifetime") ? getDrawable( R.drawable.roundcorner_background_yellow_border_pro) : getDrawable( R.drawable.roundcorner_background_no_border_pro));
    }
}
