package calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call to a Play services API. Made with an int, it is the builder whose fields are filled in;
 * made from a builder, it is the call that runs the builder's execute.
 */
public final class ApiCallSpec extends TaskApiCall {
    public Object features;
    public boolean autoResolve = true;
    public Object execute;
    public int methodId;

    public ApiCallSpec(int unused) {
    }

    public ApiCallSpec(ApiCallSpec builder, Feature[] features, boolean autoResolve, int methodId) {
        super(features, autoResolve, methodId);
        this.features = features;
        this.autoResolve = autoResolve;
        this.execute = builder.execute;
        this.methodId = methodId;
    }

    @Override
    protected final void doExecute(Api.AnyClient client, TaskCompletionSource taskSource) throws RemoteException {
        ((RemoteCall) execute).accept(client, taskSource);
    }
}
