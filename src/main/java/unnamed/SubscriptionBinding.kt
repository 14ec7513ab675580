package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.ralrofen.ship.clipboard.R

/** The views of the drawer content (R.layout.layout_main_drawer). */
class SubscriptionBinding(
    val root: View,
    val drawerHeader: View,
    val drawerCloseButton: View,
    val subscriptionText: TextView,
    val promoView: View,
    val promoDetailView: View,
    /** The signed-in user's rows (ClipTaskCoroutine's case 13): Login, and the user's photo and email. */
    @JvmField val signInButton: View,
    @JvmField val signedInContent: View,
    @JvmField val emailView: TextView,
    @JvmField val avatarView: AppCompatImageView
) {
    /** The trial row, the drawer's title and the safe box's lock mark, which ClipTaskCoroutine2's case 6 sets. */
    @JvmField val trialView: View = root.findViewById(R.id.trial)
    @JvmField val titleText: TextView = root.findViewById(R.id.drawerTitle)
    @JvmField val lockView: View = root.findViewById(R.id.drawerSafeBoxLock)

    companion object {
        @JvmStatic
        fun bind(root: View): SubscriptionBinding {
            val header = ViewBindings.findChildViewById<View>(root, R.id.drawerHeader)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.drawerHeader))
            val close = ViewBindings.findChildViewById<View>(root, R.id.drawerCloseButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.drawerCloseButton))
            return SubscriptionBinding(root, header, close, required(root, R.id.subscriptionText),
                required(root, R.id.promoView), required(root, R.id.promoDetailView), required(root, R.id.drawerLogin),
                required(root, R.id.drawerUser), required(root, R.id.drawerEmail), required(root, R.id.drawerAvatar))
        }

        private fun <T : View> required(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
