// Stand-in for Firebase Auth's renamed phone verification callbacks (PhoneAuthProvider.OnVerificationStateChangedCallbacks).
package unnamed;

import com.google.android.gms.common.api.Status;

public interface VerificationCallback {
    void onVerificationCompleted(PhoneCredential credential);

    void onCodeSent(String verificationId);

    void onCodeAutoRetrievalTimeOut(String verificationId);

    void onFailure(Status status);
}
