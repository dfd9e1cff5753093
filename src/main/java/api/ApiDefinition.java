package api;

import com.google.android.gms.common.api.Api;

import keys.ClientToken;

/** A Play services API: its name, the builder of its client and the client's key. */
public final class ApiDefinition {
    public final Api api;

    public ApiDefinition(String name, Api.AbstractClientBuilder clientBuilder, ClientToken clientToken) {
        this.api = new Api(name, clientBuilder, clientToken.key);
    }
}
