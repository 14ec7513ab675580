/*
 * Asks the agent repository for a plan, writes the outcome into the shared state flow, then logs
 * an analytics event. On success the state gets the plan and its action ids. On cancellation the
 * plan is cleared, the blocked reason is kept and the exception is rethrown. Any other exception
 * sets a localized message chosen by error category. runAfterSubscriptionCheck waits up to ten
 * seconds for the subscription flow and clears the pending request and check job. It then either
 * starts the pending request or shows an error and logs a blocked event.
 */
package unnamed

import com.google.firebase.ai.type.ServerException
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun AgentViewModel.runAgentPlanBlock(
    request: AgentPlanRequest
) {
    try {
        val planResult = agentRepository.generateAgentPlan(request)
        stateFlow.update {
            // Actions are stored as a set, so an action that appears in several plan steps is
            // listed once.
            // Kept: goal, access check, executing, block, note; the phases start over.
            ToggleSelectionState.copy(
                it as ToggleSelectionState, null, false, false,
                planResult,
                planResult.actions.map { action -> action.id }.toSet(),
                null, null, null, false, null, null, emptySet<AgentPhase>(), 647
            )
        }
        AnalyticsLogger.logEvent(
            "agent_plan_success",
            EventParam("source", sourceTag),
            EventParam("request_type", request.requestType),
            EventParam("action_count", planResult.actions.size),
            EventParam("warning_count", planResult.warnings.size),
            EventParam("duration_ms", AgentViewModel.elapsedSince(startTime))
        )
    } catch (e: CancellationException) {
        // The blocked reason is read before the update and passed into the copy, so it survives
        // the reset.
        val usageStatus = (stateFlow.value as ToggleSelectionState).blockedReason
        stateFlow.update {
            ToggleSelectionState.copy(it as ToggleSelectionState, null, false, false, null, null, null, null, usageStatus, false, null, null, null, 3679)
        }
        // Rethrowing keeps the cancellation propagating to the caller's coroutine instead of
        // treating it as a failure.
        throw e
    } catch (e: Exception) {
        Logging.logger.error()
        Logging.logger.error(e.toString())
        val classification = ErrorClassifier.classify(e)
        val category = classification.category
        val isCapacity = category == ErrorCategory.CAPACITY
        val isVerification = category == ErrorCategory.VERIFICATION
        // A server "invalid argument" anywhere in the cause chain marks the request itself as invalid
        val isInvalidArgument = generateSequence<Throwable>(e) { it.cause }.any {
            it is ServerException && it.message?.contains("invalid argument", ignoreCase = true) == true
        }
        val usageStatus = (stateFlow.value as ToggleSelectionState).blockedReason
        stateFlow.update {
            // The invalid-argument message wins only in the GENERAL category: a CAPACITY error
            // whose cause chain holds an invalid-argument ServerException still shows the capacity
            // message from messageResId.
            val message = if (isInvalidArgument && category == ErrorCategory.GENERAL) {
                appContext.getString(R.string.agent_ai_request_error)
            } else if (category != ErrorCategory.GENERAL) {
                appContext.getString(classification.messageResId())
            } else {
                appContext.getString(R.string.agent_plan_error)
            }
            ToggleSelectionState.copy(it as ToggleSelectionState, null, false, false, null, null, null, message, usageStatus, false, null, null, null, 3615)
        }
        // Branch order sets precedence, so that same capacity error is logged as "capacity", not
        // "invalid_request".
        val errorType = when {
            isCapacity -> "capacity"
            isVerification -> "verification"
            category == ErrorCategory.REQUEST_BUDGET -> "request_budget"
            isInvalidArgument -> "invalid_request"
            else -> "general"
        }
        AnalyticsLogger.logEvent(
            "agent_plan_error",
            EventParam("source", sourceTag),
            EventParam("request_type", request.requestType),
            EventParam("error_type", errorType),
            EventParam("duration_ms", AgentViewModel.elapsedSince(startTime))
        )
    }
}

internal suspend fun AgentViewModel.runAfterSubscriptionCheck(
    request: AgentPlanRequest
) {
    // A timeout returns null, which fails the == true check below just as a false result does.
    val subscriptionActive = withTimeoutOrNull(10000L) { ClipSettings.isFlowInitialized() }
    val pending = pendingRequest
    // The pending request and check job are cleared before branching, so the request is used only
    // once, whatever the outcome.
    pendingRequest = null
    subscriptionCheckJob = null
    if (subscriptionActive == true && pending != null) {
        stateFlow.update { ToggleSelectionState.copy(it as ToggleSelectionState, null, false, false, null, null, null, null, null, false, null, null, null, 4093) }
        // This starts the stored pending request, not the request argument, which only feeds the
        // analytics below.
        startPlanRequest(pending)
    } else {
        stateFlow.update {
            ToggleSelectionState.copy(it as ToggleSelectionState, null, false, false, null, null, null, appContext.getString(R.string.agent_subscription_check_error), null, false, null, null, null, 4029)
        }
        // This event is logged with reason subscription_timeout on every path that does not start
        // a request, including a false result or a missing pending request.
        AnalyticsLogger.logEvent(
            "agent_plan_blocked",
            EventParam("source", sourceTag),
            EventParam("request_type", request.requestType),
            EventParam("reason", "subscription_timeout")
        )
    }
}
