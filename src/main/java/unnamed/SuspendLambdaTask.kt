/*
 * Runs one of three suspend tasks chosen by kind: clearing a view model's active selection target
 * once a deadline passes, running a nested s42 block for an agent, or calling xk.a for a
 * repository with a plan and a deadline. create copies the captured fields into a fresh instance,
 * and invoke runs that copy's invokeSuspend, so each started flag belongs to a single run.
 * invokeSuspend is entered again with the resumed result after a suspension, and started tells it
 * to skip the step it already performed.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendLambdaTask : d17, Function2<rh1, Continuation<Any?>, Any?> {
    val kind: Byte
    /**
     * Set before the first suspending call so that a resumption continues after that call instead
     * of repeating it.
     */
    var started: Boolean
    /**
     * Absolute time on the System.currentTimeMillis clock, since kind 0 subtracts the current time
     * from it.
     */
    val deadline: Long
    /**
     * For kind 1, create fills this with the scope value given to invoke; the other kinds keep
     * their constructor argument.
     */
    var owner: Any?
    val target: Any?

    constructor(
        deadlineMs: Long,
        viewModel: ToggleSelectionViewModel,
        targetById: SelectionTarget,
        continuation: Continuation<Any?>?
    ) :
            super(2, continuation) {
        this.kind = 0
        started = false
        deadline = deadlineMs
        owner = viewModel
        target = targetById
    }

    constructor(repo: kp6, deadlineMs: Long, plan: mp6, continuation: Continuation<Any?>?) :
            super(2, continuation) {
        this.kind = 2
        started = false
        owner = repo
        deadline = deadlineMs
        target = plan
    }

    constructor(agent: u42, deadlineMs: Long, continuation: Continuation<Any?>?) :
            super(2, continuation) {
        this.kind = 1
        started = false
        target = agent
        deadline = deadlineMs
        owner = null
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> {
                val vm = owner as ToggleSelectionViewModel
                val targetDelete = target as SelectionTarget
                @Suppress("UNCHECKED_CAST")
                SuspendLambdaTask(
                    deadline, vm, targetDelete,
                    continuation as Continuation<Any?>
                )
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val self = SuspendLambdaTask(target as u42, deadline, continuation as Continuation<Any?>)
                self.owner = value
                self
            }

            else -> {
                val repo = owner as kp6
                val planId = target as mp6
                @Suppress("UNCHECKED_CAST")
                SuspendLambdaTask(repo, deadline, planId, continuation as Continuation<Any?>)
            }
        } as Continuation<Unit>
    }

    /**
     * invoke always builds a fresh copy through create before running it, so the receiving
     * instance's own started flag is never changed by invoke.
     */
    override fun invoke(p1: rh1, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendLambdaTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                mfd.b(result)
                if (!started) {
                    started = true
                    // A deadline already past clamps to 0, e.g. one 200 ms ago gives a delay of 0
                    // rather than -200.
                    val delayMs = (deadline - System.currentTimeMillis())
                        .let { if (it < 0L) 0L else it }
                    if (s2e.b(delayMs, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val stateFlow = (owner as ToggleSelectionViewModel).selectionState
                val targetKey = target as SelectionTarget
                // Loops until stateFlow.h accepts the read state and its update, clearing
                // activeTarget only if it still equals targetKey, so a target selected in the
                // meantime is kept.
                while (true) {
                    val current = stateFlow.value
                    val updated = (current as ToggleSelectionState).let {
                        if (it.activeTarget == targetKey) it.copy(activeTarget = null) else it
                    }
                    if (stateFlow.h(current, updated)) return Unit
                }
            }

            // Kind 1 runs its nested block only on first entry; a resume after suspension returns
            // Unit at once.
            1 -> {
                mfd.b(result)
                return if (started) {
                    Unit
                } else {
                    val scope = owner as rh1
                    val nav = (target as u42).X
                    started = true
                    // The nested block runs inline; if it suspends, this task suspends too.
                    if (s42(3, this, 0.toByte()).invokeSuspend(Unit) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                }
            }

            else -> {
                val plan = target as mp6
                val repo = owner as kp6
                mfd.b(result)
                var pipeline = result
                // On first entry this calls xk.a with the repository's a, the deadline wrapped in
                // jq3 and the plan's b; a resume skips the call and uses the resumed result
                // instead, cast to cn.
                if (!started) {
                    started = true
                    pipeline = xk.a(repo.a, jq3(deadline), plan.b, null, this, 12)
                    if (pipeline == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val success = (pipeline as cn).b
                return Unit
            }
        }
    }
}
