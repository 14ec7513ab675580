/*
 * Any result delivered to it, whatever its key or bundle, makes the activity run its discovery
 * dialog check again.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/** 29: the trial dialog was dismissed, so the other prompts may be tried again. */
class FragmentResultHandler(val activity: MainActivity, val id: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.maybeShowDiscoveryDialogs()
    }
}
