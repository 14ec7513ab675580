// Stand-in for Firebase Auth's renamed error-code to Status mapping (codes of FirebaseAuthException; others internal).
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class AuthStatuses {
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("INVALID_CUSTOM_TOKEN", 17000);
        CODES.put("CREDENTIAL_MISMATCH", 17002);
        CODES.put("INVALID_IDP_RESPONSE", 17004);
        CODES.put("USER_DISABLED", 17005);
        CODES.put("OPERATION_NOT_ALLOWED", 17006);
        CODES.put("EMAIL_EXISTS", 17007);
        CODES.put("INVALID_EMAIL", 17008);
        CODES.put("INVALID_PASSWORD", 17009);
        CODES.put("TOO_MANY_ATTEMPTS_TRY_LATER", 17010);
        CODES.put("EMAIL_NOT_FOUND", 17011);
        CODES.put("USER_NOT_FOUND", 17011);
        CODES.put("CREDENTIAL_TOO_OLD_LOGIN_AGAIN", 17014);
        CODES.put("WEAK_PASSWORD", 17026);
        CODES.put("MISSING_PHONE_NUMBER", 17041);
        CODES.put("INVALID_PHONE_NUMBER", 17042);
        CODES.put("MISSING_CODE", 17043);
        CODES.put("INVALID_CODE", 17044);
        CODES.put("SESSION_EXPIRED", 17051);
        CODES.put("QUOTA_EXCEEDED", 17052);
        CODES.put("REQUIRES_SECOND_FACTOR_AUTH", 17078);
    }

    /** "CODE" or "CODE : detail"; an unknown code maps to the internal error 17499. */
    public static Status fromCode(String code) {
        String key = code;
        String detail = null;
        int colon = code.indexOf(':');
        if (colon >= 0) {
            key = code.substring(0, colon).trim();
            detail = code.substring(colon + 1).trim();
        }
        Integer status = CODES.get(key);
        // Only the codes listed above get their own status here; other backend codes that Firebase
        // Auth maps to their own errors come back as 17499.
        if (status == null) {
            return new Status(17499, code);
        }
        return new Status(status, detail);
    }
}
