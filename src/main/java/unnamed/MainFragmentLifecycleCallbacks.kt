/*
 * Listens for destroyed fragments. When the fragment is any DialogFragment and the activity is at
 * least resumed, it asks MainActivity to try its discovery dialogs again.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/** When one of MainActivity's dialog fragments goes away, the prompts that waited for it are tried again. */
class MainFragmentLifecycleCallbacks(val activity: MainActivity) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        // A dialog destroyed while the activity is paused or stopped triggers nothing here.
        if (f is DialogFragment && activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            activity.maybeShowDiscoveryDialogs()
        }
    }
}
