package keys;

import com.google.android.gms.common.api.Api;

/** The key under which Play services keeps one API's client. */
public final class ClientToken {
    public final Api.ClientKey key = new Api.ClientKey();
}
