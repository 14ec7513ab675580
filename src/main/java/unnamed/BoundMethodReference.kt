package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a MainActivity method, in the shape of kotlin's FunctionReferenceImpl, as
 * FunctionReferenceInvoker's cases 15-17 run them: 15 = notifyHomeOnboardingStateChanged (refreshes the
 * clip pages' banners), 16 = onTrialRewarded, 17 = canPresentBlackFriday (the promo gate).
 */
class BoundMethodReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val activity = boundReceiver as MainActivity
        return when (id) {
            15 -> {
                activity.notifyTabFragments()
                Unit
            }
            17 -> activity.canShowPromo()
            else -> {
                activity.onTrialRewarded()
                Unit
            }
        }
    }
}
