/*
 * Sets or clears a view's tooltip text through TooltipCompat.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.TooltipCompat

object Tooltips {
    @JvmStatic
    fun setText(view: View, text: CharSequence?) {
        TooltipCompat.setTooltipText(view, text)
    }
}
