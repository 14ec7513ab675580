/*
 * Dismisses the dialog a SettingsActivity still holds and then clears the activity's field, so the
 * next dialog it opens does not sit over an old one.
 */
package unnamed;

import android.app.Dialog;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/** Before a settings dialog opens, the one the screen still holds (if any) is closed. */
public final class DialogHelper {
    private DialogHelper() {}

    public static void setActiveDialog(SettingsActivity activity) {
        Dialog previous = activity.dialog;
        if (previous != null) {
            previous.dismiss();
        }
        activity.dialog = null;
    }
}
