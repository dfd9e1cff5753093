package com.google.android.gms.internal.ads;

/**
 * View binding of activity_in_app_purchase (InAppPurchaseActivity): the views in the order the
 * constructor takes them; the root comes twice (rootView, main). Callers cast each field to its
 * view type.
 */
public final class ActivityInAppPurchaseBinding {
    public final Object rootView, circlefour, circlethree, continuelayout, lifetimelayout,
            lifetimepricetext, lifetimeselection, lifetimetext, main, monthlayout, monthpricetext,
            monthselection, onemonthtext, oneweektext, oneyeartext, premiumcancel, premiumcancel2,
            textcontinue, textfour, textthree, threemonthlayout, threemonthpricetext,
            threemonthselection, weeklayout, weekpricetext, weekselection;

    public ActivityInAppPurchaseBinding(Object rootView, Object circlefour, Object circlethree,
                                        Object continuelayout, Object lifetimelayout,
                                        Object lifetimepricetext, Object lifetimeselection,
                                        Object lifetimetext, Object main, Object monthlayout,
                                        Object monthpricetext, Object monthselection,
                                        Object onemonthtext, Object oneweektext, Object oneyeartext,
                                        Object premiumcancel, Object premiumcancel2,
                                        Object textcontinue, Object textfour, Object textthree,
                                        Object threemonthlayout, Object threemonthpricetext,
                                        Object threemonthselection, Object weeklayout,
                                        Object weekpricetext, Object weekselection) {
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
