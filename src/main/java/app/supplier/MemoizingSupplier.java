/*
 * Wraps a Guava Supplier so its value is computed once and then cached, using double-checked
 * locking on the volatile initialized flag.
 */
package app.supplier;

import com.google.common.base.Supplier;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
   public final Supplier delegate;
   /**
    * Both cache fields are transient, so a deserialized copy starts uninitialized and calls the
    * delegate again; value is written before this volatile flag, so a thread that sees the flag
    * true also sees the value.
    */
   public transient volatile boolean initialized;
   public transient Object value;

   public MemoizingSupplier(Supplier delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      if (!this.initialized) {
         synchronized(this) {
            if (!this.initialized) {
               // If the delegate throws, initialized stays false and the next call tries again; a
               // null result is cached like any other.
               Object t = this.delegate.get();
               this.value = t;
               this.initialized = true;
               return t;
            }
         }
      }

      return this.value;
   }

   @Override
   public final String toString() {
      Object description = this.initialized ? "<supplier that returned " + String.valueOf(this.value) + ">" : this.delegate;
      return "Suppliers.memoize(" + String.valueOf(description) + ")";
   }
}
