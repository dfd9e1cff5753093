package n9;

/** A shared mutable slot (kotlin's Ref.ObjectRef), here holding a dialog for its click listeners. */
public final class m_2 {
    public Object x;
}
