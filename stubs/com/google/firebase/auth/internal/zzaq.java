// Stand-in for Firebase Auth's internal token refresher (firebase-auth, not served): its logger, and the refresh
// after a failure, which only counts the tries (the stand-in has no token to refresh).
package com.google.firebase.auth.internal;

import com.google.android.gms.common.logging.Logger;

public final class zzaq {
    private static final Logger LOGGER = new Logger("TokenRefresher", "FirebaseAuth:");

    public int failedRefreshes;

    public static Logger zza() {
        return LOGGER;
    }

    /** Schedules a refresh after a failure. */
    public void zzd() {
        failedRefreshes++;
    }
}
