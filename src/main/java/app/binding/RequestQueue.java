/*
 * Serves two unrelated roles, chosen by constructor. The eleven-view constructor keeps a native
 * ad's views in the generic fields, for getView and iconView to hand out. The two-argument
 * constructor builds request-queue state instead. In that role, add gives each request a back
 * reference and a sequence number, records it and puts it on cacheQueue. start replaces one cache
 * dispatcher and four network dispatchers, which all share the queues, cache, network and delivery
 * stored at construction. Every field is typed Object, so each method casts to the type its role
 * expects.
 */
package app.binding;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.CacheDispatcher;
import com.google.android.gms.internal.ads.ResponseDelivery;
import com.google.android.gms.internal.ads.BasicNetwork;
import com.google.android.gms.internal.ads.Network;
import com.google.android.gms.internal.ads.NetworkDispatcher;
import com.google.android.gms.internal.ads.Request;
import com.google.android.gms.internal.ads.Cache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;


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
     * Both branches cast sequenceGenerator, so the result is a NativeAdView only on instances from
     * the view constructor.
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

    /**
     * Puts each ad view into a generic field: for example, the ad view goes to sequenceGenerator,
     * which getView reads, and the icon goes to both cacheDispatcher and iconView. requests is
     * whatever the caller passes.
     */
    public RequestQueue(NativeAdView view, TextView advertiserView,
                        ImageView iconView, TextView bodyView,
                        AppCompatButton callToActionView, TextView headlineView, TextView notificationView,
                        TextView priceView, RatingBar starsView, TextView storeView,
                        LinearLayout background, int requests) {
        this.sequenceGenerator = view;
        this.currentRequests = advertiserView;
        this.cacheDispatcher = iconView;
        this.iconView = iconView;
        this.cacheQueue = bodyView;
        this.requestListeners = callToActionView;
        this.networkQueue = headlineView;
        this.network = notificationView;
        this.delivery = priceView;
        this.finishedListeners = starsView;
        this.networkDispatchers = storeView;
        this.responseDelivery = background;
        this.requests = requests;
    }

    /**
     * Use only on instances from the two-argument constructor. It quits the running dispatchers,
     * then starts a new cache dispatcher and four new network dispatchers.
     */
    public final void start() {
        // Old threads are only flagged and interrupted, never joined, so they may still be
        // finishing while the new ones start.
        CacheDispatcher dispatcher = (CacheDispatcher) this.cacheDispatcher;
        if (dispatcher != null) {
            dispatcher.quit = true;
            dispatcher.interrupt();
        }
        NetworkDispatcher[] dispatchers = (NetworkDispatcher[]) this.networkDispatchers;
        for (int i = 0; i < 4; i++) {
            NetworkDispatcher networkDispatcher = dispatchers[i];
            if (networkDispatcher != null) {
                networkDispatcher.quit = true;
                networkDispatcher.interrupt();
            }
        }
        // Each new NetworkDispatcher takes the slot of the one stopped above, so the array always
        // holds the four current threads.
        CacheDispatcher newDispatcher = new CacheDispatcher((PriorityBlockingQueue) this.cacheQueue, (PriorityBlockingQueue) this.networkQueue,
                (Cache) this.network, (ResponseDelivery) this.responseDelivery);
        this.cacheDispatcher = newDispatcher;
        newDispatcher.start();
        for (int i = 0; i < 4; i++) {
            NetworkDispatcher newNetworkDispatcher = new NetworkDispatcher((PriorityBlockingQueue) this.networkQueue, (Network) this.delivery,
                    (Cache) this.network, (ResponseDelivery) this.responseDelivery);
            ((NetworkDispatcher[]) this.networkDispatchers)[i] = newNetworkDispatcher;
            newNetworkDispatcher.start();
        }
    }

    public final void add(Request request) {
        // The request gets a reference back to this queue. It is added to currentRequests under
        // that set's own lock because a HashSet is not thread-safe.
        request.requestQueue = this;
        synchronized ((Set) this.currentRequests) {
            ((Set) this.currentRequests).add(request);
        }
        // incrementAndGet gives 1 to the first request, 2 to the second and so on, unique within
        // this queue even across threads.
        request.sequence = ((AtomicInteger) this.sequenceGenerator).incrementAndGet();
        request.addMarker("add-to-queue");
        // Runs before the request is queued, holding the finishedListeners lock; with the empty
        // list a new queue starts with, it returns at once.
        processWaitingRequests();
        ((PriorityBlockingQueue) this.cacheQueue).add(request);
    }

    public final void processWaitingRequests() {
        synchronized ((List) this.finishedListeners) {
            Iterator iterator = ((List) this.finishedListeners).iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw null;
            }
        }
    }

    /**
     * Builds queue state: the Cache goes into network and the BasicNetwork into delivery, which is
     * where start() reads them from, and requests is fixed at 2. No thread runs until start() is
     * called.
     */
    public RequestQueue(Cache network, BasicNetwork delivery) {
        this.requests = 2;
        // Responses are posted through a Handler bound to the main looper.
        ResponseDelivery responseDelivery = new ResponseDelivery(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet<>();
        this.cacheQueue = new PriorityBlockingQueue<>();
        this.networkQueue = new PriorityBlockingQueue<>();
        this.requestListeners = new ArrayList<>();
        this.finishedListeners = new ArrayList<>();
        this.network = network;
        this.delivery = delivery;
        // Four empty slots, matching the fixed count of 4 that start() loops over.
        this.networkDispatchers = new NetworkDispatcher[4];
        this.responseDelivery = responseDelivery;
    }
}
