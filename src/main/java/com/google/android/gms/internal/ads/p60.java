package com.google.android.gms.internal.ads;

/**
 * View binding of activity_exit (ExitActivity). The fields hold the views in the order the
 * constructor takes them: a root, b aiantitheft, c banner_1 (BannerBinding), d banner_2
 * (BannerBinding), e btnback, f clapsalert, g exitapptext, h mainantitheftid, i mainclapid,
 * j maindonttouchtext, k root again, l native_1, m pocketalert, n rateus_button, o toolbar,
 * p toolbartext. Callers cast each field to its view type.
 */
public final class p60 {
    public final Object a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p;

    public p60(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h,
               Object i, Object j, Object k, Object l, Object m, Object n, Object o, Object p) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h;
        this.i = i; this.j = j; this.k = k; this.l = l; this.m = m; this.n = n; this.o = o; this.p = p;
    }
}
