/*
 * The identity check clears the field only while it still holds this very dialog, so an older
 * dialog's dismissal cannot wipe out a newer one.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Clears the Halloween discovery's dialog once that dialog is dismissed. */
class HalloweenDismissListener(val discovery: HalloweenThemeDiscovery, val dialog: AlertDialog, val id: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface?) {
        if (discovery.dialog === dialog) discovery.dialog = null
    }
}
