package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClipViewModel(application: Application) : AndroidViewModel(application) {
    var dirty = false
    var secondFlag = false
    var thirdFlag = false

    val clipDao = AppDatabase.getInstance(application).clipDao()

    /** The clip DAO under the name the clip screen uses. */
    val repository: ClipRepository
        get() = clipDao

    /** The clip the clip screen shows; update and updateSingle publish each new version of it here. */
    val currentClip = MutableStateFlow<Clip?>(null)
    val _uiState = MutableStateFlow(ClipUiState(0, false, ""))
    val _searchQuery = MutableStateFlow("")
    val _selectedIndex = MutableStateFlow(-1)

    /**
     * Each flow is built on first access rather than when the ViewModel is created.
     */
    val primaryClips by lazy(ClipFlowProvider(this, 0))
    val secondaryClips by lazy(ClipFlowProvider(this, 1))
    val tertiaryClips by lazy(ClipFlowProvider(this, 2))
    val quaternaryClips by lazy(ClipFlowProvider(this, 3))

    /**
     * Runs on IO inside viewModelScope, so the work is cancelled when the ViewModel is cleared.
     */
    fun launchClipUpdate(clip: Clip, isDelete: Boolean): Job =
        viewModelScope.launch(Dispatchers.IO, block = ClipUpdateTask(isDelete, this, clip, null))

    suspend fun deleteClips(vararg clips: Clip) {
        clipDao.deleteAndNotify(*clips)
    }

    // State 1 marks a clip as being in the recycle bin, state 0 as active
    suspend fun moveToRecycleBin(vararg clips: Clip) {
        val updated = ArrayList<Clip>(clips.size)
        for (clip in clips) {
            // The passed clips are changed in place; the drop time is wall-clock milliseconds.
            clip.state = 1
            clip.dropRecycleBinTime = System.currentTimeMillis()
            updated.add(clip)
        }
        clipDao.updateAndNotifyChanged(*updated.toTypedArray())
    }

    fun setSelectedIndex(index: Int) {
        _selectedIndex.value = index
        // Every selection change sets dirty; this class never clears it.
        dirty = true
    }

    suspend fun findRecycledByContent(text: String): Clip? =
        clipDao.findClipsByHash(ContentHasher.hash(text), listOf(1)).firstOrNull()

    suspend fun insertClip(text: String) {
        val clip = Clip().apply { content = text; refreshContentHash() }
        if (clipDao.insertIfNew(clip, true)) Clip.roomListener.onChanged(arrayOf(clip))
    }

    suspend fun findByContent(text: String): Clip? =
        clipDao.findClipsByHash(ContentHasher.hash(text), listOf(0)).firstOrNull()

    suspend fun restoreFromRecycleBin(vararg clips: Clip) {
        val updated = ArrayList<Clip>(clips.size)
        for (clip in clips) {
            clip.state = 0
            // Restoring resets the drop time to 0 as well as the state.
            clip.dropRecycleBinTime = 0L
            updated.add(clip)
        }
        clipDao.updateAndNotifyChanged(*updated.toTypedArray())
    }

    suspend fun processClips(vararg clips: Clip) {
        withContext(Dispatchers.IO, ClipBatchTask(this, clips, null, 26))
    }

    /**
     * Publishes the clip as the screen's current clip; with saveToDb its row is also written (the
     * content hash is recomputed first, so lookups by content find the new text).
     */
    suspend fun update(clip: Clip, saveToDb: Boolean) {
        currentClip.value = clip
        if (saveToDb) {
            clip.refreshContentHash()
            clipDao.updateAndNotify(clip)
        }
    }

    /** Writes one clip: a clip without a row yet (id 0) is inserted, any other is updated. */
    suspend fun updateSingle(clip: Clip) {
        clip.refreshContentHash()
        if (clip.id <= 0L) {
            clipDao.insert(clip)
        } else {
            clipDao.updateAndNotify(clip)
        }
        currentClip.value = clip
    }

    /** Flips the clip's favourite flag (favourite is its current value) and writes the row. */
    fun updateFavourite(clip: Clip, favourite: Boolean): Job {
        clip.favourite = !favourite
        return viewModelScope.launch(Dispatchers.IO) { clipDao.updateAndNotify(clip) }
    }
}
