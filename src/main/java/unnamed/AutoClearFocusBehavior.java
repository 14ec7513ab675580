/*
 * Wraps one int as an immutable value whose equality, hash code and string form all come from that
 * int alone.
 */
package unnamed;

public final class AutoClearFocusBehavior {
   public final int value;

   public AutoClearFocusBehavior(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only to another AutoClearFocusBehavior holding the same int; null or any other type
      // returns false.
      if (other instanceof AutoClearFocusBehavior) {
         int otherValue = ((AutoClearFocusBehavior)other).value;
         if (this.value == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return "AutoClearFocusBehavior(value=" + this.value + ')';
   }
}
