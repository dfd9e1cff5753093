/*
 * Holds the views of the exit screen in final fields, each set once from the constructor argument
 * of the same name, with no lookups or checks of its own. Callers read the fields directly.
 * Construction is the only place where the order of views matters.
 */
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.BannerBinding;

/**
 * View binding of activity_exit (ExitActivity): the views in the order the constructor takes
 * them; the root comes twice (rootView, rootLayout), the banners are BannerBindings.
 */
public final class ActivityExitBinding {
    /**
     * rootView is the layout that is returned as the screen. rootLayout refers to the same root
     * under its own layout id.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout aiantitheft;
    /**
     * The top and bottom banner slots arrive already wrapped as BannerBinding, so callers reach
     * the inner views of each banner through these wrappers.
     */
    public final BannerBinding banner1;
    public final BannerBinding banner2;
    public final ImageView btnback;
    public final ConstraintLayout clapsalert;
    public final TextView exitapptext;
    public final TextView mainantitheftid;
    public final TextView mainclapid;
    public final TextView maindonttouchtext;
    public final ConstraintLayout rootLayout;
    public final FrameLayout native1;
    public final ConstraintLayout pocketalert;
    /**
     * rateusButton is typed as AppCompatImageView while btnback is a plain ImageView, so a call
     * site must pass a view of that subclass in this position.
     */
    public final AppCompatImageView rateusButton;
    public final ConstraintLayout toolbar;
    public final TextView toolbartext;

    /**
     * Seven ConstraintLayouts and five TextViews are taken by position. Two same-typed arguments
     * swapped at a call site still compile and quietly bind the wrong views.
     */
    public ActivityExitBinding(ConstraintLayout rootView, ConstraintLayout aiantitheft,
                               BannerBinding banner1, BannerBinding banner2, ImageView btnback,
                               ConstraintLayout clapsalert, TextView exitapptext,
                               TextView mainantitheftid, TextView mainclapid,
                               TextView maindonttouchtext, ConstraintLayout rootLayout,
                               FrameLayout native1, ConstraintLayout pocketalert,
                               AppCompatImageView rateusButton, ConstraintLayout toolbar,
                               TextView toolbartext) {
        // Each assignment stores its argument unchanged, so a null argument leaves that field null
        // without any error here.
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
