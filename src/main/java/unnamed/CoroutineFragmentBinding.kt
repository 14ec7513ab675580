/*
 * Drives a fragment's subscription UI from coroutine flows, working through a shared Owner that
 * holds the binding, context, timer and view model. setVisibleState shows or hides the
 * subscription text. When subscribed, it fills that text with a lifetime label or an expiry date,
 * hides the promo views and cancels the owner's timer. Each collect method suspends on one flow
 * and hands every value to a callback built around the same owner. The collectLatest variants
 * cancel a still-running callback when a newer value arrives.
 */
package unnamed

import android.content.Context
import android.view.View
import com.google.firebase.auth.FirebaseUser
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import java.text.SimpleDateFormat
import java.util.Locale

class CoroutineFragmentBinding(private val owner: Owner) {

    /**
     * When not subscribed, only the text is hidden, and the promo views and the timer are left as
     * they are.
     */
    suspend fun setVisibleState(subscribed: Boolean) {
        val binding = owner.binding
        binding.subscriptionText.setVisibility(if (subscribed) View.VISIBLE else View.GONE)

        if (subscribed) {
            binding.subscriptionText.text = expiryText(owner.context)
            binding.promoView.setVisibility(View.GONE)
            binding.promoDetailView.setVisibility(View.GONE)
            owner.timer?.cancel()
            owner.timer = null
        }
    }

    /**
     * Returns an empty string when there is no active "standard" entitlement, or when a
     * non-lifetime product has no expiration date. Otherwise it returns the lifetime label or the
     * expiry date formatted as yyyy-MM-dd in the default locale, for example "setting_expire_at"
     * filled with 2025-03-01.
     */
    private fun expiryText(ctx: Context): String {
        val latestInfo =
            FeatureUnlock.latestCustomerInfo?.entitlements?.get("standard")
                ?: return ""

        if (!latestInfo.isActive) return ""

        val productId = FeatureUnlock.latestCustomerInfo?.entitlements?.get("standard")?.productIdentifier
        MultiWrapper.logDebug(arrayOf<Any>())
        // Lifetime products never expire
        if (productId == "id_lifetime" || productId == "id_lifetime_50_off" || productId == "id_lifetime_60_off") {
            return ctx.getString(R.string.purchase_product_name_lifetime)
        } else {
            val latest = FeatureUnlock.latestCustomerInfo?.latestExpirationDate
            if (latest == null) return ""
            val formatted = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(latest)
            return ctx.getString(R.string.setting_expire_at, formatted)
        }
    }

    suspend fun collectSharedState() {
        ResourcesHolder.sharedFlow.collectLatest(ClipTaskCoroutine(owner, null, 13) as suspend (FirebaseUser?) -> Unit)
        error("SharedFlow never completes, this call should never return.")
    }

    suspend fun collectPreferences() {
        (SubscriptionState.proFlow as Flow<Boolean>).collectLatest { subscribed: Boolean ->
            CoroutineFragmentBinding(owner).setVisibleState(subscribed)
        }
        error("SharedFlow never completes, this call should never return.")
    }

    suspend fun collectStateFlow() {
        owner.viewModel.clips.collect(OwnerFlowCollector(owner, 0))
    }

    suspend fun collectFlowSource() {
        RemoteConfigHelper.flowSource.collect(OwnerFlowCollector(owner, 1))
    }
}
