/*
 * Waits for a first source and then for the next one after it. If one arrives, it marks refreshing
 * active and follows it. When following succeeds, pending sources are consumed and onRefresh is
 * called; otherwise onCancel is called.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun timedRefresh(
    scope: ScopeHolder,
    refreshing: RunningState,
    onRefresh: ExpandToggleAction,
    onCancel: FallbackAction,
    idsProvider: SourceProvider
) {
    try {
        val BATCH_WORKERS = (SourceWaiting.awaitFirst(scope) as Source).id;
        // nothing follows the first source: end without any callback
        SourceTracking.awaitNext(scope, BATCH_WORKERS)?.let { workManager ->
            refreshing.active.value = true;

            val inputData = SourceCallback(idsProvider, 20);
            if ( SourceTracking.follow(scope, workManager.id, inputData) as Boolean ) {
                for (labWorker in (scope as ScopeHolderImpl).state.event.sources) {
                    if (CursorUtils.isPending(labWorker)) labWorker.consume()
                }
                onRefresh();

            } else onCancel.invoke()
        } ?: return

    } catch (cancellation: CancellationException) {
        // the fallback also runs when the wait is cancelled
        onCancel.invoke()
        // Rethrown so the cancellation still reaches the caller after onCancel runs.
        throw cancellation
    }
}
