/*
 * Dismiss hook for the restore dialog. It clears the activity's reference only while that
 * reference still points at this dialog, and then, when asked to, lets the queued prompts show.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/**
 * Clears MainActivity's restore dialog once it is dismissed; a dialog opened by the paste path
 * (hideDeleteAction) then lets the waiting prompts have their turn.
 */
class RestoreDismissListener(val activity: MainActivity, val dialog: AlertDialog, val hideDeleteAction: Boolean) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface?) {
        // The identity check stops an older dialog's late dismissal from clearing a newer dialog
        // that has already taken its place in restoreDialog.
        if (activity.restoreDialog === dialog) activity.restoreDialog = null
        if (hideDeleteAction) activity.maybeShowDiscoveryDialogs()
    }
}
