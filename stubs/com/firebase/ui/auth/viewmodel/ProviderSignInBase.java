// Stand-in for FirebaseUI Auth's provider sign-in handler (not served): starting a provider's sign-in (e).
package com.firebase.ui.auth.viewmodel;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

public interface ProviderSignInBase {
    void e(FirebaseAuth auth, Activity activity, String providerId);
}
