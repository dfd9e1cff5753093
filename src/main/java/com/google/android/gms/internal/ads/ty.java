package com.google.android.gms.internal.ads;

/**
 * View binding of activity_in_app_purchase (InAppPurchaseActivity). The fields hold the views in
 * the order the constructor takes them: a root, b circlefour, c circlethree, d continuelayout,
 * e lifetimelayout, f lifetimepricetext, g lifetimeselection, h lifetimetext, i root again,
 * j monthlayout, k monthpricetext, l monthselection, m onemonthtext, n oneweektext, o oneyeartext,
 * p premiumcancel, q premiumcancel2, r textcontinue, s textfour, t textthree, u threemonthlayout,
 * v threemonthpricetext, w threemonthselection, x weeklayout, y weekpricetext, z weekselection.
 */
public final class ty {
    public final Object a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;

    public ty(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i,
              Object j, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r,
              Object s, Object t, Object u, Object v, Object w, Object x, Object y, Object z) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h;
        this.i = i; this.j = j; this.k = k; this.l = l; this.m = m; this.n = n; this.o = o; this.p = p;
        this.q = q; this.r = r; this.s = s; this.t = t; this.u = u; this.v = v; this.w = w; this.x = x;
        this.y = y; this.z = z;
    }
}
