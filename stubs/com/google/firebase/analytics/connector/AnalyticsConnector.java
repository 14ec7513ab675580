// Stand-in for Firebase Analytics' AnalyticsConnector interface (not served), which Crashlytics logs its events through.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
