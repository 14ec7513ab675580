// Stand-in for Firebase Auth's internal reCAPTCHA call wrapper (firebase-auth, not served): its log tag.
package com.google.firebase.auth.internal;

public final class zzb {
    public static String zzb() {
        return "RecaptchaCallWrapper";
    }
}
