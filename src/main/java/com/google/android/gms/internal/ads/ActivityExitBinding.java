package com.google.android.gms.internal.ads;

/**
 * View binding of activity_exit (ExitActivity): the views in the order the constructor takes
 * them; the root comes twice (rootView, rootLayout), the banners are BannerBindings. Callers cast
 * each field to its view type.
 */
public final class ActivityExitBinding {
    public final Object rootView, aiantitheft, banner1, banner2, btnback, clapsalert, exitapptext,
            mainantitheftid, mainclapid, maindonttouchtext, rootLayout, native1, pocketalert,
            rateusButton, toolbar, toolbartext;

    public ActivityExitBinding(Object rootView, Object aiantitheft, Object banner1, Object banner2,
                               Object btnback, Object clapsalert, Object exitapptext,
                               Object mainantitheftid, Object mainclapid, Object maindonttouchtext,
                               Object rootLayout, Object native1, Object pocketalert,
                               Object rateusButton, Object toolbar, Object toolbartext) {
        this.rootView = rootView;
        this.aiantitheft = aiantitheft;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.btnback = btnback;
        this.clapsalert = clapsalert;
        this.exitapptext = exitapptext;
        this.mainantitheftid = mainantitheftid;
        this.mainclapid = mainclapid;
        this.maindonttouchtext = maindonttouchtext;
        this.rootLayout = rootLayout;
        this.native1 = native1;
        this.pocketalert = pocketalert;
        this.rateusButton = rateusButton;
        this.toolbar = toolbar;
        this.toolbartext = toolbartext;
    }
}
