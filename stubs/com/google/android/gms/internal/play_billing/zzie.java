// Stand-in for Play Billing's internal error reasons (Play Billing, not served): the one the app logs.
package com.google.android.gms.internal.play_billing;

public enum zzie {
    ERROR_IN_ACTIVITY_RESULT(1);

    private final int code;

    zzie(int code) {
        this.code = code;
    }

    public int zza() {
        return code;
    }
}
