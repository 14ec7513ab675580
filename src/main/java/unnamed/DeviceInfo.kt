/*
 * The answer comes from a boolean resource, so it follows the resource qualifiers of the current
 * configuration.
 */
package unnamed

import android.content.Context
import com.ralrofen.ship.clipboard.R

object DeviceInfo {
    /** True where the tablet layout (side pane) is used. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.use_tablet_layout)
}
