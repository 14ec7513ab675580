/*
 * Lets a Firebase AI model read clipboard history through function-calling tools, and applies the
 * actions it plans back to the database. `toolDeclarations` describes the read-only tools.
 * `runReadOnlyTool` sends each `FunctionCallPart` by name to a query helper that builds a
 * `JsonObject`, then wraps it in a `FunctionResponsePart`. `executeAction` sends each
 * `PlannedAction` by type to a mutation helper. Every mutation helper gets its targets from
 * `findEditableClips`, changes them in memory and writes them with `updateAndNotify`. Both entry
 * points catch exceptions and turn them into error JSON or a failed `ActionResult` instead of
 * passing them on.
 */
package unnamed

import com.google.firebase.ai.type.FunctionCallPart
import com.google.firebase.ai.type.FunctionDeclaration
import com.google.firebase.ai.type.FunctionResponsePart
import com.google.firebase.ai.type.Schema
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

class ClipToolExecutor(database: AppDatabase) {

    /**
     * All three DAOs are taken once from the database when the executor is built, and every call
     * reuses them.
     */
    private val clipDao: ClipRepository = database.clipDao()
    private val folderDao: FolderDao = database.folderDao()
    private val tagDao: ClipDataSource = database.tagDao()

    /**
     * The fourth constructor argument names the optional parameters, so `keyword` and `limit` may
     * be left out while `clipId` is required. The caps promised in the descriptions (80 and 30)
     * are enforced by `coerceIn` in `searchClips` and `detectDuplicates`.
     */
    val toolDeclarations: List<FunctionDeclaration> = listOf(
        FunctionDeclaration(
            "search_clips",
            "Search the user's saved clipboard history. Safe box clips are always excluded. Returns bounded previews, not full private history.",
            mapOf(
                "keyword" to Schema.str("Optional keyword to search in content, title, or tags."),
                "limit" to Schema.numInt("Maximum clips to return, capped by the app at 80.")
            ),
            listOf("keyword", "limit")
        ),
        FunctionDeclaration(
            "get_clip_detail",
            "Read one non-safe-box clip by id, including full content for reasoning about a user-requested action.",
            mapOf("clipId" to Schema.numLong("Clip id."))
        ),
        FunctionDeclaration(
            "list_tags",
            "List existing user tags so the plan can reuse them or propose create_tag actions for missing tags.",
            emptyMap()
        ),
        FunctionDeclaration(
            "list_folders",
            "List existing folders. move_to_folder must use one of these folder ids.",
            emptyMap()
        ),
        FunctionDeclaration(
            "detect_duplicates",
            "Find duplicate non-safe-box clips by content hash. Returns ids that can be moved to recycle after user confirmation.",
            mapOf("limit" to Schema.numInt("Maximum duplicate groups to return, capped by the app at 30.")),
            listOf("limit")
        )
    )

    /**
     * An unknown tool name gives an error object rather than an exception. Any exception from a
     * helper, including a malformed argument rejected by `jsonPrimitive`, is also returned to the
     * model as `{"error": message}`.
     */
    suspend fun runReadOnlyTool(functionCall: FunctionCallPart): FunctionResponsePart {
        return try {
            val response = when (functionCall.name) {
                "list_folders" -> listFolders()
                "list_tags" -> listTags()
                "detect_duplicates" -> detectDuplicates(functionCall.args)
                "search_clips" -> searchClips(functionCall.args)
                "get_clip_detail" -> getClipDetail(functionCall.args)
                else -> errorResult("Unsupported read-only tool: ${functionCall.name}")
            }
            // Passing back the call's id lets the model match this response to the call it made.
            FunctionResponsePart(functionCall.name, response, id = functionCall.id)
        } catch (e: Exception) {
            Logging.logger.error()
            FunctionResponsePart(functionCall.name, errorResult(e.message ?: "Tool failed."), id = functionCall.id)
        }
    }

    /**
     * The `when` lists every `ActionType` without an `else`, so adding an enum constant needs a
     * new branch here. Helpers report bad input by throwing, and the catch turns that into a
     * failed `ActionResult` carrying the exception message.
     */
    suspend fun executeAction(action: PlannedAction): ActionResult {
        return try {
            when (action.type) {
                ActionType.MOVE_TO_FOLDER -> moveToFolder(action)
                ActionType.CREATE_TAG -> createTags(action)
                ActionType.TAG_CLIPS -> tagClips(action)
                ActionType.SAVE_SUMMARY -> saveSummary(action)
                ActionType.MOVE_TO_RECYCLE_BIN -> moveToRecycleBin(action)
                ActionType.PIN_CLIP -> pinClips(action)
            }
        } catch (e: Exception) {
            Logging.logger.error()
            ActionResult(action.id, false, e.message ?: "Action failed.")
        }
    }

    private suspend fun searchClips(args: Map<String, JsonElement?>): JsonObject {
        // A missing or JSON-null keyword becomes an empty string. A missing or non-integer limit
        // falls back to 50, and other values are clamped: "200" becomes 80, "0" becomes 1, and
        // "5.0" fails `toIntOrNull` and so gives 50.
        val keyword = args["keyword"]?.jsonPrimitive?.contentOrNull.orEmpty().trim()
        val limit = args["limit"]?.jsonPrimitive?.contentOrNull?.toIntOrNull()
            ?.coerceIn(1, 80) ?: 50
        val clips = clipDao.search(keyword, limit)
        // Retry without the keyword when it matches nothing.
        val usedRecentFallback = keyword.isNotBlank() && clips.isEmpty()
        // The fallback runs only when a non-blank keyword found nothing; `fallbackToRecent` tells
        // the model the returned clips do not match its keyword.
        val resultClips = if (usedRecentFallback) clipDao.search("", limit) else clips

        // Only previews are sent here; full content needs a `get_clip_detail` call.
        return JsonObject(
            mapOf(
                "safeBoxExcluded" to JsonPrimitive(true),
                "keyword" to JsonPrimitive(keyword),
                "fallbackToRecent" to JsonPrimitive(usedRecentFallback),
                "count" to JsonPrimitive(resultClips.size),
                "clips" to JsonArray(resultClips.map { clipToMap(it, includeContent = false) })
            )
        )
    }

    private suspend fun getClipDetail(args: Map<String, JsonElement?>): JsonObject {
        // The id is parsed from the primitive's text, so both 42 and "42" are accepted. A missing
        // or non-numeric id, or a lookup that returns null, gives an error object instead of
        // throwing.
        val clipId = args["clipId"]?.jsonPrimitive?.contentOrNull?.toLongOrNull()
            ?: return errorResult("clipId is required.")
        val clip = clipDao.clipById(clipId)
            ?: return errorResult("Clip not found or excluded.")
        return JsonObject(
            mapOf(
                "safeBoxExcluded" to JsonPrimitive(true),
                "clip" to clipToMap(clip, includeContent = true)
            )
        )
    }

    private suspend fun listFolders(): JsonObject {
        // Only id and name of each folder are exposed, which is what `move_to_folder` needs in
        // order to pick a valid id.
        val folders = folderDao.folders
        return JsonObject(
            mapOf(
                "folders" to JsonArray(
                    folders.map {
                        JsonObject(
                            mapOf(
                                "id" to JsonPrimitive(it.id),
                                "name" to JsonPrimitive(it.name)
                            )
                        )
                    }
                )
            )
        )
    }

    private suspend fun listTags(): JsonObject {
        // Exposed as id and name only, so the model can reuse existing names in `TAG_CLIPS` or
        // `CREATE_TAG` plans.
        val tags = tagDao.allTags()
        return JsonObject(
            mapOf(
                "tags" to JsonArray(
                    tags.map {
                        JsonObject(
                            mapOf(
                                "id" to JsonPrimitive(it.id),
                                "name" to JsonPrimitive(it.name)
                            )
                        )
                    }
                )
            )
        )
    }

    private suspend fun detectDuplicates(args: Map<String, JsonElement?>): JsonObject {
        // The limit counts duplicate groups, not clips: it defaults to 20 and is clamped to 1..30.
        val limit = args["limit"]?.jsonPrimitive?.contentOrNull?.toIntOrNull()
            ?.coerceIn(1, 30) ?: 20
        val snapshots = clipDao.clipsForDuplicateScan().map {
            ClipSnapshot(
                id = it.id,
                content = it.content,
                title = it.title,
                timestamp = it.timestamp,
                state = it.state,
                isSafeBox = it.safeBox,
                contentHash = it.contentHash
            )
        }
        // Only active (state 0), non-safe-box clips with non-blank content are grouped. A blank
        // stored hash is replaced by a hash computed from the content, and groups of one are
        // dropped. For example, clips 7 (t=100), 3 (t=100) and 9 (t=50) sharing a hash sort to 9,
        // 3, 7, so 9 is kept and [3, 7] are reported. `take` keeps the first groups in the order
        // `groupBy` met their hashes.
        val groups = snapshots
            .filter { it.state == 0 && !it.isSafeBox && it.content.isNotBlank() }
            .groupBy { it.contentHash.ifBlank { ContentHasher.hash(it.content) } }
            .filterValues { it.size > 1 }
            .map { (hash, clips) ->
                val ordered = clips.sortedWith(compareBy({ it.timestamp }, { it.id }))
                // The first clip of each group is kept; the others are reported as duplicates.
                DuplicateGroup(ordered.first().id, hash, ordered.drop(1).map { it.id })
            }
            .filter { it.ids.isNotEmpty() }
            .take(limit)

        return JsonObject(
            mapOf(
                "safeBoxExcluded" to JsonPrimitive(true),
                "duplicateGroups" to JsonArray(
                    groups.map {
                        JsonObject(
                            mapOf(
                                "contentHash" to JsonPrimitive(it.hash),
                                "keepClipId" to JsonPrimitive(it.keep),
                                "duplicateClipIds" to JsonArray(it.ids.map { id -> JsonPrimitive(id) })
                            )
                        )
                    }
                )
            )
        )
    }

    private suspend fun moveToFolder(action: PlannedAction): ActionResult {
        // A missing folder id is rejected. The value -1 is accepted without looking it up, while
        // any other id must match an existing folder.
        val folderId = action.folderId ?: throw IllegalArgumentException("folderId is required.")

        if (folderId != -1) {
            val folder = folderDao.folders.firstOrNull { it.id == folderId }
            if (folder == null) {
                throw IllegalStateException("Folder $folderId does not exist.")
            }
        }

        val clips = findEditableClips(action)
        if (clips.isEmpty()) {
            throw IllegalArgumentException("No editable clips were found.")
        }

        // `assignFolderSortIndex` is called on the fetched clips before `updateAndNotify` writes
        // them.
        clipDao.assignFolderSortIndex(clips, folderId)
        clipDao.updateAndNotify(*clips.toTypedArray())
        return ActionResult(action.id, true, "Moved ${clips.size} clip(s).")
    }

    private suspend fun tagClips(action: PlannedAction): ActionResult {
        val tags = normalizeTagNames(action.tags)
        if (tags.isEmpty()) {
            throw IllegalArgumentException("No tag names were provided.")
        }

        val clips = findEditableClips(action)
        if (clips.isEmpty()) {
            throw IllegalArgumentException("No editable clips were found.")
        }

        // Missing tags are inserted before the clips are written, so every name placed on a clip
        // also exists as a tag. The merge is case-sensitive: "a, work" plus ["b", "work"] becomes
        // "a,b,work", but "Work" and "work" would both be kept.
        insertMissingTags(tags)
        clips.forEach { clip ->
            clip.tags = (clip.tags.split(",").map { it.trim() }.filter { it.isNotBlank() } + tags)
                .distinct()
                .sorted()
                .joinToString(",")
        }
        clipDao.updateAndNotify(*clips.toTypedArray())
        return ActionResult(action.id, true, "Tagged ${clips.size} clip(s).")
    }

    private suspend fun createTags(action: PlannedAction): ActionResult {
        val tags = normalizeTagNames(action.tags)
        if (tags.isEmpty()) {
            throw IllegalArgumentException("No tag names were provided.")
        }

        // Tags that already exist are not counted, so a plan naming only existing tags still
        // succeeds with "Created 0 tag(s)."
        val created = insertMissingTags(tags)
        return ActionResult(action.id, true, "Created $created tag(s).")
    }

    private suspend fun saveSummary(action: PlannedAction): ActionResult {
        val summary = action.summary.trim()
        if (summary.isBlank()) {
            throw IllegalArgumentException("Summary is empty.")
        }

        val clips = findEditableClips(action)
        if (clips.isEmpty()) {
            throw IllegalArgumentException("No editable clips were found.")
        }

        // The same trimmed summary is written to every matched clip, replacing any earlier
        // summary.
        clips.forEach { it.summary = summary }
        clipDao.updateAndNotify(*clips.toTypedArray())
        return ActionResult(action.id, true, "Saved summary for ${clips.size} clip(s).")
    }

    private suspend fun moveToRecycleBin(action: PlannedAction): ActionResult {
        val clips = findEditableClips(action)
        if (clips.isEmpty()) {
            throw IllegalArgumentException("No editable clips were found.")
        }

        val now = System.currentTimeMillis()
        clips.forEach {
            // `findEditableClips` only matches state 0, so clips recycled here are skipped by
            // later actions, and repeating this action on them fails with "No editable clips were
            // found."
            it.state = 1
            it.dropRecycleBinTime = now
        }
        clipDao.updateAndNotify(*clips.toTypedArray())
        return ActionResult(action.id, true, "Moved ${clips.size} clip(s) to recycle bin.")
    }

    private suspend fun pinClips(action: PlannedAction): ActionResult {
        val clips = findEditableClips(action)
        if (clips.isEmpty()) {
            throw IllegalArgumentException("No editable clips were found.")
        }

        // `clipToMap` reports a clip as pinned when its priority is 1.
        clipDao.assignPrioritySortIndex(clips, 1)
        clipDao.updateAndNotify(*clips.toTypedArray())
        return ActionResult(action.id, true, "Pinned ${clips.size} clip(s).")
    }

    private suspend fun findEditableClips(action: PlannedAction): List<Clip> {
        // This guard also prevents the SQL from being built with an empty `IN ()` list.
        if (action.clipIds.isEmpty()) {
            throw IllegalArgumentException("No target clips were provided.")
        }

        val args = action.clipIds
        // Ids are bound as arguments through one placeholder each, e.g. three ids give `IN
        // (?,?,?)`. Ids that are unknown, recycled or in the safe box are left out of the result,
        // so callers may edit fewer clips than requested and fail only when none match.
        val sql = "SELECT * FROM clip WHERE id IN (" +
            args.joinToString(",") { "?" } +
            ") AND state=0 AND safeBox = 0"

        return clipDao.rawQuery(sql, args)
    }

    private suspend fun insertMissingTags(tags: List<String>): Int {
        // Names are compared case-insensitively, so "Work" is not inserted when "work" exists.
        // Each missing name gets its own `insert` call, and the count returned is the number of
        // calls made.
        val existing = tagDao.allTags().map { it.name.lowercase() }.toSet()
        val missing = tags.filterNot { it.lowercase() in existing }
        if (missing.isEmpty()) return 0

        missing.forEach { tagDao.insert(Tag(name = it)) }
        return missing.size
    }

    private fun normalizeTagNames(rawTags: List<String>): List<String> {
        // Names are trimmed, blanks are dropped and duplicates are removed case-insensitively,
        // keeping the first spelling: [" Work", "work", "", "Home"] becomes ["Work", "Home"].
        return rawTags
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinctBy { it.lowercase() }
    }

    companion object {
        fun clipToMap(nt: Clip, includeContent: Boolean): JsonObject {
            return JsonObject(
                buildMap {
                    put("id", JsonPrimitive(nt.id))
                    put("title", JsonPrimitive(nt.title))
                    put("timestamp", JsonPrimitive(nt.timestamp))
                    put("tags", JsonPrimitive(nt.tags))
                    put("folderId", JsonPrimitive(nt.folderId))
                    put("favorite", JsonPrimitive(nt.favourite))
                    put("pinned", JsonPrimitive(nt.priority == 1))
                    put("hasSummary", JsonPrimitive(nt.summary.isNotBlank()))
                    // The preview is trimmed and cut to 500 characters, so even search results
                    // never carry more text than that per clip.
                    put("contentPreview", JsonPrimitive(nt.content.trim().take(500)))
                    // Full content and the summary text are added only for `get_clip_detail`;
                    // search results show just `hasSummary`.
                    if (includeContent) {
                        put("content", JsonPrimitive(nt.content))
                        put("summary", JsonPrimitive(nt.summary))
                    }
                }
            )
        }

        /**
         * Shared error shape used by the tool helpers and by `runReadOnlyTool`'s catch.
         */
        fun errorResult(message: String): JsonObject {
            return JsonObject(
                mapOf("error" to JsonPrimitive(message))
            )
        }
    }
}
