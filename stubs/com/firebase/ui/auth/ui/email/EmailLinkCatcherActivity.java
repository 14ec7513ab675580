// Stand-in for FirebaseUI's EmailLinkCatcherActivity (firebase-ui-auth over Firebase Auth, which is not
// served): the email-link sign-in screen, whose error dialog's button ends it with the given result.
package com.firebase.ui.auth.ui.email;

import android.app.Activity;
import android.content.Intent;

public class EmailLinkCatcherActivity extends Activity {
    public static int classMarker;

    public void finish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
