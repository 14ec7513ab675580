package unnamed

import com.ralrofen.ship.clipboard.database.AppDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * 6: the daily trash clean-up, by the same rule as AutoClearTrashWorker: clips in the trash longer than
 * "trash_retention_days" (default 30; 0 or less keeps them) are deleted for good.
 */
class ViewModelCleanupTask(val viewModel: MessageRepository, completion: Any?, val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = appContext()
        val days = PreferenceUtils.getInt(context, "trash_retention_days", 30)
        if (days <= 0) return
        val cutoffTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
        AppDatabase.getInstance(context).clipDao().deletePermanentlyIfOlder(cutoffTime)
    }
}
