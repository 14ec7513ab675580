package unnamed

import android.app.Application

import com.google.firebase.auth.FirebaseAuth
import com.ralrofen.ship.clipboard.ClipApplication
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logOutWith

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

/**
 * Sign-out and current-user helpers.
 */
class SignOutHelper {

    /**
     * Signs out of Firebase and, for identified RevenueCat users, clears the
     * subscription state and waits for the RevenueCat log-out to finish.
     */
    suspend fun signOut() {
        val context: Application = ClipApplication.instance

        // Keep the premium preferences after the account is gone
        PreferenceUtils.putValue(context, "keep_premium_prefs_after_account_deletion", true, null, 16)

        // Sign out from Firebase
        FirebaseAuth.getInstance().signOut()
        // The cached entitlement is cleared so that a later read does not reuse the signed-out
        // user's state.
        EntitlementManager.cache.set(null)

        val purchases = Purchases.sharedInstance
        // Anonymous RevenueCat users skip this block. For the others, the log-out error and
        // success callbacks both resume, so sign-out finishes even when the log-out fails.
        if (!purchases.isAnonymous) {
            SubscriptionState.proFlow.value = false
            SubscriptionState.entitledFlow.value = false

            // Wait for RevenueCat to finish logging out
            suspendCancellableCoroutine<Unit> { continuation ->
                purchases.logOutWith(
                    onError = { continuation.resume(Unit) },
                    onSuccess = { continuation.resume(Unit) }
                )
            }
        }
    }

    companion object {

        /**
         * @return The Firebase Auth user ID if signed in, null otherwise
         */
        @JvmStatic
        fun getCurrentUserId(): String? {
            // Returns null when no user is signed in.
            val user = FirebaseAuth.getInstance().currentUser
            if (user != null) {
                return user.uid
            }
            return null
        }

        /**
         * @return true if a user is signed in to Firebase
         */
        @JvmStatic
        fun isSignedIn(): Boolean {
            return FirebaseAuth.getInstance().currentUser != null
        }
    }
}
