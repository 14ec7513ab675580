/*
 * Runs one of five suspend routines picked by the switch byte, casting the stored untyped values
 * on entry. Branch 0 loads a flow, applies the result on the main thread, then runs the follow-up
 * work and a callback. Branch 1 prepares shared clip items, copies them on the main thread and
 * shows a toast on failure. Branch 2 folds SharedPreferences migrations over the input. The
 * remaining values install a mutator tied to the caller's Job, call the mutex around the action
 * and clear the mutator again in finally.
 */
package unnamed

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration
import com.google.android.material.snackbar.Snackbar
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber

// Several suspend blocks share this class; [switch] selects the block that [run] executes.
class ClipboardTaskCoroutine2(
    val switch: Byte,
    val source: Any?,
    val host: Any?,
    val target: Any?,
    val action: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Leaves source and host null, so this form only fits branches that never cast those two:
     * branch 2, branch 3 and the rest.
     */
    constructor(switch: Byte, target: Any?, action: Any?) : this(switch, null, null, target, action)

    // The form ClipListFragment.launchCopyClip calls, launched as a coroutine block.
    constructor(source: Any?, host: Any?, target: Any?, action: Any?, completion: Continuation<*>?, switch: Byte) : this(switch, source, host, target, action)

    override suspend fun invoke(input: Any?): Any? = run(input)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(input: Any?): Any? = when (switch) {
        (0).toByte() -> {
            val args = target as FlowArgs; val flowHost = host as FlowHost
            val callback = action as FlowCallback; val flow = source as MainActivityFlow
            val result = flow.load()
            // Both flags are refs so the block passed to withContext can write them and this code
            // can read them afterwards.
            val followUp = Ref.BooleanRef(); val invokeCallback = Ref.BooleanRef()
            try {
                withContext(Dispatchers.Main.immediate, LoadResultLambda(flow, result, followUp, args, invokeCallback, 1))
            } finally {
                // The flag is cleared in finally, so a failed or cancelled main-thread step still
                // ends the in-progress state, and a follow-up requested before the failure still
                // runs.
                flow.inProgress = false
                if (followUp.element) flow.runFollowUp(flowHost, args, callback)
            }
            // The callback is reached only when withContext returned normally, and it is skipped
            // if the activity is destroyed or the global suppress flag is set.
            if (invokeCallback.element && !(flow.activity as MainActivity).isDestroyed && !GlobalFlags.suppressCallbacks.get())
                callback.invoke()
            Unit
        }
        (1).toByte() -> {
            val context = target as Context; val shareHost = host as ItemShareHost
            val items = source as List<ClipItem>
            // Only image shares show the indefinite "preparing" snackbar
            val snackbar = if (items.any { it.isImage }) {
                Snackbar.make(
                    shareHost.parentBinding.root,
                    R.string.image_share_preparing,
                    Snackbar.LENGTH_INDEFINITE,
                ).also { it.show() }
            } else {
                null
            }
            try {
                // runCatching turns a throwing prepare into a failed result, which is reported
                // here and then counts as false below.
                val prepared = runCatching { shareHost.imageShareHelper.prepare(items) }
                if (prepared.exceptionOrNull() != null) {
                    Timber.tag("ImageShare")
                    ErrorReporter.report()
                }
                // The main-thread copy runs only when prepare returned true. For example, prepare
                // returning false skips the copy, leaves copied false and shows the unavailable
                // toast.
                val copied = prepared.getOrDefault(false) &&
                    withContext(Dispatchers.Main.immediate, ClipTaskContinuation(context, items, null, 9) as suspend CoroutineScope.() -> Any?) as Boolean
                if (!copied) {
                    ToastUtils.showShortResId(context, R.string.image_copy_unavailable)
                } else {
                    (action as Function0<*>).invoke()
                }
            } finally {
                // Dismissed in finally so the indefinite snackbar is removed even on an exception
                // or cancellation. It is null for shares without images.
                snackbar?.dismiss()
            }
            Unit
        }
        (2).toByte() -> {
            val migrations = target as List<SharedPreferencesMigration<Any?>>
            val cleanUps = action as ArrayList<suspend () -> Unit>
            var data = input
            // Each migration sees the data produced by the ones before it, and a migration whose
            // shouldMigrate is false is skipped.
            for (migration in migrations) {
                if (migration.shouldMigrate(data)) {
                    // The cleanUp is queued before migrate runs, so it stays in the caller's list
                    // even if migrate throws.
                    cleanUps.add { migration.cleanUp() }
                    data = migration.migrate(data)
                }
            }
            data
        }
        (3).toByte() -> {
            val mutatorMutex = target as uv4
            // The mutator is bound to the calling scope's Job, and the !! throws if that scope has
            // no Job.
            val mutator = rv4(pv4.Default, (input as CoroutineScope).coroutineContext[Job]!!)
            mutatorMutex.a(mutator)
            val mutex = mutatorMutex.b
            mutex.a()
            try { (action as suspend () -> Any?).invoke() }
            finally { mutatorMutex.a.compareAndSet(mutator, null); mutex.b(null) }
        }
        else -> {
            val mutatorMutex = target as vv4
            val mutator = sv4((input as CoroutineScope).coroutineContext[Job]!!)
            val currentMutator = mutatorMutex.a
            // Retries until the compare-and-set installs this mutator. Only the thread whose swap
            // wins cancels the mutator it displaced, with the message "Mutation interrupted".
            while (true) {
                val previous = currentMutator.get()
                if (previous != null) {
                    val priority = qv4.Default
                    if (priority < priority) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                }
                if (currentMutator.compareAndSet(previous, mutator)) {
                    if (previous != null) { previous.a.cancel(CancellationException("Mutation interrupted")) }
                    break
                }
            }
            val mutex = mutatorMutex.b
            mutex.a()
            // As in branch 3, the slot is cleared in finally only if this mutator still occupies
            // it.
            try { (action as suspend () -> Any?).invoke() }
            finally { currentMutator.compareAndSet(mutator, null); mutex.b(null) }
        }
    }
}
