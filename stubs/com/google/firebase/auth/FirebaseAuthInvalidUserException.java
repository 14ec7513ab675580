// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException (firebase-auth, not served): the user is gone or disabled.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
