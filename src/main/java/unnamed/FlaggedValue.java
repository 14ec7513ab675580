/*
 * Immutable pair of a view event listener and a boolean flag, both set once by the constructor.
 */
package unnamed;

public final class FlaggedValue {

   public final ViewEventListener value;
   public final boolean enabled;

   public FlaggedValue(ViewEventListener viewEventListener, boolean renewedListener) {
      this.value = viewEventListener;
      this.enabled = renewedListener;
   }
}
