// Stand-in for a renamed Firebase Auth internal API callback interface (one method per backend response kind).
package unnamed;

import com.google.android.gms.common.api.Status;

public interface AuthApiCallback {
    void onTokenResponse(TokenResponse token);

    void onTokenAndAccountInfo(TokenResponse token, AccountInfo accountInfo);

    void onAuthUriResponse(AuthUriResponse response);

    void onPasswordResetResponse(PasswordResetResponse response);

    void onEmptyResponse();

    void onAssertionResponse(AssertionResponse response);

    void onConfigResponse(ConfigResponse response);

    void onSecondFactorRequired(EventBatch info);

    void onCredentialConflict(CredentialConflict conflict);

    void onFailureWithCredential(Status status, PhoneCredential credential);

    void onFailure(Status status);
}
