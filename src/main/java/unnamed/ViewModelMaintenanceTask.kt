/*
 * A coroutine step that runs removeDuplicates on the clip DAO of the app database, which it
 * fetches through AppDatabase.getInstance with the application context.
 */
package unnamed

import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/** 0: the daily database upkeep: clips stored twice (same content hash) are merged. */
class ViewModelMaintenanceTask(val viewModel: MessageRepository, completion: Any?, val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDatabase.getInstance(appContext()).clipDao().removeDuplicates()
    }
}
