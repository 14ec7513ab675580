/*
 * Wraps two AndroidX contracts behind one untyped ActivityResultContract, so a single class can
 * register either launcher by kind. Input and result are cast to or passed through the wrapped
 * contract. The caller must therefore hand a String for kind 2 and an Intent for any other kind,
 * or the cast throws.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The clip screen's result contracts: kind 2 asks for one permission (input its name, result
 * whether it was granted), kind 3 starts an activity for a result (input the Intent, result the
 * ActivityResult).
 */
class ClipResultContract(private val kind: Int) : ActivityResultContract<Any, Any?>() {
    private val permission = ActivityResultContracts.RequestPermission()
    private val forResult = ActivityResultContracts.StartActivityForResult()

    /**
     * Any kind other than 2 acts as the start-for-result contract.
     */
    override fun createIntent(context: Context, input: Any): Intent =
        if (kind == 2) permission.createIntent(context, input as String)
        else forResult.createIntent(context, input as Intent)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        if (kind == 2) permission.parseResult(resultCode, intent)
        else forResult.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Any): SynchronousResult<Any?>? {
        // Only the permission contract can answer without a launch, which it does when the
        // permission is already granted; the start-for-result path always launches.
        if (kind != 2) return null
        val result = permission.getSynchronousResult(context, input as String) ?: return null
        // The typed Boolean result is rewrapped so it fits this contract's Any? result type.
        return SynchronousResult(result.value)
    }
}
