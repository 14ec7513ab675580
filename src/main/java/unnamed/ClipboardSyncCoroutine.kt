/*
 * Detects a press sequence on a pointer gesture scope: it waits for a first down and may report it
 * through onProgress. It then waits for awaitSuccess or awaitFailure and may wait for a second
 * down within the double-tap timeout. Each stage launches work on scope that calls reset, release
 * or cancel on dispatcherKey, passing observeJob or secondJob to every watch call of that stage.
 * At most one of onSuccess, onRetry or onFailure runs per gesture, and none runs when the first
 * press is canceled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ClipboardSyncCoroutine(
    val scope: CoroutineScope,
    val onProgress: suspend Source.(PointerOffset) -> Unit,
    val onSuccess: ((PointerOffset) -> Unit)?,
    val onRetry: ((PointerOffset) -> Unit)?,
    val onFailure: (PointerOffset) -> Unit,
    val dispatcherKey: Source
) {

    suspend fun invoke(arg: GestureScope) {
        // =========================================
        // 1) 等待第一次按下并消费
        // =========================================
        val neverCompleted = SyncHelpers.open(arg)
        neverCompleted.start()

        // UNDISPATCHED runs reset at once in the caller's frame up to its first suspension, and
        // observeJob is then handed to every watch call of the first stage.
        val observeJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            dispatcherKey.reset()
        }
        // 2) 仅当提供了 onProgress 回调时，才回调按下位置
        if (onProgress !== SyncHelpers.NONE) {
            SyncHelpers.watch(scope, observeJob) {
                onProgress.invoke(dispatcherKey, neverCompleted.position)
            }
        }

        // =========================================
        // 3) 等待抬起、取消或长按
        // =========================================
        val upOrCancel = if (onSuccess != null) {
            // With onSuccess present the wait ends in one of three results; Loading calls
            // onSuccess with the first-down position, consumes events until up, releases
            // dispatcherKey and ends the gesture with no tap callback.
            when (val result = SyncHelpers.awaitSuccess(arg, PointerPass.Main)) {
                ResultBase.Loading -> {
                    onSuccess.invoke(neverCompleted.position)
                    SyncHelpers.consumeUntilUp(arg)
                    SyncHelpers.watch(scope, observeJob) { dispatcherKey.release() }
                    return
                }
                is ResultBase.Released -> result.change
                is ResultBase.Canceled -> null
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // Without onSuccess only awaitFailure is used, which gives either a change or null.
            SyncHelpers.awaitFailure(arg, PointerPass.Main)
        }

        // A null result means the pointer was canceled: dispatcherKey gets cancel instead of
        // release, and the method returns with no callback.
        val releaseJob = if (upOrCancel == null) {
            SyncHelpers.watch(scope, observeJob) { dispatcherKey.cancel() }
        } else {
            upOrCancel.start()
            SyncHelpers.watch(scope, observeJob) { dispatcherKey.release() }
        }
        if (upOrCancel == null) {
            return
        }
        // Without onRetry there is no wait for a second press, so the first up goes to onFailure
        // at once.
        if (onRetry == null) {
            onFailure.invoke(upOrCancel.position)
            return
        }

        // =========================================
        // 4) 在双击超时内等待第二次按下
        // =========================================
        val secondDown = arg.withTimeoutOrNull(arg.viewConfiguration.doubleTapTimeoutMillis) {
            SyncHelpers.awaitSecondDown(this, upOrCancel)
        }
        if (secondDown == null) {
            onFailure.invoke(upOrCancel.position)
            return
        }

        // secondJob joins releaseJob, so the second reset cannot run before the first stage's
        // release or cancel.
        val secondJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            releaseJob.join()
            dispatcherKey.reset()
        }
        if (onProgress !== SyncHelpers.NONE) {
            SyncHelpers.watch(scope, secondJob) {
                onProgress.invoke(dispatcherKey, secondDown.position)
            }
        }

        // The second press is handled like the first, with Loading calling onSuccess at the
        // second-down position.
        val secondUp = if (onSuccess != null) {
            when (val result = SyncHelpers.awaitSuccess(arg, PointerPass.Main)) {
                ResultBase.Loading -> {
                    onSuccess.invoke(secondDown.position)
                    SyncHelpers.consumeUntilUp(arg)
                    SyncHelpers.watch(scope, secondJob) { dispatcherKey.release() }
                    return
                }
                is ResultBase.Released -> result.change
                is ResultBase.Canceled -> null
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            SyncHelpers.awaitFailure(arg, PointerPass.Main)
        }

        // 5) 第二次抬起则回调 onRetry，否则按单击处理
        if (secondUp != null) {
            // A second up releases dispatcherKey and reports onRetry at the second up's own
            // position.
            secondUp.start()
            SyncHelpers.watch(scope, secondJob) { dispatcherKey.release() }
            onRetry.invoke(secondUp.position)
            return
        }
        // A canceled second press cancels dispatcherKey and still reports a single press at the
        // first up position.
        SyncHelpers.watch(scope, secondJob) { dispatcherKey.cancel() }
        onFailure.invoke(upOrCancel.position)
    }
}
