@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import androidx.lifecycle.withResumed
import com.ralrofen.ship.clipboard.database.AppDatabase
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Dispatches on kind. Each kind reads owner, argument, extra and param as different types, so the
 * constructor chosen must match the branch.
 */
class ClipboardTaskCoroutine private constructor(
    private val kind: Byte,
    private val owner: Any?,
    private val argument: Any?,
    private val extra: Any?,
) : suspend (Any?) -> Any? {
    constructor(repository: MessageRepository, dataSource: ClipRepository, text: String) :
        this(5, repository, text, dataSource)

    constructor(activity: MainActivity) : this(3, null, activity, null)

    constructor(owner: Any?, argument: Any?, extra: Any?, kind: Byte) : this(kind, owner, argument, extra)

    constructor(argument: Any?, extra: Any?, kind: Byte) : this(kind, null, argument, extra)

    constructor(extra: Any?, kind: Byte) : this(kind, null, null, extra)

    // The form ClipboardWidgetProvider calls, launched as a coroutine block.
    constructor(owner: Any?, argument: Any?, extra: Any?, completion: Continuation<*>?, kind: Byte) : this(kind, owner, argument, extra)

    override suspend fun invoke(param: Any?): Any? {
        return when (kind.toInt()) {
            // can't compile: DbQueries.performSuspending(db, readOnly, inTransaction, block) is Room 2.7's DBUtil.performSuspending, which the build's room-runtime 2.6.1 lacks; AppContextProvider, QueryTask, LogWriter, ImageSyncer.preferences/syncer and AuthSession (another version's image sync) stand nowhere
            // 0 -> {
                // val name = argument as String
                // val clipDao = AppDatabase.getInstance(AppContextProvider.application()).clipDao()
                // // Counts how many clips still refer to this file name.
                // val references = DbQueries.performSuspending(clipDao.database, true, false, QueryTask(name, 3))
                // // The files are still in use by another clip.
                // if ((references as Number).toInt() > 0) {
                    // Logger.tag("ImageSync")
                    // LogWriter.debug()
                    // return Unit
                // }

                // val dir = BackupDirectory(AppContextProvider.application())
                // // Local files are deleted before the sync checks, so local cleanup happens even
                // // when sync is off or no token is available.
                // dir.file(name).delete()
                // dir.dir(name).delete()

                // if (!ImageSyncer.preferences.isSyncEnabled()) {
                    // Logger.tag("ImageSync")
                    // LogWriter.debug()
                    // return Unit
                // }
                // val idToken = AuthSession.idToken()
                // // Without a token the remote copy is left in place.
                // if (idToken.isBlank()) return Unit

                // val clip = extra as ClipItem
                // // A failed remote delete is only logged, never rethrown.
                // runCatching {
                    // ImageSyncer.syncer.value.deleteImage(clip, idToken)
                    // Unit
                // }.onSuccess {
                    // Logger.tag("ImageSync")
                    // LogWriter.debug()
                // }.onFailure {
                    // Logger.tag("ImageSync")
                    // LogWriter.error()
                // }
                // Unit
            // }
            1 -> {
                val pendingResult = owner as BroadcastReceiver.PendingResult
                try {
                    // Waits at most 3000 ms. On timeout the result is null and the widget update
                    // still runs.
                    withTimeoutOrNull(3000L, WaitTask(2, null, 10))
                    withContext(
                        Dispatchers.Main,
                        ClipTaskContinuation(argument as ClipboardWidgetProvider, extra as Context, null, 13) as suspend CoroutineScope.() -> Any?,
                    )
                } finally {
                    // Runs even if the update throws, so the broadcast's pending result is always
                    // released.
                    pendingResult.finish()
                }
                Unit
            }
            // can't compile: FileDataStore is DataStoreImpl, whose scope, readState and inMemoryCache are private in datastore-core 1.1.1
            // 2 -> {
                // @Suppress("UNCHECKED_CAST")
                // val collector = param as FlowCollector<Any?>
                // val store = extra as FileDataStore
                // // The current state is read in the store's own scope. A read error is rethrown,
                // // and a final state ends the flow without emitting anything.
                // val state = withContext(store.scope.coroutineContext, ReadStateTask(store, null, 1)) as StoreState
                // when (state) {
                    // is DataState -> collector.emit(state.value)
                    // is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    // is ReadErrorState -> throw state.error
                    // is FinalState -> return Unit
                // }
                // val cached = store.stateHolder.flow as CachedStateFlow
                // val started = TransformedFlow(StoreTask(store, null, 9), cached)
                // val filtered = FilteredFlow(started, PredicateTask(2, null, 1), 3)
                // val dropped = TransformedFlow(filtered, ScopedTask(state, null, 15), 1)
                // val mapped = MappedFlow(dropped, 3)
                // val completing = CompletionFlow(mapped, CompletionTask(store, null), 0)
                // collector.emitAll(completing)
                // Unit
            // }
            3 -> {
                val activity = argument as MainActivity
                val text = param as String
                // The clip lookup runs on the IO dispatcher, off the main thread.
                val clip = withContext(Dispatchers.IO, ActivityTask(activity, text, null, 2)) as ClipItem?
                if (clip != null && activity.initialized) {
                    // Cleared before showing, so this path opens the restore dialog at most once
                    // per activity.
                    activity.initialized = false
                    // Suspends until the activity is resumed. The dialog is skipped if a restore
                    // dialog is already showing.
                    activity.lifecycle.withResumed {
                        val dialog = activity.restoreDialog
                        if (dialog == null || !dialog.isShowing) {
                            activity.showRestoreClipDialog(clip, text, ClipSource.Clipboard, true, null)
                        }
                    }
                }
                // The result reports whether a clip was found, whether or not a dialog was shown.
                clip != null
            }
            // can't compile: DirectoryObserver is datastore-core's MulticastFileObserver, whose constructor, LOCK and delegates are private
            // 4 -> {
                // @Suppress("UNCHECKED_CAST")
                // val scope = param as ProducerScope<Unit>
                // val file = extra as File
                // val listener = FileChangeListener(file, scope, 1)
                // // Throws if the file has no parent. The canonical path lets different spellings of
                // // one directory share an observer.
                // val path = file.parentFile!!.canonicalFile.path
                // // One observer per directory, shared by all of its listeners.
                // synchronized(DirectoryObserver.lock) {
                    // val observers = DirectoryObserver.observers
                    // var observer = observers[path]
                    // if (observer == null) {
                        // observer = DirectoryObserver(path)
                        // observers[path] = observer
                    // }
                    // observer.listeners.add(listener)
                    // // Watching starts only when the first listener is added.
                    // if (observer.listeners.size == 1) {
                        // observer.startWatching()
                    // }
                // }
                // val registration = ObserverRegistration(path, listener, 1)
                // // Emits once right away so collectors start without waiting for a file change.
                // // awaitClose suspends until the channel closes, then runs the CloseAction.
                // scope.send(Unit)
                // scope.awaitClose(CloseAction(registration, 10))
                // Unit
            // }
            5 -> {
                val repository = owner as MessageRepository
                val folderDao = AppDatabase.getInstance(repository.getApplication()).folderDao()
                val folders = folderDao.getFolders() as List<Folder>
                var selected: Folder? = null
                for (folder in folders) {
                    if (folder.id == repository.folderId) {
                        selected = folder
                        break
                    }
                }
                // If the repository's folder id is absent, the last folder is used. For folders
                // [1, 4], id 7 gives 4, and an empty list gives -1.
                val folderId = if (selected != null) {
                    selected.id
                } else {
                    folders.lastOrNull()?.id ?: -1
                }

                val dataSource = extra as ClipRepository
                val text = argument as String
                val clip = Clip().also { it.content = text; it.folderId = folderId }
                dataSource.insert(clip)
            }
            6 -> {
                val coroutineScope = param as CoroutineScope
                val job = argument as Job
                // The block starts only after the job completes. join returns normally even if the
                // job failed.
                job.join()
                @Suppress("UNCHECKED_CAST")
                (extra as suspend CoroutineScope.() -> Any?).invoke(coroutineScope)
                Unit
            }
            // can't compile: ClipTaskContinuation holds no execute, and ClipSyncTask stands nowhere
            // 7 -> {
                // val task = argument as ClipSyncTask
                // try {
                    // task.onFailure?.invoke()
                    // (extra as ClipTaskContinuation).execute(task)
                // } finally {
                    // // Runs even if execute throws.
                    // task.onCompleted?.invoke()
                // }
                // Unit
            // }
            // can't compile: Room 2.7's trigger-based invalidation tracker (ObservedTableStates, SQLiteConnection); the build's room-runtime 2.6.1 has none of it
            // 8 -> {
                // val connection = param as DbConnection
                // // Returns without syncing when the connection is already inside a transaction.
                // if (connection.inTransaction()) return Unit
                // val tracker = extra as TableChangeTracker
                // val tables = tracker.observedState as ObservedTables
                // val syncLock = tables.syncLock
                // // syncLock serializes whole syncs. stateLock is held only while computing ops, not
                // // during database work.
                // syncLock.lock()
                // try {
                    // tables.syncPending = true
                    // var ops: Array<TableOp?>?
                    // val stateLock = tables.stateLock
                    // stateLock.lock()
                    // try {
                        // if (tables.needsSync) {
                            // tables.needsSync = false
                            // val length = tables.counts.size
                            // ops = arrayOfNulls(length)
                            // var changed = false
                            // for (i in 0 until length) {
                                // // A table counts as observed when its count is above zero. For
                                // // counts [2, 0] and synced [false, true], ops are [ADD, REMOVE].
                                // val observed = tables.counts[i] > 0L
                                // val synced = tables.synced
                                // val op: TableOp
                                // if (observed != synced[i]) {
                                    // synced[i] = observed
                                    // op = if (observed) TableOp.ADD else TableOp.REMOVE
                                    // changed = true
                                // } else {
                                    // op = TableOp.NO_OP
                                // }
                                // ops[i] = op
                            // }
                            // // With no change, ops stay null and no transaction is opened.
                            // if (!changed) {
                                // ops = null
                            // }
                        // } else {
                            // ops = null
                        // }
                    // } finally {
                        // stateLock.unlock()
                    // }
                    // try {
                        // if (ops != null && ops.isNotEmpty()) {
                            // connection.withTransaction(
                                // TransactionMode.IMMEDIATE,
                                // SyncTriggersTask(ops, tracker, connection, null),
                            // )
                        // }
                    // } finally {
                        // // Cleared even if the transaction throws.
                        // tables.syncPending = false
                    // }
                // } finally {
                    // syncLock.unlock()
                // }
                // Unit
            // }
            // can't compile: WorkManager 2.10's WorkerWrapper.runWorker; the build's work-runtime 2.9.1 (work-testing breaks on 2.10) has a Java WorkerWrapper with package-private fields
            // else -> {
                // val worker = argument as BackgroundWorker
                // val runner = owner as WorkRunner
                // val spec = runner.workSpec
                // val context = runner.appContext
                // val notifier = extra as ForegroundNotifier
                // val taskExecutor = runner.taskExecutor
                // // Expedited work below Android S runs the foreground task on the task executor
                // // before the work starts.
                // if (spec.expedited && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    // withContext(
                        // taskExecutor.executor.asCoroutineDispatcher(),
                        // ForegroundTask(worker, spec, notifier, context, null, 15),
                    // )
                // }
                // WorkLog.get().debug(WorkExecution.TAG, "Starting work for " + spec.workerClassName)
                // val future = worker.startWork()
                // WorkExecution.awaitWork(future, worker)
            // }
            else -> throw IllegalStateException("Task $kind is not built")
        }
    }
}
