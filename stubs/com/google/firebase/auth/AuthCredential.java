// Stand-in for Firebase Auth's AuthCredential (firebase-auth, not served): a sign-in method's credential.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
