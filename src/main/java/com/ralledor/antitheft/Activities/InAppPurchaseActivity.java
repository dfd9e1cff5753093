package com.ralledor.antitheft.Activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.i0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.DispatchingCallbacks;
import app.listeners.InAppPurchaseClickListener;

import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import com.google.android.gms.internal.ads.ty;
import com.ralledor.findmyphone.R;

import base.BaseActivity;

import app.utils.ServiceUtils;
import app.utils.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import k0.h0_2;
import k0.s0_2;

import app.helpers.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import random.RandomSource;


public final class InAppPurchaseActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ty binding;
    /**
     * Starts on "weekly", which is one of the four keys that updateSelection recognises.
     */
    public String selectedPlan = "weekly";

    /**
     * Builds the "price / label" text with the price in bold. The offsets assume the formatted
     * result starts with str and is followed by the three-character separator " / ". For example,
     * with str "$2.99" (length 5), bold covers 0 to 5 and the size span runs from 8 to the end.
     * StyleSpan(1) is Typeface.BOLD, 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and a factor of 1.0f keeps
     * the label at normal size.
     */
    public static SpannableString formatOffer(String str, String str2) {
        SpannableString spannableString = new SpannableString(DialogHelper.format(str, " / ", str2));
        spannableString.setSpan(new StyleSpan(1), 0, str.length(), 33);
        spannableString.setSpan(new RelativeSizeSpan(1.0f), str.length() + 3, spannableString.length(), 33);
        return spannableString;
    }

    /**
     * Binds every view of the paywall layout, shows one close button, fills the four price labels,
     * and wires up the click and back handlers.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // Inflated without a parent so that it can become the content view below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_in_app_purchase, null, false);

        // The variable i always holds the ID being looked up, so the exception at the end names
        // the first view that was not found.
        int i = R.id.circlefour;
        ImageView imageView = (ImageView) ServiceUtils.findChildViewById(inflate, R.id.circlefour);
        if (imageView != null) {
            i = R.id.circlethree;
            ImageView imageView2 = (ImageView) ServiceUtils.findChildViewById(inflate, R.id.circlethree);
            if (imageView2 != null) {
                i = R.id.continuelayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ServiceUtils.findChildViewById(inflate, R.id.continuelayout);
                if (constraintLayout != null) {
                    i = R.id.lifetimelayout;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ServiceUtils.findChildViewById(inflate, R.id.lifetimelayout);
                    if (constraintLayout2 != null) {
                        i = R.id.lifetimepricetext;
                        TextView textView = (TextView) ServiceUtils.findChildViewById(inflate, R.id.lifetimepricetext);
                        if (textView != null) {
                            i = R.id.lifetimeselection;
                            ImageView imageView3 = (ImageView) ServiceUtils.findChildViewById(inflate, R.id.lifetimeselection);
                            if (imageView3 != null) {
                                i = R.id.lifetimetext;
                                TextView textView2 = (TextView) ServiceUtils.findChildViewById(inflate, R.id.lifetimetext);
                                if (textView2 != null) {
                                    // The layout root must itself be a ConstraintLayout. It is
                                    // passed to the binding twice: once as the root and once as a
                                    // child slot.
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                    i = R.id.monthlayout;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ServiceUtils.findChildViewById(inflate, R.id.monthlayout);
                                    if (constraintLayout4 != null) {
                                        i = R.id.monthpricetext;
                                        TextView textView3 = (TextView) ServiceUtils.findChildViewById(inflate, R.id.monthpricetext);
                                        if (textView3 != null) {
                                            i = R.id.monthselection;
                                            ImageView imageView4 = (ImageView) ServiceUtils.findChildViewById(inflate, R.id.monthselection);
                                            if (imageView4 != null) {
                                                i = R.id.onemonthtext;
                                                TextView textView4 = (TextView) ServiceUtils.findChildViewById(inflate, R.id.onemonthtext);
                                                if (textView4 != null) {
                                                    i = R.id.oneweektext;
                                                    TextView textView5 = (TextView) ServiceUtils.findChildViewById(inflate, R.id.oneweektext);
                                                    if (textView5 != null) {
                                                        i = R.id.oneyeartext;
                                                        TextView textView6 = (TextView) ServiceUtils.findChildViewById(inflate, R.id.oneyeartext);
                                                        if (textView6 != null) {
                                                            i = R.id.premiumcancel;
                                                            ImageView imageView5 = (ImageView) ServiceUtils.findChildViewById(inflate, R.id.premiumcancel);
                                                            if (imageView5 != null) {
                                                                i = R.id.premiumcancel2;
                                                                ImageView imageView6 = (ImageView) ServiceUtils.findChildViewById(inflate, R.id.premiumcancel2);
                                                                if (imageView6 != null) {
                                                                    i = R.id.textcontinue;
                                                                    TextView textView7 = (TextView) ServiceUtils.findChildViewById(inflate, R.id.textcontinue);
                                                                    if (textView7 != null) {
                                                                        i = R.id.textfour;
                                                                        TextView textView8 = (TextView) ServiceUtils.findChildViewById(inflate, R.id.textfour);
                                                                        if (textView8 != null) {
                                                                            i = R.id.textthree;
                                                                            TextView textView9 = (TextView) ServiceUtils.findChildViewById(inflate, R.id.textthree);
                                                                            if (textView9 != null) {
                                                                                i = R.id.threemonthlayout;
                                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ServiceUtils.findChildViewById(inflate, R.id.threemonthlayout);
                                                                                if (constraintLayout5 != null) {
                                                                                    i = R.id.threemonthpricetext;
                                                                                    TextView textView10 = (TextView) ServiceUtils.findChildViewById(inflate, R.id.threemonthpricetext);
                                                                                    if (textView10 != null) {
                                                                                        i = R.id.threemonthselection;
                                                                                        ImageView imageView7 = (ImageView) ServiceUtils.findChildViewById(inflate, R.id.threemonthselection);
                                                                                        if (imageView7 != null) {
                                                                                            i = R.id.weeklayout;
                                                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ServiceUtils.findChildViewById(inflate, R.id.weeklayout);
                                                                                            if (constraintLayout6 != null) {
                                                                                                i = R.id.weekpricetext;
                                                                                                TextView textView11 = (TextView) ServiceUtils.findChildViewById(inflate, R.id.weekpricetext);
                                                                                                if (textView11 != null) {
                                                                                                    i = R.id.weekselection;
                                                                                                    ImageView imageView8 = (ImageView) ServiceUtils.findChildViewById(inflate, R.id.weekselection);
                                                                                                    if (imageView8 != null) {
                                                                                                        this.binding = new ty(constraintLayout3, imageView, imageView2, constraintLayout, constraintLayout2, textView, imageView3, textView2, constraintLayout3, constraintLayout4, textView3, imageView4, textView4, textView5, textView6, imageView5, imageView6, textView7, textView8, textView9, constraintLayout5, textView10, imageView7, constraintLayout6, textView11, imageView8);
                                                                                                        // This must come before findViewById, because the
                                                                                                        // activity only searches its content view.
                                                                                                        setContentView(constraintLayout3);
                                                                                                        View findViewById = findViewById(R.id.main);
                                                                                                        DispatchingCallbacks dispatchingCallbacks = new DispatchingCallbacks(12);
                                                                                                        WeakHashMap m = s0_2.a;
                                                                                                        h0_2.u(findViewById, dispatchingCallbacks);
                                                                                                        // Show one of the two close buttons at random.
                                                                                                        ImageView imageView9;
                                                                                                        // Only the chosen button is set to VISIBLE here; the
                                                                                                        // other keeps whatever visibility the layout gives
                                                                                                        // it. Both still get click listeners further down.
                                                                                                        if (RandomSource.defaultSource.getRandom().nextBoolean()) {
                                                                                                            imageView9 = (ImageView) this.binding.p;
                                                                                                        } else {
                                                                                                            imageView9 = (ImageView) this.binding.q;
                                                                                                        }
                                                                                                        imageView9.setVisibility(View.VISIBLE);
                                                                                                        PricingPhase next2;
                                                                                                        PricingPhase next3;
                                                                                                        List<PricingPhase> phaseList2;
                                                                                                        PricingPhase next4;
                                                                                                        List<PricingPhase> phaseList3;
                                                                                                        OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
                                                                                                        String price = null;
                                                                                                        List<SubscriptionOfferDetails> subscriptionOfferDetails;
                                                                                                        SubscriptionOfferDetails next;
                                                                                                        PricingPhases pricingPhases;
                                                                                                        List<PricingPhase> phaseList;
                                                                                                        // Each chain falls back to null as soon as any link
                                                                                                        // is null. It reads only the first offer and that
                                                                                                        // offer's first pricing phase, so any later phases
                                                                                                        // are never shown.
                                                                                                        String price2 = (ActivityLauncher.firstProductDetails == null || (subscriptionOfferDetails = ActivityLauncher.firstProductDetails.getSubscriptionOfferDetails()) == null || (next = subscriptionOfferDetails.get(0)) == null || (pricingPhases = next.getPricingPhases()) == null || (phaseList = pricingPhases.getPricingPhaseList()) == null || (next4 = phaseList.get(0)) == null) ? null : next4.getFormattedPrice();
                                                                                                        String price3 = (ActivityLauncher.secondProductDetails == null || (subscriptionOfferDetails = ActivityLauncher.secondProductDetails.getSubscriptionOfferDetails()) == null || (next = subscriptionOfferDetails.get(0)) == null || (pricingPhases = next.getPricingPhases()) == null || (phaseList2 = pricingPhases.getPricingPhaseList()) == null || (next3 = phaseList2.get(0)) == null) ? null : next3.getFormattedPrice();
                                                                                                        // This follows the same chain as the weekly and
                                                                                                        // monthly prices. Here price stays at its initial
                                                                                                        // null unless every link is present.
                                                                                                        if (ActivityLauncher.thirdProductDetails != null && (subscriptionOfferDetails = ActivityLauncher.thirdProductDetails.getSubscriptionOfferDetails()) != null && (next = subscriptionOfferDetails.get(0)) != null && (pricingPhases = next.getPricingPhases()) != null && (phaseList3 = pricingPhases.getPricingPhaseList()) != null && (next2 = phaseList3.get(0)) != null) {
                                                                                                            price = next2.getFormattedPrice();
                                                                                                        }
                                                                                                        // The lifetime price comes from the one-time offer
                                                                                                        // details rather than from the subscription phases.
                                                                                                        String price4 = (ActivityLauncher.singleProductDetails == null || (oneTimePurchaseOfferDetails = ActivityLauncher.singleProductDetails.getOneTimePurchaseOfferDetails()) == null) ? null : oneTimePurchaseOfferDetails.getFormattedPrice();
                                                                                                        Log.d("dklfjs", String.valueOf(price2));
                                                                                                        // A missing price shows the "fetching" string
                                                                                                        // instead, so formatOffer never receives null.
                                                                                                        if (price2 == null) {
                                                                                                            price2 = getResources().getString( R.string.fetching);
                                                                                                        }
                                                                                                        String strF1 = price2;
                                                                                                        if (price3 == null) {
                                                                                                            price3 = getResources().getString( R.string.fetching);
                                                                                                        }
                                                                                                        String strF12 = price3;
                                                                                                        if (price == null) {
                                                                                                            price = getResources().getString( R.string.fetching);
                                                                                                        }
                                                                                                        if (price4 == null) {
                                                                                                            price4 = getResources().getString( R.string.fetching);
                                                                                                        }
                                                                                                        ((TextView) this.binding.y).setText(formatOffer(strF1, getResources().getString( R.string.Week_Offer)));
                                                                                                        ((TextView) this.binding.k).setText(formatOffer(strF12, getResources().getString( R.string.month_Offer)));
                                                                                                        ((TextView) this.binding.v).setText(formatOffer(price, getResources().getString( R.string.three_month_Offer)));
                                                                                                        ((TextView) this.binding.f).setText(formatOffer(price4, getResources().getString( R.string.LIFETIME_offer)));
                                                                                                        ((ConstraintLayout) this.binding.x).setOnClickListener(new InAppPurchaseClickListener(this, 3));
                                                                                                        ((ConstraintLayout) this.binding.j).setOnClickListener(new InAppPurchaseClickListener(this, 4));
                                                                                                        ((ConstraintLayout) this.binding.u).setOnClickListener(new InAppPurchaseClickListener(this, 5));
                                                                                                        ((ConstraintLayout) this.binding.e).setOnClickListener(new InAppPurchaseClickListener(this, 6));
                                                                                                        ((ConstraintLayout) this.binding.d).setOnClickListener(new InAppPurchaseClickListener(this, 0));
                                                                                                        ((ImageView) this.binding.p).setOnClickListener(new InAppPurchaseClickListener(this, 1));
                                                                                                        ((ImageView) this.binding.q).setOnClickListener(new InAppPurchaseClickListener(this, 2));
                                                                                                        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
                                                                                                        ServiceUtils.addCallback(onBackPressedDispatcher, i0_2.F);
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
        // This is reached only when a lookup above returned null. The resource name of i tells
        // which view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Marks exactly one plan row as selected, by circle icon and border, according to the key:
     * "weekly", "month", "3month" or "lifetime". Any other value, including null, leaves all four
     * rows unselected, because areEqual is null-safe.
     */
    public final void updateSelection(String str) {
        ((ImageView) this.binding.z).setImageResource(Intrinsics.areEqual(str, "weekly") ? R.drawable.selectedcircle : R.drawable.unselectedcircle);
        ((ImageView) this.binding.l).setImageResource(Intrinsics.areEqual(str, "month") ? R.drawable.selectedcircle : R.drawable.unselectedcircle);
        ((ImageView) this.binding.w).setImageResource(Intrinsics.areEqual(str, "3month") ? R.drawable.selectedcircle : R.drawable.unselectedcircle);
        ((ImageView) this.binding.g).setImageResource(Intrinsics.areEqual(str, "lifetime") ? R.drawable.selectedcircle : R.drawable.unselectedcircle);
        ((ConstraintLayout) this.binding.x).setBackground(Intrinsics.areEqual(str, "weekly") ? getDrawable( R.drawable.roundcorner_background_yellow_border_pro) : getDrawable( R.drawable.roundcorner_background_no_border_pro));
        ((ConstraintLayout) this.binding.j).setBackground(Intrinsics.areEqual(str, "month") ? getDrawable( R.drawable.roundcorner_background_yellow_border_pro) : getDrawable( R.drawable.roundcorner_background_no_border_pro));
        ((ConstraintLayout) this.binding.u).setBackground(Intrinsics.areEqual(str, "3month") ? getDrawable( R.drawable.roundcorner_background_yellow_border_pro) : getDrawable( R.drawable.roundcorner_background_no_border_pro));
        ((ConstraintLayout) this.binding.e).setBackground(Intrinsics.areEqual(str, "lifetime") ? getDrawable( R.drawable.roundcorner_background_yellow_border_pro) : getDrawable( R.drawable.roundcorner_background_no_border_pro));
    }
}
