/*
 * Wraps one HashMap, kept by reference, with no behavior of its own.
 */
package unnamed;

import java.util.HashMap;

public final class ValueMapHolder {
   public final HashMap entries;

   public ValueMapHolder(HashMap entries) {
      super();
      this.entries = entries;
   }
}
