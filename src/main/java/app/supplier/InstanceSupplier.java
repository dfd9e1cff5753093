/*
 * A Guava Supplier that returns the one object passed to its constructor on every call, with value
 * equality and a Suppliers.ofInstance-style toString.
 */
package app.supplier;

import com.google.common.base.Objects;
import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Supplier, Serializable {

    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + instance + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            InstanceSupplier that = (InstanceSupplier) obj;
            return Objects.equal(instance, that.instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.equal accepts null on either side, and hashing a one-element array keeps a null
        // instance from throwing: it hashes to 31, and equal instances hash alike.
        return Arrays.hashCode(new Object[] { instance });
    }
}
