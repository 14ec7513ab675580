// Stand-in for Crashlytics' renamed analytics event logger interface (logs a Bundle as an analytics event).
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void logEvent(Bundle bundle);
}
