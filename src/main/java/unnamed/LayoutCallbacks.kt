/*
 * Lets Java code run a Runnable after a view's layout through androidx doOnLayout, which fires it
 * once.
 */
package unnamed

import android.view.View
import androidx.core.view.doOnLayout

object LayoutCallbacks {
    /** Runs the action once the view is laid out (at once if it already is). */
    @JvmStatic
    fun onLaidOut(view: View, action: Runnable) {
        view.doOnLayout { action.run() }
    }
}
