/*
 * Types for deciding whether an agent plan request may run: the request itself, and a gate answer.
 * The answer is either the single allowed object or a blocked value carrying a reason and an
 * optional retry time.
 */
package unnamed

/** A plan request: the trimmed goal, the clip it is about (null for the whole clipboard), "initial" or "refine". */
data class AgentPlanRequest(
    @JvmField val goal: String,
    @JvmField val clipId: Long?,
    @JvmField val requestType: String
)

/** Why a plan request may not run. */
enum class BlockReason { FeatureDisabled, AlreadyRunning, FreeTrialExhausted }

/** A block and, when it ends by itself, the wall-clock time in ms it ends at. */
data class BlockInfo @JvmOverloads constructor(
    @JvmField val reason: BlockReason,
    @JvmField val retryAtMillis: Long? = null
)

/** The answer of the plan gate: allowed, or blocked with its reason. */
sealed interface PlanGate

object PlanGateAllowed : PlanGate

data class PlanGateBlocked(@JvmField val info: BlockInfo) : PlanGate
