package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;

/**
 * Asks for a permission that the system grants in its own settings (ActionDispatcher case 9, auto paste):
 * the request opens the settings; where no settings screen answers, the failure callback runs.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void request(Context context, Runnable request, Runnable failure) {
        try {
            request.run();
        } catch (ActivityNotFoundException e) {
            failure.run();
        }
    }
}
