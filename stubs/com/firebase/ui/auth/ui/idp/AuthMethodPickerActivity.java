package com.firebase.ui.auth.ui.idp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: FirebaseUI's sign-in method picker screen (firebase-ui-auth needs firebase-auth, which is not served).
 * The built code only names its type (TaskRunner case 5); no sign-in runs through it here.
 */
public class AuthMethodPickerActivity extends AppCompatActivity {
    /** The library's R8-renamed static field that MultiCallback's sign-in listeners read (kinds 4 to 6). */
    public static int w;
}
