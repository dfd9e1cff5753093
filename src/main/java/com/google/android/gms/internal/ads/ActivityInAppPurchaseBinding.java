/*
 * Holds the views of the in-app purchase screen in final fields, each copied once from the
 * constructor argument of the same name. The parameters and fields follow the alphabetical order
 * of their names, so a new view belongs at its alphabetical position in both lists and in every
 * call. The four plans (lifetime, month, three-month, week) each have a layout, a price text and a
 * selection image.
 */
package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_in_app_purchase (InAppPurchaseActivity): the views in the order the
 * constructor takes them; the root comes twice (rootView, main).
 */
public final class ActivityInAppPurchaseBinding {
    public final ConstraintLayout rootView;
    public final ImageView circlefour;
    public final ImageView circlethree;
    public final ConstraintLayout continuelayout;
    /**
     * The lifetime group adds a label, lifetimetext. The month, three-month and week groups have
     * no label here, and the separate texts onemonthtext, oneweektext and oneyeartext sit
     * elsewhere in the alphabetical list.
     */
    public final ConstraintLayout lifetimelayout;
    public final TextView lifetimepricetext;
    public final ImageView lifetimeselection;
    public final TextView lifetimetext;
    /**
     * main falls between the lifetime and month groups only because of the alphabetical order. It
     * is the same root layout as rootView.
     */
    public final ConstraintLayout main;
    public final ConstraintLayout monthlayout;
    public final TextView monthpricetext;
    public final ImageView monthselection;
    public final TextView onemonthtext;
    public final TextView oneweektext;
    public final TextView oneyeartext;
    /**
     * premiumcancel and premiumcancel2 are distinct views. A listener set on one has no effect on
     * the other.
     */
    public final ImageView premiumcancel;
    public final ImageView premiumcancel2;
    public final TextView textcontinue;
    public final TextView textfour;
    public final TextView textthree;
    public final ConstraintLayout threemonthlayout;
    public final TextView threemonthpricetext;
    public final ImageView threemonthselection;
    public final ConstraintLayout weeklayout;
    public final TextView weekpricetext;
    public final ImageView weekselection;

    /**
     * Eleven TextViews, eight ImageViews and seven ConstraintLayouts are taken by position.
     * Swapping two same-typed arguments, such as a plan's price text and its title text, compiles
     * and silently binds the wrong views.
     */
    public ActivityInAppPurchaseBinding(ConstraintLayout rootView, ImageView circlefour,
                                        ImageView circlethree, ConstraintLayout continuelayout,
                                        ConstraintLayout lifetimelayout, TextView lifetimepricetext,
                                        ImageView lifetimeselection, TextView lifetimetext,
                                        ConstraintLayout main, ConstraintLayout monthlayout,
                                        TextView monthpricetext, ImageView monthselection,
                                        TextView onemonthtext, TextView oneweektext,
                                        TextView oneyeartext, ImageView premiumcancel,
                                        ImageView premiumcancel2, TextView textcontinue,
                                        TextView textfour, TextView textthree,
                                        ConstraintLayout threemonthlayout,
                                        TextView threemonthpricetext, ImageView threemonthselection,
                                        ConstraintLayout weeklayout, TextView weekpricetext,
                                        ImageView weekselection) {
        // Every field takes its argument unchanged, and a null argument is stored as null without
        // a check.
        this.rootView = rootView;
        this.circlefour = circlefour;
        this.circlethree = circlethree;
        this.continuelayout = continuelayout;
        this.lifetimelayout = lifetimelayout;
        this.lifetimepricetext = lifetimepricetext;
        this.lifetimeselection = lifetimeselection;
        this.lifetimetext = lifetimetext;
        this.main = main;
        this.monthlayout = monthlayout;
        this.monthpricetext = monthpricetext;
        this.monthselection = monthselection;
        this.onemonthtext = onemonthtext;
        this.oneweektext = oneweektext;
        this.oneyeartext = oneyeartext;
        this.premiumcancel = premiumcancel;
        this.premiumcancel2 = premiumcancel2;
        this.textcontinue = textcontinue;
        this.textfour = textfour;
        this.textthree = textthree;
        this.threemonthlayout = threemonthlayout;
        this.threemonthpricetext = threemonthpricetext;
        this.threemonthselection = threemonthselection;
        this.weeklayout = weeklayout;
        this.weekpricetext = weekpricetext;
        this.weekselection = weekselection;
    }
}
