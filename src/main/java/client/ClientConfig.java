package client;

import com.google.android.gms.common.internal.ClientSettings;

/** The settings Play services gives a client it builds. */
public final class ClientConfig {
    public final ClientSettings settings;

    public ClientConfig(ClientSettings settings) {
        this.settings = settings;
    }
}
