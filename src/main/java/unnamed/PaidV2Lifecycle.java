/*
 * Keeps one process-wide lifecycle instance, built on the first request from that call's context
 * and fixed preference keys; later calls ignore their context. clearIfPresent clears only when the
 * id key is stored. Both methods lock on the class, so creation and clearing never interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PaidV2Lifecycle extends BaseUserLifecycle {
   public static PaidV2Lifecycle instance;

   public static final PaidV2Lifecycle getInstance(Context context) {
      PaidV2Lifecycle current;
      synchronized (PaidV2Lifecycle.class) {
         current = instance;
         if (current == null) {
            current = new PaidV2Lifecycle(context, "paidv2_id", "paidv2_creation_time", "PaidV2LifecycleImpl");
            instance = current;
         }
      }
      return current;
   }

   public final void clearIfPresent() {
      synchronized (PaidV2Lifecycle.class) {
         PrefsHolder prefs = this.store;
         String key = this.idKey;
         if (((SharedPreferences) prefs.preferences).contains(key)) {
            this.clear(false);
         }
      }
   }

   public PaidV2Lifecycle(Context context, String idKey, String creationTimeKey, String tag) {
      super(context, idKey, creationTimeKey, tag);
   }
}
