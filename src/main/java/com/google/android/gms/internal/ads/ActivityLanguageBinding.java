/*
 * Holds the views of the language screen in final fields, each set once from the matching
 * constructor argument. The screen's list, next button, title and two banner slots are reached
 * through this object.
 */
package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.BannerBinding;

/**
 * View binding of activity_language (LanguageActivity): the views in the order the constructor
 * takes them; the root comes twice (rootView, rootLayout), the banners are BannerBindings.
 */
public final class ActivityLanguageBinding {
    public final ConstraintLayout rootView;
    public final BannerBinding banner1;
    public final BannerBinding banner2;
    public final ImageView btnNext;
    /**
     * The binding only stores this RecyclerView. Its adapter and layout manager are left for the
     * caller to set.
     */
    public final RecyclerView countryListRecyclerview;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout relativeTick;
    public final TextView title;
    public final ConstraintLayout toolbar;

    /**
     * rootView, rootLayout and toolbar are all ConstraintLayouts taken by position, so a swapped
     * pair still compiles and binds the wrong layout.
     */
    public ActivityLanguageBinding(ConstraintLayout rootView, BannerBinding banner1,
                                   BannerBinding banner2, ImageView btnNext,
                                   RecyclerView countryListRecyclerview,
                                   ConstraintLayout rootLayout, RelativeLayout relativeTick,
                                   TextView title, ConstraintLayout toolbar) {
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
