package app.binding;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.d8_2;
import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.fk0;
import com.google.android.gms.internal.ads.i8_2;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.m8_2;
import com.google.android.gms.internal.ads.w8_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AnalyticsHelper;

public final class RequestQueue {
    // Each field holds either a native ad view or request queue state, depending on the constructor used.
    public final int requests;
    public final Object sequenceGenerator;
    public final Object currentRequests;
    public Object cacheDispatcher;
    /** The native ad's icon view (the same view as cacheDispatcher in the view constructor). */
    public Object iconView;
    public final Object cacheQueue;
    public final Object requestListeners;
    public final Object networkQueue;
    public final Object network;
    public final Object delivery;
    public final Object finishedListeners;
    public final Object networkDispatchers;
    public final Object responseDelivery;

    /**
     * Both branches return the same field. This is valid only on an instance built by the view
     * constructor. On a queue instance, sequenceGenerator is an AtomicInteger and the cast throws
     * ClassCastException.
     */
    public final NativeAdView getView() {
        switch (requests) {
            case 0: {
                return (NativeAdView) sequenceGenerator;
            }

            default: {
                return (NativeAdView) sequenceGenerator;
            }
        }
    }

    public RequestQueue(NativeAdView view, TextView txtHeadline,
                        ImageView imgApp, TextView txtAdvertiser,
                        AppCompatButton btnCallToActction, TextView txtSubtitle, TextView txtBody,
                        TextView txtStore, RatingBar rbRating, TextView txtPrice,
                        LinearLayout adAttribution, int requests) {
        this.sequenceGenerator = view;
        this.currentRequests = txtHeadline;
        this.cacheDispatcher = imgApp;
        this.iconView = imgApp;
        this.cacheQueue = txtAdvertiser;
        this.requestListeners = btnCallToActction;
        this.networkQueue = txtSubtitle;
        this.network = txtBody;
        this.delivery = txtStore;
        this.finishedListeners = rbRating;
        this.networkDispatchers = txtPrice;
        this.responseDelivery = adAttribution;
        this.requests = requests;
    }

    /**
     * Use only on instances from the two-argument constructor. Despite its name, it ends with a
     * new cache dispatcher and four new network dispatchers started.
     */
    public final void stop() {
        d8_2 dispatcher = (d8_2) this.cacheDispatcher;
        // The two-argument constructor never sets cacheDispatcher, so it is null on the first
        // call.
        if (dispatcher != null) {
            dispatcher.A = true;
            dispatcher.interrupt();
        }
        j8_2[] dispatchers = (j8_2[]) this.networkDispatchers;
        // The bound 4 must match the array size set in the constructor. All slots are null before
        // the first call, which is why each one is checked.
        for (int i = 0; i < 4; i++) {
            j8_2 networkDispatcher = dispatchers[i];
            if (networkDispatcher != null) {
                networkDispatcher.A = true;
                networkDispatcher.interrupt();
            }
        }
        d8_2 newDispatcher = new d8_2((PriorityBlockingQueue) this.cacheQueue, (PriorityBlockingQueue) this.networkQueue,
                (w8_2) this.network, (e10) this.responseDelivery);
        this.cacheDispatcher = newDispatcher;
        newDispatcher.start();
        for (int i = 0; i < 4; i++) {
            j8_2 newNetworkDispatcher = new j8_2((PriorityBlockingQueue) this.networkQueue, (i8_2) this.delivery,
                    (w8_2) this.network, (e10) this.responseDelivery);
            ((j8_2[]) this.networkDispatchers)[i] = newNetworkDispatcher;
            newNetworkDispatcher.start();
        }
    }

    public final void add2(m8_2 request) {
        request.E = this;
        // Writes lock the set itself. Any other code touching currentRequests must hold the same
        // lock.
        synchronized ((Set) this.currentRequests) {
            ((Set) this.currentRequests).add(request);
        }
        // Sequence numbers start at 1 and rise by one per added request, so the third request gets
        // 3.
        request.D = ((AtomicInteger) this.sequenceGenerator).incrementAndGet();
        request.d("add-to-queue");
        // Runs before the cache-queue add. If it throws, the request stays in currentRequests but
        // is never queued.
        processWaitingRequests();
        ((PriorityBlockingQueue) this.cacheQueue).add(request);
    }

    /**
     * Returns normally only while finishedListeners is empty, as the constructor leaves it. With
     * any entry present it throws NullPointerException.
     */
    public final void processWaitingRequests() {
        synchronized ((List) this.finishedListeners) {
            Iterator iterator = ((List) this.finishedListeners).iterator();
            if (iterator.hasNext()) {
                AnalyticsHelper.castListener(iterator.next());
                throw null;
            }
        }
    }

    public RequestQueue(w8_2 network, fk0 delivery) {
        this.requests = 2;
        // The response-delivery object is built around a Handler on the main looper.
        e10 responseDelivery = new e10(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet<>();
        this.cacheQueue = new PriorityBlockingQueue<>();
        this.networkQueue = new PriorityBlockingQueue<>();
        this.requestListeners = new ArrayList<>();
        this.finishedListeners = new ArrayList<>();
        this.network = network;
        this.delivery = delivery;
        this.networkDispatchers = new j8_2[4];
        this.responseDelivery = responseDelivery;
    }
}
