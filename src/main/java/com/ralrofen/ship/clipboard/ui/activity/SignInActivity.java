/*
 * Shows nothing: onCreate answers at once with a result from FirebaseAuth's current user and
 * closes.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

/**
 * The sign-in screen that the drawer's login, the desktop trial dialog and the settings open.
 * The sign-in itself is Firebase UI's over Firebase Auth, a service that is not rebuilt: the screen
 * answers at once with the Auth stand-in's state, RESULT_OK when a user is signed in, else
 * RESULT_CANCELED, which the callers take as a sign-in that did not happen.
 */
public class SignInActivity extends Activity {
    public static int classMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is set before finish so the caller receives it; RESULT_OK means a current
        // user exists at that moment.
        setResult(FirebaseAuth.getInstance().getCurrentUser() != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
