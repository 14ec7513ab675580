// Stand-in for the app's sign-in launcher (Firebase UI sign-in over Firebase Auth, which is not
// served): sign-in is signed out here, so starting it tells the user sign-in is unavailable.
package unnamed;

import android.widget.Toast;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

public final class SignInHandler {
    public final SettingsActivity activity;
    public final byte kind;

    public SignInHandler(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void start() {
        Toast.makeText(activity, "Sign-in is not available in this build", Toast.LENGTH_SHORT).show();
    }
}
