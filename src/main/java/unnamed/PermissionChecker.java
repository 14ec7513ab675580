package unnamed;

import android.content.Context;

/**
 * The settings screen's account helper (firebase-ui's AuthUI in the original): it holds the app
 * context for signing out; Companion answers who is signed in.
 */
public final class PermissionChecker {
    public static final SignOutHelper Companion = new SignOutHelper();
    public final Context appContext;

    public PermissionChecker(Context context) {
        this.appContext = context;
    }
}
