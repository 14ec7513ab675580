// Stand-in for the settings screen's sign-in launcher (Firebase UI sign-in over Firebase Auth, which is
// not served): it opens the app's SignInActivity, which answers with the Auth stand-in's state.
package unnamed;

import android.content.Intent;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;
import com.ralrofen.ship.clipboard.ui.activity.SignInActivity;

public final class SignInHandler {
    public final SettingsActivity activity;
    public final byte kind;

    public SignInHandler(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void start() {
        activity.startActivity(new Intent(activity, SignInActivity.class));
    }
}
