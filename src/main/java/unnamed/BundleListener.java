/*
 * Callback contract that delivers a Bundle together with an accompanying string.
 */
package unnamed;

import android.os.Bundle;

public interface BundleListener {
    void onBundleResult(String str, Bundle bundle);
}
