/*
 * Caches the first result of a Guava Supplier, like MemoizingSupplier but without Serializable,
 * using double-checked locking on the volatile initialized flag.
 */
package app.supplier;

import com.google.common.base.Supplier;

import java.util.Objects;

public final class SingleUseMemoizer implements Supplier {
   public volatile Supplier delegate;
   /**
    * Not volatile itself: it is written before initialized is set, so a thread that reads
    * initialized as true also sees it.
    */
   public Object value;
   public volatile boolean initialized;

   public SingleUseMemoizer(Supplier delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      if (!this.initialized) {
         synchronized(this) {
            if (!this.initialized) {
               Supplier delegate = this.delegate;
               // A null delegate throws NullPointerException here; if the delegate's own get
               // throws, nothing is cached and the delegate is kept for the next call.
               Objects.requireNonNull(delegate);
               Object t = delegate.get();
               this.value = t;
               this.initialized = true;
               // The delegate is released once its value is cached.
               this.delegate = null;
               return t;
            }
         }
      }

      return this.value;
   }

   @Override
   public final String toString() {
      // Reads the volatile delegate, so toString shows the delegate until the first get succeeds
      // and the cached value afterwards.
      Object description = this.delegate;
      if (description == null) {
         description = "<supplier that returned " + String.valueOf(this.value) + ">";
      }

      return "Suppliers.memoize(" + String.valueOf(description) + ")";
   }
}
