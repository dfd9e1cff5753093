/*
 * Wraps a component's own factory so that each creation is recorded as a trace section labelled
 * with name.
 */
package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

/** Creates a component through its own factory inside a trace section named after it. */
public final class TracingFactory implements ComponentFactory<Object> {
    public final int kind;
    public final Component<Object> component;
    public final String name;

    @SuppressWarnings("unchecked")
    public TracingFactory(int kind, Component<?> component, String name) {
        this.kind = kind;
        this.component = (Component<Object>) component;
        this.name = name;
    }

    @Override
    public Object create(ComponentContainer container) {
        FirebaseTrace.pushTrace(name);
        // popTrace sits in finally so the section is closed even when the factory throws; without
        // it the pushed trace would be left without its matching pop.
        try {
            return component.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
    }
}
