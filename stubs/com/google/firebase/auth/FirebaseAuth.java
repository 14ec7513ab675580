// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth, not served): signed out until a test's
// own call (signInForTesting) signs a user in. Nothing is sent anywhere.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when signed out. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** A test's own call: signs in the user with this uid. */
    public void signInForTesting(String uid) {
        currentUser = new FirebaseUser(uid);
    }
}
