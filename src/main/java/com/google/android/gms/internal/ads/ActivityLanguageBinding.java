package com.google.android.gms.internal.ads;

/**
 * View binding of activity_language (LanguageActivity): the views in the order the constructor
 * takes them; the root comes twice (rootView, rootLayout), the banners are BannerBindings. Callers
 * cast each field to its view type.
 */
public final class ActivityLanguageBinding {
    public final Object rootView, banner1, banner2, btnNext, countryListRecyclerview, rootLayout,
            relativeTick, title, toolbar;

    public ActivityLanguageBinding(Object rootView, Object banner1, Object banner2, Object btnNext,
                                   Object countryListRecyclerview, Object rootLayout,
                                   Object relativeTick, Object title, Object toolbar) {
        this.rootView = rootView;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.btnNext = btnNext;
        this.countryListRecyclerview = countryListRecyclerview;
        this.rootLayout = rootLayout;
        this.relativeTick = relativeTick;
        this.title = title;
        this.toolbar = toolbar;
    }
}
