/*
 * Data types for an agent organize plan: its actions, their outcomes, clip snapshots, duplicate
 * groups, and the read-only tool results fed into plan building. ToolResult has a hand-written
 * serializer that maps it to and from a JSON object holding a name string and a response object.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** What a planned action does, under the key the model's plan names it by. */
enum class ActionType(@JvmField val key: String) {
    MOVE_TO_FOLDER("move_to_folder"),
    CREATE_TAG("create_tag"),
    TAG_CLIPS("tag_clips"),
    SAVE_SUMMARY("save_summary"),
    MOVE_TO_RECYCLE_BIN("move_to_recycle_bin"),
    PIN_CLIP("pin_clip");

    companion object {
        /**
         * Exposes the enum's entries to Java callers as a plain static List field.
         */
        @JvmField
        val ENTRIES: List<ActionType> = entries
    }
}

/** One action of a plan: what it does, to which clips, with which tags, folder or summary. */
data class PlannedAction(
    @JvmField val id: String,
    @JvmField val type: ActionType,
    @JvmField val title: String,
    @JvmField val reason: String,
    @JvmField val clipIds: List<Long>,
    @JvmField val tags: List<String>,
    @JvmField val folderId: Int?,
    @JvmField val summary: String,
    @JvmField val risk: String,
)

/** An organize plan: its title, summary, actions and warnings. */
data class PlanResult(
    @JvmField val title: String,
    @JvmField val summary: String,
    @JvmField val actions: List<PlannedAction>,
    @JvmField val warnings: List<String>,
)

/** How one action went. */
data class ActionResult(@JvmField val id: String, @JvmField val success: Boolean, @JvmField val message: String)

/** The fields of a clip the duplicate scan reads. */
data class ClipSnapshot(
    val id: Long,
    val content: String,
    val title: String,
    val timestamp: Long,
    val state: Int,
    val isSafeBox: Boolean,
    val contentHash: String,
)

/** A group of clips with one content hash: the one kept and the others. */
data class DuplicateGroup(val keep: Long, val hash: String, val ids: List<Long>)

/** A clip as the tool results show it. */
data class ClipPreview(val title: String, val id: Long, val contentPreview: String)

/** A read-only tool's answer, as the plan prompt carries it: the tool's name and its JSON response. */
class ToolResult(val name: String, val response: JsonObject) {
    companion object {
        /**
         * Builds a new serializer object on each call; it reuses JsonObject's descriptor, so a
         * ToolResult is described as a JSON object.
         */
        fun serializer(): KSerializer<ToolResult> = object : KSerializer<ToolResult> {
            override val descriptor = JsonObject.serializer().descriptor

            // Writes an object with exactly two keys; for example, name search_clips gives
            // {"name":"search_clips","response":{...}}.
            override fun serialize(encoder: Encoder, value: ToolResult) = JsonObject.serializer()
                .serialize(encoder, JsonObject(mapOf("name" to JsonPrimitive(value.name), "response" to value.response)))

            // Accepts any JSON object and ignores extra keys. getValue throws
            // NoSuchElementException when name or response is missing, and jsonPrimitive or
            // jsonObject throw IllegalArgumentException when either key has the wrong JSON type.
            override fun deserialize(decoder: Decoder): ToolResult {
                val obj = JsonObject.serializer().deserialize(decoder)
                return ToolResult(obj.getValue("name").jsonPrimitive.content, obj.getValue("response").jsonObject)
            }
        }
    }
}
