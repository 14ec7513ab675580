// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (firebase-auth, not served): a wrong or expired credential.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
