/*
 * Holds the views of the returning-home screen in final fields, each set once from the matching
 * constructor argument, with no lookups or checks.
 */
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of activity_returning_home (ReturningHomeActivity): the views in the order the
 * constructor takes them; the root comes twice (rootView, main).
 */
public final class ActivityReturningHomeBinding {
    public final RelativeLayout rootView;
    public final TextView txtWelcome;
    /**
     * btnClap, btnMotion and btnWatch are LinearLayouts passed in a row. Reordering them at a call
     * site compiles and attaches each handler to the wrong row.
     */
    public final LinearLayout btnClap;
    public final LinearLayout btnMotion;
    public final LinearLayout btnWatch;
    public final RelativeLayout main;
    public final FrameLayout native1;
    public final TextView txtTitle;
    public final ImageView video;

    /**
     * The root is passed twice, once as rootView and once as main. A null argument is stored as
     * null.
     */
    public ActivityReturningHomeBinding(RelativeLayout rootView, TextView txtWelcome,
                                        LinearLayout btnClap, LinearLayout btnMotion,
                                        LinearLayout btnWatch, RelativeLayout main,
                                        FrameLayout native1, TextView txtTitle, ImageView video) {
        this.rootView = rootView;
        this.txtWelcome = txtWelcome;
        this.btnClap = btnClap;
        this.btnMotion = btnMotion;
        this.btnWatch = btnWatch;
        this.main = main;
        this.native1 = native1;
        this.txtTitle = txtTitle;
        this.video = video;
    }
}
