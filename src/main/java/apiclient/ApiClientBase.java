package apiclient;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import api.ApiDefinition;
import calls.ApiCallSpec;
import tasks.TaskSource;

/** A Play services API client (GoogleApi). */
public abstract class ApiClientBase extends GoogleApi {
    protected ApiClientBase(Context context, ApiDefinition api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api.api, options, settings);
    }

    /** Kind 2 is a best-effort write, any other kind a write. */
    protected final TaskSource runApiCall(int kind, ApiCallSpec call) {
        return new TaskSource(kind == 2 ? doBestEffortWrite(call) : doWrite(call));
    }
}
