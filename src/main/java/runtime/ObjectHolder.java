package runtime;

/** A mutable slot (kotlin's Ref.ObjectRef) holding a dialog for its buttons. */
public final class ObjectHolder {
    public Object value;
}
