/*
 * BasePendingResult bound to the given ApiClient, adding no behavior of its own.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingTaskResult extends BasePendingResult {
    public PendingTaskResult(ApiClient client) {
        super(client);
    }
}
