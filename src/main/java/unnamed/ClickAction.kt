/*
 * The result depends on kind: an Intent for 0, whatever refresh(true) returns for 1, and Unit
 * after recreating the activity for anything else.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.ralrofen.ship.clipboard.ui.activity.SignInActivity

/**
 * The drawer's callbacks on its owner: 0 = the sign-in screen's intent (the login launcher's input),
 * 1 = the trial dialog's result (the drawer's pro entries change), 2 = a theme applied (the screen recreates in it).
 */
class ClickAction(val owner: Owner, val kind: Int) : () -> Any? {
    /**
     * Any kind besides 0 and 1 recreates the activity, so owner.context must then be an Activity
     * or the cast throws.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Intent(owner.context, SignInActivity::class.java)
        1 -> owner.refresh(true)
        else -> (owner.context as Activity).recreate()
    }
}
