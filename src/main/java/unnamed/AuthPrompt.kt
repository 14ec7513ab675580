/*
 * A BiometricPrompt that also captures, at construction, the support fragment manager of the
 * activity it was built for.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.concurrent.Executor

/**
 * The drawer's safe box prompt: androidx.biometric's BiometricPrompt for the activity, with the client's
 * fragment manager (which the library keeps to itself) in view for DrawerClickListener's safe box branch.
 */
class AuthPrompt(activity: FragmentActivity, executor: Executor, callback: AuthenticationCallback) :
    BiometricPrompt(activity, executor, callback) {
    /**
     * This is taken once, when the prompt is built, so a recreated activity needs a new AuthPrompt
     * before its own manager is seen here.
     */
    @JvmField val fragmentManager: FragmentManager? = activity.supportFragmentManager
}
