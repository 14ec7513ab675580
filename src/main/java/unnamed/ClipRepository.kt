package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

class ClipRepository(val workDatabase: RoomDatabase) {
    val clipCounter = ClipCounter(0)
    val selector = ClipSelector(0)
    val trashSelector = ClipSelector(1)

    suspend fun assignFolderSortIndex(
        clips: List<Clip>,
        folderId: Int
    ) {
        val sortIndexes = LinkedHashMap<Int, Int>()
        // Walking the list backwards hands the last clip the highest index and each earlier clip
        // one less, so ascending sortIndex keeps the list order below the existing rows. For
        // example, a lowest stored 5 gives the last clip 4 and the one before it 3.
        for (clip in clips.asReversed()) {
            val priority = clip.priority
            // Each priority asks the database only once. Later clips with that priority continue
            // from the cached counter.
            val nextIndex = sortIndexes[priority] ?: nextSortIndex(folderId, priority).also {
                sortIndexes[priority] = it
            }
            clip.folderId = folderId
            clip.sortIndex = nextIndex
            sortIndexes[clip.priority] = nextIndex - 1
        }
    }

    suspend fun assignPrioritySortIndex(
        clips: List<Clip>,
        priority: Int
    ) {
        val sortIndexes = LinkedHashMap<Int, Int>()
        // This loop runs forward, unlike assignFolderSortIndex, so the first clip gets the highest
        // index within each folder.
        for (clip in clips) {
            val folderId = clip.folderId
            val nextIndex = sortIndexes[folderId] ?: nextSortIndex(clip.folderId, priority).also {
                sortIndexes[folderId] = it
            }
            clip.priority = priority
            clip.sortIndex = nextIndex
            sortIndexes[clip.folderId] = nextIndex - 1
        }
    }

    suspend fun updateAndNotify(vararg clips: Clip) {
        updateClips(clips = clips, notifyListeners = true)
    }

    suspend fun updateClips(
        clips: Array<out Clip>,
        notifyListeners: Boolean
    ) {
        val clipsArray = clips.copyOf()
        performSuspending(workDatabase, false, true, ClipUpdateBlock(this, clipsArray, 1))
        // Listeners are skipped for an empty batch, but the database block still runs.
        if (!notifyListeners || clips.isEmpty()) return

        val changedClips = clips.copyOf()
        Clip.roomListener.onUpdated(changedClips)
    }

    suspend fun updateMatchingClips(matchId: Long, priority: Boolean): Int {
        val batch: List<Clip> = performSuspending(workDatabase, true, false, ClipListQuery(priority, matchId))
        // No matching rows means no write and no notification.
        if (batch.isEmpty()) {
            return 0
        }
        updateAndNotify(*batch.toTypedArray())
        return batch.size
    }

    suspend fun updateAndNotifyChanged(vararg clips: Clip) {
        updateChanged(clips = clips, notifyListeners = true)
    }

    suspend fun updateChanged(
        clips: Array<out Clip>,
        notifyListeners: Boolean
    ) {
        updateClipsTransaction(clips.copyOf())
        if (!notifyListeners) return
        Clip.roomListener.onChanged(clips.copyOf())
    }

    suspend fun moveToRecycleBin(folderId: Int) {
        val clips: List<Clip> = performSuspending(workDatabase, true, false, FolderClipQuery(folderId, 1))
        for (clip in clips) {
            clip.state = 1
            clip.dropRecycleBinTime = System.currentTimeMillis()
        }
        // updateChanged has no empty check, so an empty folder still reaches onChanged with an
        // empty array.
        updateAndNotifyChanged(*clips.toTypedArray())
    }

    /** Moves every clip of the folder into the default folder (-1), at its top. */
    suspend fun clearFolder(folderId: Int) {
        val clips: List<Clip> = performSuspending(workDatabase, true, false, FolderQuery(folderId, 2))
        assignFolderSortIndex(clips, FolderResolveTask.DEFAULT_FOLDER_ID)
        updateAndNotify(*clips.toTypedArray())
    }

    suspend fun deleteAndNotify(vararg clips: Clip): Int {
        return deleteClips(clips = clips, notifyListeners = true)
    }

    suspend fun deleteClips(
        clips: Array<out Clip>,
        notifyListeners: Boolean
    ): Int {
        var deletedCount = 0
        for (clip in clips) {
            // A missing creation time (zero or negative) is filled in from the clip's timestamp
            // before deleting.
            if (clip.createTime <= 0L) {
                clip.createTime = clip.timestamp
            }
            // A notifying delete always recomputes the hash. A silent one computes it only when
            // none is stored.
            if (notifyListeners) {
                clip.refreshContentHash()
            } else if (clip.contentHash.isEmpty()) {
                clip.refreshContentHash()
            }
            // Only deletes whose transaction reports true are counted and announced, one onDeleted
            // call per clip.
            if (performInTransactionSuspending(workDatabase, ClipDeleteBlock(this, clip, notifyListeners, null))) {
                deletedCount++
                if (notifyListeners) {
                    Clip.roomListener.onDeleted(arrayOf(clip))
                }
            } else {
                val contentHash = clip.contentHash
                Logger2.logger.broadcastToListeners()
            }
        }
        return deletedCount
    }

    // Skips clips whose content hash is already stored; returns whether a row was written.
    suspend fun insertIfNew(clip: Clip, assignSortIndex: Boolean): Boolean {
        val contentHash = clip.contentHash
        val existingCount: Int = performSuspending(workDatabase, true, false, ContentHashCountQuery(contentHash, 2))
        if (existingCount > 0) {
            return false
        }
        if (assignSortIndex) {
            clip.sortIndex = nextSortIndex(clip.folderId, null)
        }
        val newId: Long = performSuspending(workDatabase, false, true, ClipInsertBlock(this, clip, 13))
        // -1 counts as no row written, and clip.id is left unchanged.
        if (newId == -1L) {
            return false
        }
        clip.id = newId
        return true
    }

    /**
     * Writes the clip as a new row (no duplicate check) at the top of its folder, with its content
     * hash recomputed; the new id is set on it and the listeners are told.
     */
    suspend fun insert(clip: Clip): Long {
        clip.refreshContentHash()
        clip.sortIndex = nextSortIndex(clip.folderId, null)
        val newId: Long = performSuspending(workDatabase, false, true, ClipInsertBlock(this, clip, 13))
        if (newId != -1L) {
            clip.id = newId
            Clip.roomListener.onChanged(arrayOf(clip))
        }
        return newId
    }

    /** Deletes the clip's row and tells the listeners. */
    suspend fun delete(clip: Clip): Int = deleteAndNotify(clip)

    // One below the lowest stored sort index, or 0 when there is none.
    suspend fun nextSortIndex(folderId: Int, priority: Int?): Int {
        val lowestIndex: Int? = if (priority == null) {
            performSuspending(workDatabase, true, false, FolderClipQuery(folderId, 0))
        } else {
            performSuspending(workDatabase, true, false, PrioritySortIndexQuery(folderId, priority))
        }
        // For example, a lowest stored index of 3 gives 2.
        return if (lowestIndex != null) lowestIndex - 1 else 0
    }

    suspend fun removeDuplicates() {
        val allClips: List<Clip> = performSuspending(workDatabase, true, false, AllClipsQuery())
        val eligibleClips = ArrayList<Clip>()
        for (clip in allClips) {
            // Only clips in state 0, outside the safe box and with a non-empty hash take part.
            // Clips with no hash are never grouped together.
            if (clip.state == 0 && !clip.safeBox && clip.contentHash.isNotEmpty()) {
                eligibleClips.add(clip)
            }
        }

        val groupedClips = LinkedHashMap<String, MutableList<Clip>>()
        for (clip in eligibleClips) {
            (groupedClips.getOrPut(clip.contentHash) { mutableListOf() }).add(clip)
        }

        val duplicateClips = ArrayList<Clip>()
        for (group in groupedClips.values) {
            if (group.size > 1) {
                // Groups are sorted with ClipOrder(11) before being passed to
                // ListUtils.duplicatesOf.
                val sortedGroup = ListUtils.sortedWith(group, ClipOrder(11))
                val duplicatesInGroup = ListUtils.duplicatesOf(sortedGroup)
                duplicateClips.addAll(duplicatesInGroup)
            }
        }

        if (duplicateClips.isEmpty()) return

        for (clip in duplicateClips) {
            clip.state = 1
            clip.dropRecycleBinTime = System.currentTimeMillis()
        }

        updateAndNotify(*duplicateClips.toTypedArray())
        Logger2.logger.broadcastToListeners()
    }

    suspend fun refreshAndUpdate(vararg clips: Clip): Unit = refreshUpdateClips(clips, true)

    suspend fun refreshUpdateClips(
        clips: Array<out Clip>,
        notifyListeners: Boolean
    ) {
        // Hashes are recomputed only for the notifying path.
        if (notifyListeners) {
            for (clip in clips) {
                clip.refreshContentHash()
            }
        }
        updateChanged(clips, notifyListeners)
    }

    suspend fun updateSortIndexes(clips: ArrayList<Clip>) {
        for (clip in clips) {
            performSuspending(workDatabase, false, true, SortIndexUpdate(clip.sortIndex, clip.id))
        }
    }

    fun queryVisibleClips(
        sortOrder: Int,
        filterFavourites: List<Int>,
        searchQuery: String,
        sortType: Int,
        currentFolderFilter: Int?,
        tagFilter: String
    ): Flow<List<Clip>> {
        val sql = buildString {
            // Placeholder order must match the binding order in VisibleClipsQuery: one per
            // favourite value, then two for the search, two for the folder, two for the tag, and
            // six for sortType. That makes the size of filterFavourites plus 12 in all.
            append("SELECT * FROM clip WHERE state=? AND favourite IN (")
            val placeholderCount = filterFavourites.size
            appendPlaceholders(placeholderCount, this)
            append(") AND (content LIKE '%' || ")
            append("?")
            append(" || '%' OR title LIKE '%' || ")
            append("?")
            // An empty searchQuery gives the pattern '%%', which matches any non-null content or
            // title.
            append(" || '%') AND safeBox = 0 AND (")
            append("?")
            // A null currentFolderFilter turns off the folder condition.
            append(" IS NULL OR folderId = ")
            append("?")
            append(") AND (")
            append("?")
            // An empty tagFilter turns off the tag condition.
            append(" = '' OR instr(tags, ")
            append("?")
            // Priority always sorts first. Each CASE yields NULL unless sortType selects it, so
            // only the chosen ordering takes effect after priority. Type 4 breaks sortIndex ties
            // with the newest timestamp.
            append(") > 0) ORDER BY priority ASC, CASE WHEN ")
            append("?")
            append(" = 0 THEN timestamp END DESC, CASE WHEN ")
            append("?")
            append(" = 1 THEN timestamp END ASC, CASE WHEN ")
            append("?")
            append(" = 2 THEN content COLLATE NOCASE END ASC, CASE WHEN ")
            append("?")
            append(" = 3 THEN content COLLATE NOCASE END DESC, CASE WHEN ")
            append("?")
            append(" = 4 THEN sortIndex END ASC, CASE WHEN ")
            append("?")
            append(" = 4 THEN timestamp END DESC")
        }
        val mapper = VisibleClipsQuery(sql, sortOrder, filterFavourites, filterFavourites.size, searchQuery, currentFolderFilter, tagFilter, sortType)
        return SurfaceDefaults.createFlow(workDatabase, false, arrayOf("clip"), mapper)
    }

    fun queryClipsInFolder(folderId: Int): List<Clip> {
        return performBlocking(workDatabase, true, false, FolderQuery(folderId, 2))
    }

    suspend fun findClipsByHash(
        contentHash: String,
        visibleStates: List<Int>
    ): List<Clip> {
        val sql = buildString {
            // Safe-box clips are never returned. The number of placeholders is 1 plus the size of
            // visibleStates.
            append("SELECT * FROM clip WHERE contentHash=? AND safeBox = 0 AND state IN (")
            appendPlaceholders(visibleStates.size, this)
            append(")")
        }
        return performSuspending(workDatabase, true, false, HashQuery(sql, contentHash, visibleStates, 5))
    }

    suspend fun updateClipsTransaction(clips: Array<out Clip>) {
        performSuspending(workDatabase, false, true, ClipUpdateBlock(this, clips, 0))
    }

    // The newest clips that are neither in the trash nor in the safe box, at most count of them.
    fun getLatestClips(count: Int): List<Clip> = performBlocking(workDatabase, true, false) { db ->
        ClipRows.readAll(db.query(
            "SELECT * FROM clip WHERE state = 0 AND safeBox = 0 ORDER BY timestamp DESC LIMIT ?",
            arrayOf<Any?>(count)))
    }

    // A clip from the cloud: a new row unless one with its content hash is stored; the listener is told of it.
    suspend fun insertClip(clip: Clip, listener: ClipListener) {
        clip.refreshContentHash()
        clip.id = 0L
        if (insertIfNew(clip, true)) listener.onChanged(arrayOf(clip))
    }

    // A changed clip from the cloud: it replaces the row stored with its content hash, or is inserted when there is none.
    suspend fun updateClip(clip: Clip, listener: ClipListener) {
        clip.refreshContentHash()
        val stored = findClipsByHash(clip.contentHash, listOf(0, 1)).firstOrNull() ?: return insertClip(clip, listener)
        clip.id = stored.id
        updateClipsTransaction(arrayOf(clip))
        listener.onUpdated(arrayOf(clip))
    }

    // Deletes for good the trashed clips dropped before cutoffTime; returns how many.
    suspend fun deletePermanentlyIfOlder(cutoffTime: Long): Int =
        performSuspending(workDatabase, false, true, TrashCleanup(cutoffTime))

    // The organize agent's reads: live clips outside the safe box whose content, title or tags hold
    // the keyword (all of them for ""), newest first, at most limit of them.
    suspend fun search(keyword: String, limit: Int): List<Clip> = performSuspending(workDatabase, true, false) { db ->
        ClipRows.readAll(db.query(
            "SELECT * FROM clip WHERE state = 0 AND safeBox = 0 AND (content LIKE '%' || ? || '%' OR title LIKE '%' || ? || '%' OR tags LIKE '%' || ? || '%') ORDER BY timestamp DESC LIMIT ?",
            arrayOf<Any?>(keyword, keyword, keyword, limit)))
    }

    // One clip outside the safe box, by id.
    suspend fun clipById(id: Long): Clip? = performSuspending(workDatabase, true, false) { db ->
        ClipRows.readAll(db.query("SELECT * FROM clip WHERE id = ? AND safeBox = 0", arrayOf<Any?>(id))).firstOrNull()
    }

    // Every clip, for the duplicate scan.
    suspend fun clipsForDuplicateScan(): List<Clip> = performSuspending(workDatabase, true, false) { db ->
        ClipRows.readAll(db.query("SELECT * FROM clip", arrayOf<Any?>()))
    }

    // The clips a query with one ? per argument selects.
    suspend fun rawQuery(sql: String, args: List<Any?>): List<Clip> = performSuspending(workDatabase, true, false) { db ->
        ClipRows.readAll(db.query(sql, args.toTypedArray()))
    }

    // Whether the database holds any clip at all (trash and safe box included).
    suspend fun hasAnyClips(): Boolean = performSuspending(workDatabase, true, false) { db ->
        db.query("SELECT 1 FROM clip LIMIT 1").use { it.moveToFirst() }
    }

    // Writes the clips as they are (their sort index and hash kept), tells the listeners of the written ones; returns how many.
    suspend fun insertClips(vararg clips: Clip): Int {
        val written = ArrayList<Clip>()
        for (clip in clips) {
            val newId: Long = performSuspending(workDatabase, false, true, ClipInsertBlock(this, clip, 13))
            if (newId != -1L) {
                clip.id = newId
                written.add(clip)
            }
        }
        if (written.isNotEmpty()) Clip.roomListener.onChanged(written.toTypedArray())
        return written.size
    }
    // The visible clips (not trashed, not in the safe box) with a timestamp in [startMillis, endMillis), newest first.
    fun clipsBetween(startMillis: Long, endMillis: Long): List<Clip> = performBlocking(workDatabase, true, false) { db ->
        ClipRows.readAll(db.query(
            "SELECT * FROM clip WHERE state = 0 AND safeBox = 0 AND timestamp >= ? AND timestamp < ? ORDER BY timestamp DESC",
            arrayOf<Any?>(startMillis, endMillis)))
    }
}
