// Stand-in for FirebaseUI Auth's AuthUI (not served): the Auth instance it signs in with (b).
package com.firebase.ui.auth;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthUI {
    public final FirebaseAuth b = FirebaseAuth.getInstance();
}
