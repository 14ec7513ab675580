/*
 * Holds the main list's selection as three state flows, folder, sort and tag, and derives the clip
 * list from them. Any change rebuilds the database query, and flatMapLatest drops the previous
 * one. A folder of ALL_FOLDERS becomes a null folder filter, so the query spans every folder.
 * Folder and sort start from saved preferences, but setting them here changes only the in-memory
 * state. The combined list is shared eagerly in viewModelScope, so the query runs from creation
 * until the view model is cleared, and messages is another name for the same flow.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex

/**
 * The main screen's view model, shared by the activity and its list pages: which folder, tag and
 * sort the list shows, and the visible clips for that choice, read live from the database.
 * Folder id -1 (the default) is "all folders". Sort type 4 is the manual order.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MessageRepository(application: Application) : AndroidViewModel(application) {
    val clipRepository: ClipRepository = AppDatabase.getInstance(application).clipDao()

    /** Held while a new clip order is saved. */
    val mutex = Mutex()

    /**
     * The saved folder is read once at creation, and ALL_FOLDERS is used when none was saved;
     * later preference writes elsewhere are not seen.
     */
    private val folderIdState = MutableStateFlow(SharedPrefsHelper.getInt(ALL_FOLDERS, application, "last_folder_id"))
    private val sortTypeState = MutableStateFlow(SharedPrefsHelper.getInt(0, application, "clip_sort_type"))
    /** The selected folder's id as a flow (the folder tabs' case of ClipTaskCoroutine reads it). */
    @JvmField
    val selectedFolderId: StateFlow<Int> = folderIdState
    @JvmField
    val currentTag = MutableStateFlow("")

    /** The visible clips (not trashed, not in the safe box) of the chosen folder and tag, in the chosen order; null until first read. */
    val clips: StateFlow<List<Clip>?> =
        combine(folderIdState, sortTypeState, currentTag) { folder, sort, tag -> Triple(folder, sort, tag) }
            .flatMapLatest { (folder, sort, tag) ->
                clipRepository.queryVisibleClips(0, listOf(0, 1), "", sort, if (folder == ALL_FOLDERS) null else folder, tag)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val messages: StateFlow<List<Clip>?> get() = clips

    var folderId: Int
        get() = folderIdState.value
        set(value) {
            // Setting the same id again emits nothing, because a StateFlow skips equal values, so
            // the query is not rebuilt.
            folderIdState.value = value
        }

    val hasSelectedFolder: Boolean get() = folderId != ALL_FOLDERS

    /** The chosen folder's id (callers check hasSelectedFolder first). */
    fun selectedFolderId(): Int = folderId

    fun setSortType(sortType: Int) {
        sortTypeState.value = sortType
    }

    /**
     * Reads the current value, so it reflects setSortType at once, even before the clip list has
     * been queried again.
     */
    fun isManualSort(): Boolean = sortTypeState.value == MANUAL_SORT

    /** Writes the clip as a new row at the top of its folder (ClipRepository.insert). */
    suspend fun insert(clip: Clip): Long = clipRepository.insert(clip)

    companion object {
        const val ALL_FOLDERS = -1
        const val MANUAL_SORT = 4
    }
}

/** A new text clip in a folder, in the form MainActivityTask builds it. */
fun Clip(content: String, clipCategoryId: Int): Clip = Clip().also {
    // Only the content and folder are set; every other field keeps Clip's defaults.
    it.content = content
    it.folderId = clipCategoryId
}
