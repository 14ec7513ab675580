/*
 * Builds an organize plan for one request on the IO dispatcher. A fixed list of read-only tool
 * calls is run through the organizer's DAO, and each answer is wrapped as a ToolResult. The
 * organizer then turns the goal, the clip id and those results into a plan.
 */
package unnamed

import android.content.Context
import com.google.firebase.ai.type.FunctionCallPart
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive

/**
 * Where the agent's plans come from: the read-only tools' answers for the request (its clips,
 * the folders, the tags, the duplicates, in the agent's phase order), handed to the Gemini organizer.
 */
class AgentRepository(context: Context) {
    @JvmField
    val context: Context = context.applicationContext

    /**
     * Created on first use, so the database instance is fetched only when a plan is first asked
     * for.
     */
    val organizer by lazy { ClipboardOrganizer(AppDatabase.getInstance(this.context)) }

    suspend fun generateAgentPlan(request: AgentPlanRequest): PlanResult = withContext(Dispatchers.IO) {
        // listOfNotNull drops the clip-detail call when clipId is null, leaving four calls instead
        // of five.
        val calls = listOfNotNull(
            FunctionCallPart("search_clips", mapOf("keyword" to JsonPrimitive(request.goal))),
            request.clipId?.let { FunctionCallPart("get_clip_detail", mapOf("clipId" to JsonPrimitive(it))) },
            FunctionCallPart("list_folders", emptyMap()),
            FunctionCallPart("list_tags", emptyMap()),
            FunctionCallPart("detect_duplicates", emptyMap()),
        )
        val results = calls.map { ToolResult(it.name, organizer.dao.runReadOnlyTool(it).response) }
        // A null plan becomes an IllegalStateException, so a caller gets either a plan or an
        // exception.
        organizer.buildOrganizePlan(request.goal, request.clipId, results, null)
            ?: throw IllegalStateException("The agent made no plan.")
    }
}
