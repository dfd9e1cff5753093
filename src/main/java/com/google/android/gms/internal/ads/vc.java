package com.google.android.gms.internal.ads;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

/** Base binder proxy of Play services (play-services-base's internal.base.zaa); the int is not used. */
public class vc extends zaa {
    public vc(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor);
    }
}
