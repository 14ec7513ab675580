/*
 * Static color helpers: one resolves a color resource for a context, the other resolves a theme
 * attribute as the view's theme sees it.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors

object ResourcesHelper {
    @JvmStatic
    fun color(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * MaterialColors.getColor throws IllegalArgumentException when the view's theme doesn't
     * resolve the attribute.
     */
    @JvmStatic
    fun colorFromAttr(view: View, attr: Int): Int = MaterialColors.getColor(view, attr)
}
