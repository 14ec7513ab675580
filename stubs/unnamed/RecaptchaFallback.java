// Stand-in for Firebase Auth's renamed reCAPTCHA fallback (firebase-auth, not served): the token sent when no
// reCAPTCHA token could be had, which is none.
package unnamed;

public final class RecaptchaFallback {
    public String zza() {
        return null;
    }
}
