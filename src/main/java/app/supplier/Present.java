/*
 * The present case of Optional: it always reports present and returns the wrapped reference.
 * equals and hashCode defer to the reference's own, with hashCode adding a fixed constant, so two
 * Present values are equal exactly when their references are.
 */
package app.supplier;

public final class Present extends Optional {
   public final Object reference;

   public Present(Object reference) {
      this.reference = reference;
   }

   @Override
   public final boolean isPresent() {
      return true;
   }

   @Override
   public final Object get() {
      return this.reference;
   }

   @Override
   public final boolean equals(Object object) {
      if (object instanceof Present) {
         Present other = (Present)object;
         return this.reference.equals(other.reference);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return 1502476572 + this.reference.hashCode();
   }

   @Override
   public final String toString() {
      return "Optional.of(" + this.reference + ")";
   }
}
