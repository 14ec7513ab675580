/*
 * Reports no UI-thread time: the total is always null.
 */
package unnamed;

public final class NoOpUiTimings implements UiTimings {
   @Override
   public final Long getTotalTimeInUiThreadMillis() {
      return null;
   }
}
