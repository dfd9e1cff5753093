/*
 * Implements many Android, Play Billing, task and JSON callback interfaces in one class, and the
 * int fixed at construction picks a branch inside each multi-way method. Billing runs in a chain:
 * onBillingSetupFinished queries product details and owned purchases, passing fresh instances of
 * chosen types as listeners, and those callbacks store results in static fields of
 * ActivityLauncher or acknowledge purchases. onPurchasesUpdated sets ActivityLauncher.isPremium
 * from bought products. The parse branches read crash-report parts from a JsonReader, with thread
 * frames handled by a type-4 instance, and apply turns a report or event into bytes. The billing
 * paths expect ActivityLauncher.appContext and ActivityLauncher.billingClient to be set first, or
 * Intrinsics.checkNotNull throws a NullPointerException.
 */
package app.billing;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ralledor.findmyphone.R;

import app.remoteconfig.RemoteConfigTask;
import app.utils.ActivityLauncher;

import encoding.EventWriter;

import events.EventRecordEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.EventRecord;

import report.BinaryImage;
import report.BuildIdMapping;
import report.CrashReport;
import report.ThreadInfo;

import tasks.FailureListener;
import tasks.SuccessTaskContinuation;
import tasks.ResultContinuation;

import text.StringUtils;

import transform.ValueTransformer;


// Shared callback implementation; the type passed to the constructor selects the behaviour of each callback.
public final class DispatchingCallbacks implements JsonValueParser, ValueTransformer, SuccessTaskContinuation, ResultContinuation, OnApplyWindowInsetsListener, FailureListener, BillingClientStateListener, ProductDetailsResponseListener, PurchasesUpdatedListener, PurchasesResponseListener, AcknowledgePurchaseResponseListener {

    /**
     * Read only by parse (0 to 4), apply (6), onProductDetails (20), onSubscriptionPurchases (19)
     * and getStatusCode (7); any other value takes each method's default branch, and the remaining
     * callbacks ignore it.
     */
    public final int type;

    public DispatchingCallbacks(int type) {
        this.type = type;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Response code 0 is BillingResponseCode.OK and purchase state 1 is PURCHASED; a failed
        // result or a null list goes to the toast branch instead.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                Intrinsics.checkNotNull(purchase);
                // Read again for each purchase; if it is null, the resource strings stay null and
                // checkNotNull throws a NullPointerException before any premium check runs.
                Context context = ActivityLauncher.appContext;
                if (purchase.getPurchaseState() == 1) {
                    Log.d("Sfdjhdf", purchase.getProducts().toString());
                    String products = purchase.getProducts().toString();
                    String oneWeek;
                    if (context != null) {
                        oneWeek = context.getString(R.string.oneWeek);
                    } else {
                        oneWeek = null;
                    }
                    Intrinsics.checkNotNull(oneWeek);
                    // Each of the four checks below tests the text of the purchase's product list
                    // against one plan's resource string with StringUtils.contains; any single
                    // match sets isPremium, and nothing here ever sets it back to false.
                    if (StringUtils.contains(products, oneWeek)) {
                        ActivityLauncher.isPremium = true;
                    }
                    String products2 = purchase.getProducts().toString();
                    String oneMonth;
                    if (context != null) {
                        oneMonth = context.getString(R.string.oneMonth);
                    } else {
                        oneMonth = null;
                    }
                    Intrinsics.checkNotNull(oneMonth);
                    if (StringUtils.contains(products2, oneMonth)) {
                        ActivityLauncher.isPremium = true;
                    }
                    String products3 = purchase.getProducts().toString();
                    String threeMonth;
                    if (context != null) {
                        threeMonth = context.getString(R.string.threeMonth);
                    } else {
                        threeMonth = null;
                    }
                    Intrinsics.checkNotNull(threeMonth);
                    if (StringUtils.contains(products3, threeMonth)) {
                        ActivityLauncher.isPremium = true;
                    }
                    String products4 = purchase.getProducts().toString();
                    String lifeTime = null;
                    if (context != null) {
                        lifeTime = context.getString(R.string.lifeTime);
                    }
                    Intrinsics.checkNotNull(lifeTime);
                    if (StringUtils.contains(products4, lifeTime)) {
                        ActivityLauncher.isPremium = true;
                    }
                    // Unacknowledged purchases are acknowledged with a type-21 instance as
                    // listener, whose onAcknowledgePurchaseResponse only logs the response code;
                    // the continue skips the trailing state read below.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                        builder.setPurchaseToken(purchase.getPurchaseToken());
                        AcknowledgePurchaseParams params = builder.build();
                        DispatchingCallbacks listener = new DispatchingCallbacks(21);
                        BillingClient client = ActivityLauncher.billingClient;
                        Intrinsics.checkNotNull(client);
                        client.acknowledgePurchase(params, listener);
                        continue;
                    }
                    Log.d("TAG_1", "handlePurchase: else ");
                    continue;
                }
                // Purchases in any other state, such as pending, change neither isPremium nor
                // acknowledgement.
                purchase.getPurchaseState();
            }
        } else {
            // A toast appears only when the debug message is non-empty; duration 0 is
            // Toast.LENGTH_SHORT, and any exception raised while building or showing it is printed
            // and swallowed.
            try {
                String debugMessage = billingResult.getDebugMessage();
                if (debugMessage.length() != 0) {
                    Toast.makeText(ActivityLauncher.appContext, billingResult.getDebugMessage(), 0).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        // Type 0 reads a report entry, 1 a build-id mapping, 2 a thread, 3 a binary image, and 4
        // or any other value a single frame.
        switch (type) {
            case 0:
                return ReportJsonParser.parseEntry(reader);
            case 1:
                {
                    // Reads one JSON object, skipping unknown names so extra fields are tolerated;
                    // a later duplicate name overwrites the earlier value.
                    reader.beginObject();
                    String arch = null;
                    String libraryName = null;
                    String buildId = null;
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        switch (name) {
                            case "libraryName":
                                libraryName = reader.nextString();
                                if (libraryName == null) {
                                    throw new NullPointerException("Null libraryName");
                                }
                                continue;
                            case "arch":
                                arch = reader.nextString();
                                if (arch == null) {
                                    throw new NullPointerException("Null arch");
                                }
                                continue;
                            case "buildId":
                                buildId = reader.nextString();
                                if (buildId == null) {
                                    throw new NullPointerException("Null buildId");
                                }
                                continue;
                            default:
                                reader.skipValue();
                                continue;
                        }
                    }
                    reader.endObject();
                    if (arch != null && libraryName != null && buildId != null) {
                        return new BuildIdMapping(arch, libraryName, buildId);
                    }
                    // Lists every absent field; for example, an object holding only "arch" fails
                    // with "Missing required properties: libraryName buildId".
                    StringBuilder builder = new StringBuilder();
                    if (arch == null) {
                        builder.append(" arch");
                    }
                    if (libraryName == null) {
                        builder.append(" libraryName");
                    }
                    if (buildId == null) {
                        builder.append(" buildId");
                    }
                    throw new IllegalStateException("Missing required properties:" + builder);
                }
            case 2:
                {
                    reader.beginObject();
                    // bit 1: importance was read
                    byte seen = 0;
                    String threadName = null;
                    List frames = null;
                    // Zero here cannot tell a missing importance from a real zero, so presence is
                    // tracked by the bit in seen.
                    int importance = 0;
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        switch (name) {
                            case "frames":
                                // The frames array is parsed element by element with a type-4
                                // instance, so each element goes through
                                // ReportJsonParser.parseFrame.
                                frames = ReportJsonParser.parseArray(reader, new DispatchingCallbacks(4));
                                if (frames == null) {
                                    throw new NullPointerException("Null frames");
                                }
                                continue;
                            case "name":
                                threadName = reader.nextString();
                                if (threadName == null) {
                                    throw new NullPointerException("Null name");
                                }
                                continue;
                            case "importance":
                                importance = reader.nextInt();
                                seen |= 1;
                                continue;
                            default:
                                reader.skipValue();
                                continue;
                        }
                    }
                    reader.endObject();
                    // seen == 1 means importance was read; together with name and frames, this is
                    // the full set of required fields.
                    if (seen == 1 && threadName != null && frames != null) {
                        return new ThreadInfo(threadName, importance, frames);
                    }
                    StringBuilder builder = new StringBuilder();
                    if (threadName == null) {
                        builder.append(" name");
                    }
                    // For example, {"name":"main","frames":[]} leaves seen at 0 and fails with
                    // "Missing required properties: importance".
                    if ((1 & seen) == 0) {
                        builder.append(" importance");
                    }
                    if (frames == null) {
                        builder.append(" frames");
                    }
                    throw new IllegalStateException("Missing required properties:" + builder);
                }
            case 3:
                {
                    reader.beginObject();
                    // bit 1: baseAddress was read, bit 2: size was read
                    byte seen = 0;
                    String imageName = null;
                    String uuid = null;
                    // These zero defaults are never returned on their own, because the object is
                    // built only once both bits in seen are set.
                    long size = 0L;
                    long baseAddress = 0L;
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        int flags;
                        switch (name) {
                            case "name":
                                imageName = reader.nextString();
                                if (imageName == null) {
                                    throw new NullPointerException("Null name");
                                }
                                continue;
                            case "size":
                                size = reader.nextLong();
                                // The numeric cases break to the store into seen after the switch,
                                // while the string cases continue and leave seen untouched.
                                flags = seen | 2;
                                break;
                            case "uuid":
                                {
                                    // The uuid arrives Base64 encoded and is stored as the UTF-8
                                    // text of the decoded bytes; it is optional, so a BinaryImage
                                    // can hold a null uuid.
                                    byte[] bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                                    uuid = new String(bytes, CrashReport.UTF_8);
                                    continue;
                                }
                            case "baseAddress":
                                baseAddress = reader.nextLong();
                                flags = seen | 1;
                                break;
                            default:
                                reader.skipValue();
                                continue;
                        }
                        seen = (byte) flags;
                    }
                    reader.endObject();
                    // seen == 3 requires both bit 1 (baseAddress) and bit 2 (size); for example,
                    // an object with only name and baseAddress leaves seen at 1 and fails with "
                    // size".
                    if (seen == 3 && imageName != null) {
                        return new BinaryImage(baseAddress, size, imageName, uuid);
                    }
                    StringBuilder builder = new StringBuilder();
                    if ((seen & 1) == 0) {
                        builder.append(" baseAddress");
                    }
                    if ((seen & 2) == 0) {
                        builder.append(" size");
                    }
                    if (imageName == null) {
                        builder.append(" name");
                    }
                    throw new IllegalStateException("Missing required properties:" + builder);
                }
            // Type 4 and every unlisted type share the frame parser.
            case 4:
                return ReportJsonParser.parseFrame(reader);
            default:
                return ReportJsonParser.parseFrame(reader);
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 6:
                {
                    CrashReport report = (CrashReport) o;
                    return ReportJsonParser.JSON_ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
                }
            default:
                {
                    EventRecord event = (EventRecord) o;
                    EventWriter encoder = EventRecordEncoder.encoder;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        encoder.writeTo(event, stream);
                    } catch (IOException e) {}
                    return stream.toByteArray();
                }
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        // Copies the list into an ArrayList before dispatching; a null list would make the
        // ArrayList constructor throw a NullPointerException.
        onProductDetails(billingResult, new ArrayList(list));
    }

    public final void onProductDetails(BillingResult billingResult, ArrayList list) {
        // Type 20 receives subscription details for the three plan slots; every other type,
        // including the 22 used at setup, fills the single one-time product slot.
        switch (type) {
            case 20:
                try {
                    if (list.size() > 0) {
                        Log.d("ajdhd", "null k");
                        for (ProductDetails details : (ArrayList<ProductDetails>) list) {
                            String productId = details.getProductId();
                            // Intrinsics.areEqual compares with null allowed, and the continues
                            // place each detail in the first matching slot only, so if two
                            // configured ids are equal, the later slots stay unset.
                            if (Intrinsics.areEqual(productId, ActivityLauncher.firstProductId)) {
                                ActivityLauncher.firstProductDetails = details;
                                continue;
                            }
                            if (Intrinsics.areEqual(productId, ActivityLauncher.secondProductId)) {
                                ActivityLauncher.secondProductDetails = details;
                                continue;
                            }
                            if (Intrinsics.areEqual(productId, ActivityLauncher.thirdProductId)) {
                                ActivityLauncher.thirdProductDetails = details;
                            }
                        }
                    } else {
                        Log.d("ajdhd", "null k");
                        ActivityLauncher.firstProductDetails = null;
                        ActivityLauncher.secondProductDetails = null;
                        ActivityLauncher.thirdProductDetails = null;
                    }
                } catch (Exception e) {}
                return;
            default:
                {
                    Log.d("prodDetailsList", String.valueOf(list.size()));
                    Log.d("productList except", "here" + list.size());
                    // As in the type-20 branch, only an empty list clears singleProductDetails,
                    // and this branch catches no exceptions.
                    if (list.size() > 0) {
                        for (ProductDetails details : (ArrayList<ProductDetails>) list) {
                            if (Intrinsics.areEqual(details.getProductId(), ActivityLauncher.singleProductId)) {
                                ActivityLauncher.singleProductDetails = details;
                            }
                        }
                    } else {
                        ActivityLauncher.singleProductDetails = null;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Connected: the plans' details (subscriptions to type 20, lifetime to the other types) and
        // the purchases to restore (subscriptions to type 19, one-time products to the others).
        BillingClient client = ActivityLauncher.billingClient;
        // Nothing is queried unless setup returned OK (0) and the shared client exists.
        if (billingResult.getResponseCode() != 0 || client == null) {
            return;
        }
        // Subscription details go to a type-20 instance and the one-time product's details to a
        // type-22 instance, which takes the single-product branch.
        client.queryProductDetailsAsync(products("subs", ActivityLauncher.firstProductId, ActivityLauncher.secondProductId, ActivityLauncher.thirdProductId), new DispatchingCallbacks(20));
        client.queryProductDetailsAsync(products("inapp", ActivityLauncher.singleProductId), new DispatchingCallbacks(22));
        // Owned purchases are fetched the same way, and both queries end in
        // onSubscriptionPurchases.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new DispatchingCallbacks(19));
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new DispatchingCallbacks(22));
    }

    /**
     * Builds one Product entry per id, all with the same product type, keeping the given order;
     * with no ids, the product list is empty.
     */
    private static QueryProductDetailsParams products(String productType, String... productIds) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        }
        return QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.d("TAG_1", "acknowledgePurchase: " + billingResult.getResponseCode());
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        onSubscriptionPurchases(billingResult, list);
    }

    /**
     * Both branches send an acknowledge request for each purchase in state PURCHASED, whether or
     * not it is already acknowledged, with a RemoteConfigTask built from the purchase, 8 and the
     * context as the listener; a non-OK result processes nothing.
     */
    public final void onSubscriptionPurchases(BillingResult billingResult, List list) {
        switch (type) {
            case 19:
                if (billingResult.getResponseCode() == 0) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        Log.d("Pending", String.valueOf(purchase.getProducts()));
                        if (purchase.getPurchaseState() == 1) {
                            Log.d("Pending", "true true");
                            Context context = ActivityLauncher.appContext;
                            // A null appContext or billingClient throws here, and the purchases
                            // left in the list are not processed.
                            Intrinsics.checkNotNull(context);
                            AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                            builder.setPurchaseToken(purchase.getPurchaseToken());
                            AcknowledgePurchaseParams params = builder.build();
                            BillingClient client = ActivityLauncher.billingClient;
                            Intrinsics.checkNotNull(client);
                            client.acknowledgePurchase(params, new RemoteConfigTask(purchase, 8, context));
                            continue;
                        }
                        purchase.getPurchaseState();
                    }
                }
                return;
            default:
                if (billingResult.getResponseCode() == 0) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        Log.d("TAG_1", "get_subscription_purchases: " + purchase.getPurchaseState());
                        StringBuilder builder;
                        if (purchase.getPurchaseState() == 1) {
                            Context context = ActivityLauncher.appContext;
                            Intrinsics.checkNotNull(context);
                            AcknowledgePurchaseParams.Builder paramsBuilder = AcknowledgePurchaseParams.newBuilder();
                            paramsBuilder.setPurchaseToken(purchase.getPurchaseToken());
                            AcknowledgePurchaseParams params = paramsBuilder.build();
                            BillingClient client = ActivityLauncher.billingClient;
                            Intrinsics.checkNotNull(client);
                            client.acknowledgePurchase(params, new RemoteConfigTask(purchase, 8, context));
                            builder = new StringBuilder("get_subscription_purchases: if");
                        } else {
                            // State 2 is PENDING; those purchases are skipped without a log line,
                            // while any other state is logged under the "else" message.
                            if (purchase.getPurchaseState() == 2) {
                                continue;
                            }
                            builder = new StringBuilder("get_subscription_purchases: else ");
                        }
                        Log.d("TAG_1", builder.append(purchase.getPurchaseState()).toString());
                    }
                }
                return;
        }
    }

    @Override
    public final Task getTaskResult(Object o) {
        return Tasks.forResult(null);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Every activity using this listener pads its root view by the system bar insets.
        Insets values = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        int right = values.right;
        int bottom = values.bottom;
        // The insets are returned as received, so they are not marked consumed and still reach the
        // child views.
        view.setPadding(values.left, values.top, right, bottom);
        return insets;
    }

    @Override
    public final Object getStatusCode(Task source) {
        // Type 7 yields the boxed value 403 and every other type yields -1; the source task is not
        // examined.
        switch (type) {
            case 7:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public final void onUpdateError(Exception e) {
        // Only the exception's text is logged; the failure is not rethrown or passed on.
        Log.d("Update Exception", e.toString());
    }
}
