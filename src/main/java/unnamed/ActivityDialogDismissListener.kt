/*
 * Listens for a dialog's dismissal and uses id to pick which MainActivity dialog field to clear.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/**
 * Clears MainActivity's field for a dismissed dialog: 0 = the E-ink discovery dialog, 1 = the update
 * dialog. Only the same dialog is cleared, so a newer one stays.
 */
class ActivityDialogDismissListener(val activity: MainActivity, val dialog: AlertDialog, val id: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface?) {
        // Any id other than 0, not only 1, takes the update-dialog branch.
        when (id) {
            0 -> if (activity.einkDialog === dialog) activity.einkDialog = null
            else -> if (activity.updateDialog === dialog) activity.updateDialog = null
        }
    }
}
