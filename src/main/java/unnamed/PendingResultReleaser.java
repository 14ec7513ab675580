/*
 * Holds a BasePendingResult and, when finalized by the garbage collector, passes that result's e
 * field to BasePendingResult.g before normal finalization.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
   public final BasePendingResult pendingResult;

   public PendingResultReleaser(BasePendingResult pendingResult) {
      this.pendingResult = pendingResult;
   }

   @Override
   public final void finalize() throws Throwable {
      BasePendingResult.g(this.pendingResult.e);
      super.finalize();
   }
}
