/*
 * Runs the wrapped worker on its own coroutine context and maps its outcome, or any exception it
 * throws, to a Resolution. That Resolution is then applied inside a database transaction, so
 * worker errors never skip the transaction.
 */
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class WorkerWrapperTask(
    private val mBatterNotificationInfo: WorkerWrapper,
) {
    suspend fun runWorker(): Any {
        val resolution: Resolution = try {
            withContext(mBatterNotificationInfo.workerContext) {
                mBatterNotificationInfo.executeWorker()
            }
        } catch (e: WorkerStoppedException) {
            // Caught before the general cases, so the stop keeps its reason.
            StoppedResolution(e.reason)
        } catch (e: CancellationException) {
            // Cancellation becomes a failure instead of being rethrown, so execution still reaches
            // the transaction below.
            FailedResolution()
        } catch (e: Throwable) {
            Logger.get().error(WORKER_WRAPPER_TAG, "Unexpected error in WorkerWrapper", e)
            FailedResolution()
        }

        // 在数据库事务中处理执行结果
        return mBatterNotificationInfo.database.runInTransaction(Callable {
            mBatterNotificationInfo.applyResolution(resolution)
        })

    }

}
