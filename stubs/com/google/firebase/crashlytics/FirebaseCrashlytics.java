// Stand-in for Firebase Crashlytics (firebase-crashlytics, not served): records what it is given
// and sends nothing.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * This only stores the id; Crashlytics attaches it to crash reports.
     */
    public void setUserId(String identifier) {
        this.userId = identifier;
    }

    public String getUserId() {
        return userId;
    }
}
