/*
 * Forwards an ad-unit exposure boundary to the manager's measurement service. Kind 0 begins
 * exposure for the unit, and any other kind ends it; both calls use the timestamp inherited from
 * MeasurementTask.
 */
package unnamed;

import java.util.Objects;

public final class AdExposureTask extends MeasurementTask {
   public final AdManager adManager;
   public final byte kind;
   public final String adUnitId;

   public AdExposureTask(AdManager adManager, String adUnitId, byte kind) {
      super(adManager, true);
      this.kind = kind;
      this.adUnitId = adUnitId;
      // The manager is passed to super before this check runs; the check then throws
      // NullPointerException on null before the field is stored.
      Objects.requireNonNull(adManager);
      this.adManager = adManager;
   }

   @Override
   public final void updateExposure() {
      // Only 0 selects begin; every other byte value, not just 1, falls to the end branch.
      switch (this.kind) {
         case 0:
            MeasurementService beginService = this.adManager.service;
            NullChecks.checkNotNull(beginService);
            beginService.beginAdUnitExposure(this.adUnitId, this.timestamp);
            break;
         default:
            MeasurementService endService = this.adManager.service;
            NullChecks.checkNotNull(endService);
            endService.endAdUnitExposure(this.adUnitId, this.timestamp);
      }

   }
}
