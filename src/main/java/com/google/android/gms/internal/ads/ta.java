package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import p5.h_2;

import com.google.android.gms.internal.base.zaf;

import features.ApiFeature;

/** Tasks' factory methods under the short names the app calls them by. */
public final class ta {
    private ta() {
    }

    /** The client telemetry feature of Play services (play-services-base's internal.base.zaf), and it alone as an array. */
    public static final ApiFeature e = new ApiFeature(zaf.zaa.getName(), zaf.zaa.getVersion());
    public static final ApiFeature[] f = {e};

    /** Tasks.forException */
    public static Task h(Exception e) {
        return Tasks.forException(e);
    }

    /** Tasks.forResult */
    public static Task i(Object result) {
        return Tasks.forResult(result);
    }

    /** Tasks.call on the executor */
    public static h_2 c(Callable callable, Executor executor) {
        return new h_2(Tasks.call(executor, callable));
    }
}
