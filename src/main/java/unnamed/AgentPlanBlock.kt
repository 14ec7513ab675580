package unnamed

import com.google.firebase.ai.type.ServerException
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Generates a plan and publishes it. On success, stale errors and execution results are cleared.
 * On failure, a user message is chosen from the error category.
 */
internal suspend fun AgentViewModel.runAgentPlanBlock(
    request: AgentPlanRequest
) {
    try {
        val planResult = generateAgentPlan(request.entryPoint)
        stateFlow.update {
            // Actions are stored as a set, so an action that appears in several plan steps is
            // listed once.
            it.copy(
                isLoading = false,
                planResult = planResult,
                agentActions = planResult.actions.map { action -> action.action }.toSet(),
                errorMessage = null,
                executionResult = null,
                executionProgress = AgentViewModel.INITIAL_EXECUTION_PROGRESS
            )
        }
        Analytics.logEvent(
            "agent_plan_success",
            AnalyticsParam("source", sourceTag),
            AnalyticsParam("request_type", request.entryPoint),
            AnalyticsParam("action_count", planResult.actions.size),
            AnalyticsParam("warning_count", planResult.warnings.size),
            AnalyticsParam("duration_ms", AgentViewModel.elapsedSince(startTime))
        )
    } catch (e: CancellationException) {
        val usageStatus = usageTracker.currentStatus(null)
        stateFlow.update {
            it.copy(isLoading = false, usageStatus = usageStatus, executionResult = null)
        }
        // CancellationException is also an Exception, so its catch must stay above the general
        // one; rethrowing keeps the coroutine cancelled instead of turning cancellation into an
        // error message.
        throw e
    } catch (e: Exception) {
        AppLog.tree.error()
        CrashReporter.instance.recordException(e, ErrorContext.current())
        val classification = ErrorClassifier.classify(e)
        val category = classification.category
        val isCapacity = category == ErrorCategory.CAPACITY
        val isVerification = category == ErrorCategory.VERIFICATION
        // A server "invalid argument" anywhere in the cause chain marks the request itself as invalid
        val isInvalidArgument = generateSequence<Throwable>(e) { it.cause }.any {
            it is ServerException && it.message?.contains("invalid argument", ignoreCase = true) == true
        }
        val usageStatus = usageTracker.currentStatus(null)
        stateFlow.update {
            // A category other than GENERAL always wins. The invalid-argument message is used only
            // when the classifier found nothing more specific.
            val message = if (isInvalidArgument && category == ErrorCategory.GENERAL) {
                context.getString(R.string.agent_ai_request_error)
            } else if (category != ErrorCategory.GENERAL) {
                context.getString(classification.messageResId())
            } else {
                context.getString(R.string.agent_plan_error)
            }
            it.copy(
                isLoading = false,
                errorMessage = message,
                usageStatus = usageStatus,
                executionResult = null
            )
        }
        // Order matters: a CAPACITY error whose cause chain holds an invalid-argument
        // ServerException is logged as "capacity", not "invalid_request".
        val errorType = when {
            isCapacity -> "capacity"
            isVerification -> "verification"
            category == ErrorCategory.REQUEST_BUDGET -> "request_budget"
            isInvalidArgument -> "invalid_request"
            else -> "general"
        }
        Analytics.logEvent(
            "agent_plan_error",
            AnalyticsParam("source", sourceTag),
            AnalyticsParam("request_type", request.entryPoint),
            AnalyticsParam("error_type", errorType),
            AnalyticsParam("duration_ms", AgentViewModel.elapsedSince(startTime))
        )
    }
}

internal suspend fun AgentViewModel.runAfterSubscriptionCheck(
    request: AgentPlanRequest
) {
    // Waits at most 10 seconds. A timeout yields null, which is handled the same as an inactive
    // subscription.
    val subscriptionActive = withTimeoutOrNull(10000L, SubscriptionAwaitTask(8))
    // The pending request is taken and cleared before branching, so it is started at most once.
    val pending = pendingRequest
    pendingRequest = null
    subscriptionCheckJob = null
    // A null pending request goes to the error branch even when the subscription is active.
    if (subscriptionActive == true && pending != null) {
        stateFlow.update { it.copy(isCheckingSubscription = false) }
        startPlanRequest(pending)
    } else {
        stateFlow.update {
            it.copy(
                errorMessage = context.getString(R.string.agent_subscription_check_error),
                isCheckingSubscription = false
            )
        }
        Analytics.logEvent(
            "agent_plan_blocked",
            AnalyticsParam("source", sourceTag),
            AnalyticsParam("request_type", request.entryPoint),
            AnalyticsParam("reason", "subscription_timeout")
        )
    }
}
