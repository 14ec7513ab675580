// Stand-in for Firebase Auth's FirebaseUser (firebase-auth, not served): the signed-in user's uid and email.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Firebase's FirebaseUser is abstract and made by FirebaseAuth; here it is final and built
 * straight from a uid and an email.
 */
public final class FirebaseUser {
    private final String uid;
    private final String email;

    public FirebaseUser(String uid) {
        this(uid, null);
    }

    public FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    /** The email the user signed in with (none when a test signs in by uid only). */
    public String getEmail() {
        return email;
    }

    /** The stand-in's users have no profile photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    /** Nor a display name. */
    public String getDisplayName() {
        return null;
    }

    /** Nor a phone number. */
    public String getPhoneNumber() {
        return null;
    }

    /** Linking another sign-in method: the stand-in signs in by uid only, so it has none to link. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "The stand-in links no sign-in methods."));
    }

    /** Deletes the account: the user is gone, and signed out if signed in. */
    public Task<Void> delete() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == this) auth.signOut();
        return Tasks.forResult(null);
    }
}
