package sessions;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

/** Registers the session generator with the app's Firebase components (listed in the manifest). */
public final class SessionsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(SessionGenerator.class).factory(container -> new SessionGenerator()).build());
    }
}
