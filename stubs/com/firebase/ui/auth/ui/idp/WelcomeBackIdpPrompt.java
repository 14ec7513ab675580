// Stand-in for FirebaseUI Auth's WelcomeBackIdpPrompt (firebase-ui-auth over firebase-auth, not served): the
// "welcome back" screen, by the renamed members the app calls: its provider's sign-in handler (I) and its
// AuthUI (x()).
package com.firebase.ui.auth.ui.idp;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.viewmodel.ProviderSignInBase;

public class WelcomeBackIdpPrompt extends AppCompatActivity {
    public static int M;

    public ProviderSignInBase I;

    public AuthUI x() {
        return new AuthUI();
    }
}
