// Stand-in for Play Billing's internal helper (Play Billing, not served): logging, and the billing response
// code an activity result carries ("RESPONSE_CODE", 6 = ERROR when it carries none).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public final class zzc {
    public static final class Response {
        public final int a;

        Response(int a) {
            this.a = a;
        }
    }

    public static void zzn(String tag, String message) {
        Log.w(tag, message);
    }

    public static Response zzh(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            zzn(tag, "Got null intent!");
            return new Response(6);
        }
        return new Response(intent.getExtras().getInt("RESPONSE_CODE", 6));
    }
}
