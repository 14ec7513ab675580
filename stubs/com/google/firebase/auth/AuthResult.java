// Stand-in for Firebase Auth's AuthResult (firebase-auth, not served): the user a sign-in or link gives.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
