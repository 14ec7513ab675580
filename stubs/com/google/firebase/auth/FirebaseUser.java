// Stand-in for Firebase Auth's FirebaseUser (firebase-auth, not served): the signed-in user's uid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseUser {
    private final String uid;

    public FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** The stand-in's users are known by uid only; they have no email address. */
    public String getEmail() {
        return null;
    }

    /** Nor a display name. */
    public String getDisplayName() {
        return null;
    }

    /** Deletes the account: the user is gone, and signed out if signed in. */
    public Task<Void> delete() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == this) auth.signOut();
        return Tasks.forResult(null);
    }
}
