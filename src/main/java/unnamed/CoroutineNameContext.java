/*
 * Coroutine context element that carries a name under a shared KEY, so a context holds at most one
 * of them. Two elements are equal when their names are equal, and hashCode uses only the name to
 * stay consistent with equals. toString renders CoroutineName(name).
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineNameContext extends AbstractCoroutineContextElement {
   public static final CoroutineContext.Key KEY = new CoroutineContext.Key<CoroutineNameContext>() {};
   public final String name;

   public CoroutineNameContext(String name) {
      super(KEY);
      this.name = name;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CoroutineNameContext) {
            CoroutineNameContext context = (CoroutineNameContext)other;
            if (this.name.equals(context.name)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public final String toString() {
      return new StringBuilder("CoroutineName(").append(this.name).append(')').toString();
   }
}
