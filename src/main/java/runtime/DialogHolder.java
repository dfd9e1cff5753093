package runtime;

/** A mutable slot (kotlin's Ref.ObjectRef) holding a dialog for its close control. */
public final class DialogHolder {
    public Object dialog;
}
