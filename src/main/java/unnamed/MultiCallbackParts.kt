/*
 * Declares small types that MultiCallback works with: view-filter and task interfaces, sign-in
 * holders, and value classes for a transport backend's config, request and response. Only
 * AuthManager and Logs carry behaviour. AuthManager's companion puts FirebaseAuth's current user
 * into a state flow when it is first used, and Logs prefixes a tag.
 */
package unnamed

import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.encoders.DataEncoder
import kotlinx.coroutines.flow.MutableStateFlow

// The app names MultiCallback uses that stand nowhere else, written from its calls.

/** A view filter: whether a view is handled (MultiCallback.shouldHandle). */
interface ViewCondition {
    fun shouldHandle(view: View): Boolean
}

/** The check a view filter asks. */
interface ViewCheck {
    fun check(): Boolean
}

/** A task run by a scheduler (MultiCallback.execute). */
interface TaskAction {
    fun execute()
}

/** The sign-in flow's holder: the callback run after a sign-in, and the signed-in user as a flow. */
class AuthManager(@JvmField var callback: NoArgCallback?) {
    companion object {
        /**
         * The flow's first value is FirebaseAuth's current user at the moment the companion is
         * initialised, null when no one is signed in.
         */
        @JvmField
        val currentUserFlow = MutableStateFlow<FirebaseUser?>(FirebaseAuth.getInstance().currentUser)
    }
}

/** A sign-in screen's result: its result code and the provider's response. */
class SignInResult(@JvmField val resultCode: Int?, @JvmField val response: SignInResponse?)

/** The provider's response to a sign-in; its error when it failed. */
class SignInResponse(@JvmField val error: Exception?)

/** The account deletion's task: signs out of [auth] once the deletion succeeded (MultiCallback kind 8). */
class AuthDeletionTask(@JvmField val auth: FirebaseAuth)

// CctTransportBackend's own request, response and fields are private to datatransport's transport-backend-cct.

/** The transport backend's settings: the read timeout and the batched log request's encoder. */
class BackendConfig(@JvmField val readTimeout: Int, @JvmField val encoder: DataEncoder)

/** One backend request: its URL, API key (or null) and body. */
class BackendRequest(@JvmField val url: Any, @JvmField val apiKey: Any?, @JvmField val body: Any)

/** The backend's answer: status code, redirect URL, and the wait the server asks for before the next request. */
class BackendResponse(@JvmField val code: Int, @JvmField val redirectUrl: java.net.URL?, @JvmField val nextRequestMillis: Long)

/** The log tag of datatransport's Logging ("TRuntime." and the tag), whose own getTag is private. */
object Logs {
    @JvmStatic
    fun tagOf(tag: String): String = "TRuntime.$tag"
}
