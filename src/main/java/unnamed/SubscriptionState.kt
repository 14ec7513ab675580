package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The app's subscription state: whether the user is pro, and whether entitled. Both start false. */
object SubscriptionState {
    @JvmField
    val proFlow = MutableStateFlow(false)

    @JvmField
    val entitledFlow = MutableStateFlow(false)
}
