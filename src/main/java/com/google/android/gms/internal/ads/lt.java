package com.google.android.gms.internal.ads;

/**
 * View binding shared by two screens; the fields hold the views in the order the constructor
 * takes them. activity_language (LanguageActivity): x root, y banner_1, z banner_2, A btn_next,
 * B countryList_recyclerview, C root again, D relative_tick, E title, F toolbar.
 * activity_returning_home (ReturningHomeActivity): x root, y _txt_welcome, z btn_clap,
 * A btn_motion, B btn_watch, C root again, D native_1, E txt_title, F video.
 */
public final class lt {
    public final Object x, y, z, A, B, C, D, E, F;

    public lt(Object x, Object y, Object z, Object A, Object B, Object C, Object D, Object E, Object F) {
        this.x = x; this.y = y; this.z = z; this.A = A; this.B = B; this.C = C; this.D = D; this.E = E;
        this.F = F;
    }
}
