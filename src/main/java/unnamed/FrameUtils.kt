@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // lifecycle keeps suspendWithStateAtLeastUnchecked internal

package unnamed

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.suspendWithStateAtLeastUnchecked
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

// Suspends until the view's next pre-draw pass, then resumes.
suspend fun View.awaitFrame() =
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener =
            OneShotPreDrawListener.add(this, Runnable {
                continuation.resume(Unit)
            })
        // Removing the listener on cancellation stops it from running later and resuming a
        // continuation that was already cancelled.
        continuation.invokeOnCancellation {
            viewTreeObserver.removeOnPreDrawListener(listener)
        }
        // Invalidating forces a draw pass, so the pre-draw callback fires even when nothing else
        // has changed the view.
        invalidate()
    }

// Waits until the lifecycle is at least RESUMED, then waits for the decor view's next pre-draw pass.
suspend fun ComponentActivity.awaitResumedFrame() {
    val lifecycle = lifecycle
    val main = Dispatchers.Main.immediate
    // False means the caller is already on the main dispatcher, so the lifecycle state can be
    // checked right away without a dispatch.
    val immediate = main.isDispatchNeeded(coroutineContext)
    val resumed = Lifecycle.State.RESUMED
    var alreadyResumed = false
    if (!immediate) {
        when {
            // A destroyed lifecycle never reaches RESUMED, so waiting would never end; fail at
            // once instead.
            lifecycle.currentState == Lifecycle.State.DESTROYED -> throw LifecycleDestroyedException()
            lifecycle.currentState >= resumed -> alreadyResumed = true
            else -> Unit
        }
    }
    if (!alreadyResumed) {
        lifecycle.suspendWithStateAtLeastUnchecked(resumed, immediate, main) {}
    }
    val view: View = window.decorView
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener =
            OneShotPreDrawListener.add(view, Runnable {
                continuation.resume(Unit)
            })
        continuation.invokeOnCancellation {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
        view.invalidate()
    }
}

// Can't compile: zb0, the modifier element this builds (two sizes, a mode and the padding values), is an
// internal Compose element that no served Compose 1.7.0 jar (ui, foundation, foundation-layout) holds; nothing
// calls withPadding.
// fun fr4.withPadding(
//     vertical: Float,
//     horizontal: Float,
//     paddingValues: ed3?
// ): fr4 {
//     val hasPaddingValues = paddingValues != null
//     val mode = if (hasPaddingValues) 0 else 3
//     // The receiver is returned unchanged unless both values compare above zero or paddingValues is
//     // given.
//     return if ((c32.a(vertical, 0f) > 0 && c32.a(horizontal, 0f) > 0) || hasPaddingValues) b4a.c(
//         this,
//         zb0(vertical, horizontal, mode, paddingValues, hasPaddingValues)
//     ) else this
// }
