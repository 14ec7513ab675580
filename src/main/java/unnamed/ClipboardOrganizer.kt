/*
 * Asks a Gemini model, through GeminiPromptHelper, to turn a user request plus previously
 * collected tool results into an organize plan, and parses the reply with AgentPlanParser. The
 * tool results are serialized to JSON and sent after the user text. A system instruction fixes the
 * reply's JSON schema and limits the model to suggestions the app can display. When the parsed
 * plan has no actions, clips listed in the tool results are labeled by keyword and turned into
 * tag-only actions, with text chosen by whether the default locale is zh. The companion holds the
 * string and JSON helpers that fallback uses.
 */
package unnamed

import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale

/**
 * The constructor's AppDatabase goes only into the ClipToolExecutor held in dao.
 */
class ClipboardOrganizer(database: AppDatabase) {
    val dao = ClipToolExecutor(database)

    /**
     * Returns null when there is nothing to send or the model replies with blank text. Otherwise
     * it returns the parsed plan, or a keyword-based fallback plan when the parsed plan has no
     * actions.
     */
    suspend fun buildOrganizePlan(
        userText: String,
        targetId: Long?,
        toolResults: List<ToolResult>,
        workingStatusCallback: ((AgentPhase) -> Unit)?,
    ): PlanResult? {
        // Without tool results the model would have no clip data to plan over, so no request is
        // made and null is returned.
        if (toolResults.isEmpty()) {
            Logging.logger.error("Agent did not collect any tool results.")
            return null
        }

        val modelName = GeminiPromptHelper.getModelName()
        // The field names and action type strings in this schema shape the reply that is later
        // handed to AgentPlanParser.parseOrganizeResponse.
        val systemInstruction = content {
            text(
                """
                You are an AI clipboard assistant running locally on an Android device.
                
                Your goal is to propose safe, useful organization suggestions based on tool results.
                
                Do NOT call any destructive tools directly. You may only propose actions that the app can display.
                
                IMPORTANT: Return a JSON object in a ```json ... ``` block with this exact schema:
                
                {
                  "title": "string",
                  "summary": "string",
                  "planId": "uuid string",
                  "complete": true,
                  "actions": [
                    {
                      "actionId": "uuid string",
                      "type": "assign_folder | apply_tags | update_meaning_summary | mark_review | create_folder | update_clip_title",
                      "label": "short label",
                      "description": "what changes and why",
                      "itemIds": [1, 2],
                      "tags": ["string"],
                      "folderId": 5,
                      "folderName": "string",
                      "newTitle": "only for update_clip_title",
                      "meaningSummary": "only for update_meaning_summary",
                      "confidence": "low | medium | high"
                    }
                  ],
                  "risks": ["string"]
                }
                
                Prefer conservative actions: assign_folder, apply_tags, update_meaning_summary, create_folder, update_clip_title, mark_review.
                
                CRITICAL RULES:
                - ONLY suggest assign_folder if the folder ALREADY appears in the tool results (it has an existing folderId). NEVER reference a folder with folderId = null.
                - Do NOT create new folders for clips that already contain texts that seem to be exising in ClipBox.
                - Only suggest "update_clip_title" if a clip has an obviously generic or useless title (e.g., "text clip", just numbers/dates, or very short).
                - If actions list is empty, set complete: true and explain in summary.
                """.trimIndent()
            )
        }

        // Requests application/json output, on top of the instruction's own request for a fenced
        // json block.
        val model = GeminiPromptHelper.createGenerativeModel(
            config = generationConfig { responseMimeType = "application/json" },
            systemInstruction = systemInstruction,
            name = modelName,
        )

        // The whole generateContent call is wrapped in GeminiPromptHelper.retryWithBackoff. The
        // prompt is the user text followed by the tool results, encoded as a JSON array with
        // ToolResult's serializer.
        val result = GeminiPromptHelper.retryWithBackoff {
            model.generateContent(
                "User request: $userText\n\nTool results:\n" +
                    Json.encodeToString(
                        ListSerializer(
                            ToolResult.serializer(),
                        ),
                        toolResults,
                    ),
            )
        }
        // A null text becomes an empty string, so a missing reply and a whitespace-only reply both
        // end in the null return below.
        val rawText = result.text?.trim().orEmpty()
        if (rawText.isBlank()) {
            Logging.logger.error("Agent returned an empty plan.")
            return null
        }
        val plan = AgentPlanParser.parseOrganizeResponse(rawText)
        // Without model actions, fall back to keyword-based tag suggestions over the clips the tools returned.
        if (plan.actions.isEmpty()) {
            // The fallback's labels and messages use the escaped strings when the default locale
            // language is zh, and English otherwise.
            val isChinese = Locale.getDefault().language == "zh"
            val clips = mutableListOf<ClipPreview>()
            toolResults.forEach { result ->
                val payload = result.response
                // Only tool results whose response has a "clips" JSON array contribute. A missing
                // key or a non-array value yields no items, and array entries that are not objects
                // are dropped.
                val clipsValue = payload["clips"]
                val items = clipsValue?.let {
                    runCatching { it.jsonArray }.getOrNull()
                }
                    ?.mapNotNull { item ->
                        val obj = runCatching { item.jsonObject }.getOrNull() ?: return@mapNotNull null
                        // A clip is skipped unless its "id" is a primitive other than JsonNull that
                        // parses as a Long.
                        val id = obj["id"]?.let { it.jsonPrimitive }
                            ?.let { primitive -> if (primitive is JsonNull) null else primitive.content }
                            ?.toLongOrNull()
                            ?: return@mapNotNull null
                        // Title and preview fall back to empty strings through getStringValue, so
                        // a clip with only an id still gets a label, usually To Review.
                        val title = obj.getStringValue("title")
                        val preview = obj.getStringValue("contentPreview")
                        ClipPreview(title, id, preview)
                    }
                    .orEmpty()
                clips += items
            }
            // The same clip can come back from several tool calls; distinctBy keeps the first
            // occurrence of each id, so no id lands in two groups.
            val deduped = clips.distinctBy { it.id }
            if (deduped.isNotEmpty()) {
                val labels = deduped.map { clip ->
                    val text = "${clip.title}\n${clip.contentPreview}".lowercase()
                    val label = when {
                        text.containsAny("amazon", "order", "cart", "coupon", "price", "shopping", "\u6dd8\u5b9d", "\u4eac\u4e1c", "\u8ba2\u5355", "\u5feb\u9012", "\u8d2d\u7269", "\u4f18\u60e0", "\u4ef7\u683c") -> {
                            if (isChinese) "\u8d2d\u7269" else "Shopping"
                        }
                        text.containsAny("class ", "fun ", "import ", "exception", "error", "github", "json", "api", "gradle", "kotlin", "swift", "python", "\u4ee3\u7801") -> {
                            if (isChinese) "\u4ee3\u7801" else "Code"
                        }
                        text.containsAny("meeting", "project", "deadline", "report", "todo", "email", "\u5de5\u4f5c", "\u4f1a\u8bae", "\u9879\u76ee", "\u9700\u6c42", "\u6587\u6863", "\u5ba2\u6237") -> {
                            if (isChinese) "\u5de5\u4f5c" else "Work"
                        }
                        text.contains("http://") || text.contains("https://") -> {
                            if (isChinese) "\u94fe\u63a5" else "Links"
                        }
                        else -> if (isChinese) "\u5f85\u6574\u7406" else "To Review"
                    }
                    Pair(label, clip.id)
                }
                // groupBy keeps labels in first-appearance order and collects the clip ids under
                // each label; at most six groups are kept. For clips 4 (Shopping), 9 (Links) and 7
                // (Shopping), this gives Shopping with [4, 7] and Links with [9].
                val grouped = labels.groupBy({ it.first }, { it.second })
                    .toList()
                    .take(6)
                if (grouped.isNotEmpty()) {
                    // Builds one TAG_CLIPS action per group. Ids are fallback_apply_tags_0, _1 and
                    // so on by group position, with no folder, an empty summary and low risk.
                    val actions = grouped.mapIndexed { index, (tag, ids) ->
                        PlannedAction(
                            id = "fallback_apply_tags_$index",
                            type = ActionType.TAG_CLIPS,
                            title = if (isChinese) {
                                "\u4e3a ${ids.size} \u6761\u5185\u5bb9\u6dfb\u52a0\u300c$tag\u300d\u6807\u7b7e"
                            } else {
                                "Add the $tag tag to ${ids.size} items"
                            },
                            reason = if (isChinese) {
                                "\u6839\u636e\u6807\u9898\u548c\u5185\u5bb9\u9884\u89c8\u4e2d\u7684\u5173\u952e\u8bcd\u5b8c\u6210\u5f52\u7c7b\u3002"
                            } else {
                                "Grouped from keywords in the title and content preview."
                            },
                            clipIds = ids,
                            tags = listOf(tag),
                            folderId = null,
                            summary = "",
                            risk = "low",
                        )
                    }
                    // The fallback result replaces the model's plan entirely, including any title,
                    // summary or risks the model gave.
                    return PlanResult(
                        title = "AI Organize",
                        summary = if (isChinese) {
                            "Clipboard \u6839\u636e\u5df2\u8bfb\u53d6\u7684\u5185\u5bb9\u51c6\u5907\u4e86\u8f83\u4e3a\u4fdd\u5b88\u7684\u6807\u7b7e\u5efa\u8bae\u3002"
                        } else {
                            "Clipboard prepared conservative tag suggestions from the content it reviewed."
                        },
                        actions = actions,
                        warnings = listOf(
                            if (isChinese) {
                                "\u8fd9\u4e9b\u5efa\u8bae\u53ea\u4f7f\u7528\u672c\u5730\u5185\u5bb9\u9884\u89c8\uff0c\u4ecd\u9700\u4f60\u786e\u8ba4\u540e\u624d\u4f1a\u4fee\u6539\u3002"
                            } else {
                                "These suggestions use only local previews and still require your confirmation."
                            },
                        ),
                    )
                }
                return PlanResult(
                    title = "AI Organize",
                    summary = if (isChinese) {
                        "\u627e\u5230\u4e86\u76f8\u5173\u5185\u5bb9\uff0c\u4f46\u76ee\u524d\u6ca1\u6709\u8db3\u591f\u4f9d\u636e\u8fdb\u884c\u5b89\u5168\u7684\u81ea\u52a8\u6574\u7406\u3002"
                    } else {
                        "I found related items, but there was not enough evidence for a safe change."
                    },
                    actions = emptyList(),
                    warnings = listOf(
                        if (isChinese) {
                            "\u6ca1\u6709\u751f\u6210\u628a\u63e1\u8db3\u591f\u9ad8\u7684\u672c\u5730\u6574\u7406\u5efa\u8bae\u3002"
                        } else {
                            "No high-confidence local suggestions were created."
                        },
                    ),
                )
            }
        }
        // Reached when the model gave actions, or when no usable clip ids were found. In the
        // second case the parsed plan is returned as is, with its empty action list.
        return plan
    }

    companion object {
        /**
         * True when the receiver contains at least one needle; with no needles it is false.
         */
        fun String.containsAny(vararg needles: String): Boolean {
            return needles.any { needle -> contains(needle) }
        }

        // Null or non-string values read as an empty string.
        fun JsonObject.getStringValue(key: String): String {
            // A missing key or a JSON null falls through to the empty-string return. A number or
            // boolean primitive comes back as its content text, so 42 gives "42".
            if (this[key] as? JsonNull == null) {
                val content = this[key]
                    ?.let { value -> value.jsonPrimitive }
                    ?.let { primitive -> if (primitive is JsonNull) null else primitive.content }
                if (content != null) return content
            }
            return ""
        }
    }
}
