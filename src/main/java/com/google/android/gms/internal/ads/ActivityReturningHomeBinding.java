package com.google.android.gms.internal.ads;

/**
 * View binding of activity_returning_home (ReturningHomeActivity): the views in the order the
 * constructor takes them; the root comes twice (rootView, main). Callers cast each field to its
 * view type.
 */
public final class ActivityReturningHomeBinding {
    public final Object rootView, txtWelcome, btnClap, btnMotion, btnWatch, main, native1, txtTitle,
            video;

    public ActivityReturningHomeBinding(Object rootView, Object txtWelcome, Object btnClap,
                                        Object btnMotion, Object btnWatch, Object main,
                                        Object native1, Object txtTitle, Object video) {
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
