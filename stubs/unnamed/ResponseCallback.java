// Stand-in for a renamed Firebase Auth callback interface for a password-reset request.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface ResponseCallback {
    void onPasswordResetResponse(PasswordResetResponse response);

    void onFailure(Status status);
}
