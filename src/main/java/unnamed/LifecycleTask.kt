/*
 * Runs one of several repository or lifecycle jobs chosen by caseIndex, casting the untyped target
 * to the type that branch needs, so a mismatched target throws ClassCastException. The jobs purge
 * the clips that a query returns, create the default folder when it is missing, run a load loop,
 * set view-model flags and register observers at lifecycle states, or invoke a pointer handler on
 * a node.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlin.coroutines.coroutineContext

class LifecycleTask(private val target: Any, private val caseIndex: Int) {
    suspend fun execute() {
        when (caseIndex) {
            0 -> {
                val dao = (target as CoroutineContextHolder).repository

                val clips: List<Clip> = RoomCalls.perform(dao.db, true, false, ConnectionQuery(21))
                // An empty result returns before any logging or removal.
                if (clips.isEmpty()) return
                clips.size
                Logs.logger.log()

                // Every fetched clip has its content hash refreshed before all of them are removed
                // in one call.
                clips.forEach { it.refreshContentHash() }
                dao.removeClips(*clips.toTypedArray())
                Logs.logger.log()
            }

            1 -> {
                val clipDao = (target as ClipListViewModel).clipDao
                val id = DefaultFolder.instance.id
                val folder = RoomCalls.perform(clipDao.db, true, false, FolderQuery(id, 3))
                // The default folder is inserted only when a lookup by its id finds nothing, so
                // repeated runs add no duplicate.
                if (folder != null) return

                clipDao.notifyRoomsInSequence(arrayOf(DefaultFolder.instance), true)
            }

            2 -> {
                val task = target as TaskHost

                task.pair?.load()
                // This loop has no exit; it ends only through an exception, including coroutine
                // cancellation.
                while (true) {
                    if (task.job != null) {
                        TaskDispatcher.forContext(coroutineContext).dispatch(DispatchCallback(DispatchAction(17), 1))
                        task.job?.cancel()
                    }

                    task.pair?.load()
                }
            }

            3 -> {
                val host = target as ViewHost
                val lifecycle = host.lifecycleRegistry

                // withStateAtLeast suspends until the state is reached, so the created flags are
                // set before the RESUMED observers are registered.
                lifecycle.withStateAtLeast(Lifecycle.State.CREATED) {
                    host.viewModel.createdState.value = true
                    host.viewModel.created = true
                }
                lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                    host.viewModel.survivableRef.startObserving(host.lifecycleOwner(), ObserverAdapter(ViewHostCallback(host, 0), 2))
                    host.settingsRepoLazy.value.updates.startObserving(host.lifecycleOwner(), ObserverAdapter(ViewHostCallback(host, 1), 2))
                }
            }

            else -> {
                val node = target as PointerHolder
                val handler: PointerInputEventHandler = node.handler
                // This branch handles index 4 and any other index not matched above.
                with(handler) { node.invoke() }
            }
        }
    }

}
