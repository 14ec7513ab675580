// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth, not served): signed out until a test's
// own call (signInForTesting) signs a user in. Auth state listeners hear the state when added and
// on each sign-in or sign-out. Nothing is sent anywhere.
package com.google.firebase.auth;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private final CopyOnWriteArrayList<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    /** Hears the auth state: once when added, then on each sign-in or sign-out. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when signed out. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        // Listeners run at once on the calling thread here, when added and on each change, while
        // Firebase Auth delivers these calls on the main thread.
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) listener.onAuthStateChanged(this);
    }

    /** A test's own call: signs in the user with this uid. */
    public void signInForTesting(String uid) {
        signInForTesting(uid, null);
    }

    /** A test's own call: signs in the user with this uid and email. */
    public void signInForTesting(String uid, String email) {
        currentUser = new FirebaseUser(uid, email);
        notifyListeners();
    }
}
