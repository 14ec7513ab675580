/*
 * Receives flow values and handles each one according to the mode byte kind, reading the four
 * untyped slots as different objects in each mode. Mode 0 cancels and joins the block started for
 * the previous value, then launches a new block for the latest value. Mode 1 turns a boolean into
 * activating or deactivating a toggle target. Mode 2 keeps running counts of press, focus and
 * hover events and marks the node invalid when a derived flag flips. Any other mode compares each
 * new index array with the one stored in a holder and emits the keys whose entries differ. State
 * persists between emit calls in the slot objects, so each call depends on the ones before it.
 */
package unnamed

class CombinedFlowCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Byte
) : FlowCollector2 {

    /**
     * Puts holder, keys, indices and collector into first to fourth with kind 3, so emit always
     * takes the else branch and goes to emitChangedKeys.
     */
    constructor(
        mutableResultHolder: MutableResultHolder,
        flowCollector: FlowCollector2,
        keys: Array<String>,
        indices: IntArray
    ) : this(mutableResultHolder, keys, indices, flowCollector, 3)

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // The block started for the previous value is cancelled before one is launched for the new value
                val jobHolder = first as MutableResultHolder
                val previousJob = jobHolder.value as CancellableJob?
                if (previousJob != null) {
                    previousJob.cancel(ScopedChildCancellation("Child of the scoped flow was cancelled"))
                    // join waits for the cancelled block to finish, so the old block and the new
                    // block never run at the same time.
                    previousJob.join()
                }
                jobHolder.value = Launcher.launch(
                    second as CoroutineScope,
                    null,
                    StartMode.UNDISPATCHED,
                    LatestValueBlock(third as LatestTransformFlow, fourth as FlowCollector2, value, null),
                    1
                )
            }
            1 -> {
                val booleanValue = value as Boolean
                val config = third as ToggleConfig
                val target = first as ToggleTarget
                // A false value, or a target whose canActivate returns false, always leads to
                // deactivate.
                if (booleanValue && target.canActivate()) {
                    ToggleActions.activate(
                        second as ToggleHost,
                        target,
                        config.resolveValue(),
                        fourth as ToggleArgs,
                        config.option
                    )
                } else {
                    ToggleActions.deactivate(target)
                }
            }
            2 -> {
                val interaction = value as InteractionEvent
                val hoverCount = third as IntCounter
                val focusCount = second as IntCounter
                val pressCount = first as IntCounter
                // Counts are used instead of plain flags so overlapping events balance out: two
                // PressStart events and then one PressRelease leave the count at 1, so pressed
                // stays true. Event types not listed here leave every counter unchanged.
                when (interaction) {
                    is PressStart -> pressCount.count++
                    is PressRelease -> pressCount.count--
                    is PressCancel -> pressCount.count--
                    is FocusGained -> focusCount.count++
                    is FocusLost -> focusCount.count--
                    is HoverEnter -> hoverCount.count++
                    is HoverExit -> hoverCount.count--
                }
                val pressed = pressCount.count > 0
                val focused = focusCount.count > 0
                val hovered = hoverCount.count > 0
                val state = fourth as InteractionState
                var changed = false
                if (state.pressed != pressed) {
                    state.pressed = pressed
                    changed = true
                }
                if (state.focused != focused) {
                    state.focused = focused
                    changed = true
                }
                if (state.hovered != hovered) {
                    state.hovered = hovered
                    changed = true
                }
                // invalidate is called once even when several flags changed, and not at all when
                // none did.
                if (changed) {
                    NodeInvalidation.invalidate(state)
                }
            }
            else -> emitChangedKeys(value as IntArray)
        }
    }

    /**
     * keyIndexes maps each key to a position in the index arrays. For example, with keys [a, b],
     * keyIndexes [0, 2], a previous array [1, 5, 7] and a new array [1, 5, 9], only b differs, so
     * {b} is emitted. If nothing differs, nothing is emitted.
     */
    suspend fun emitChangedKeys(newIndexes: IntArray) {
        val combinedKeys = second as Array<String>
        val collector = fourth as FlowCollector2
        val holder = first as MutableResultHolder
        if (holder.value == null) {
            // Nothing seen yet: every key counts as changed
            collector.emit(combinedKeys.toSet())
        } else {
            val keyIndexes = third as IntArray
            val changedKeys = ArrayList<String>()
            for ((index, key) in combinedKeys.withIndex()) {
                val previousIndexes = holder.value as IntArray?
                if (previousIndexes == null) {
                    Preconditions4.throwIllegalState("Required value was null.")
                    return
                }
                val position = keyIndexes[index]
                if (previousIndexes[position] != newIndexes[position]) {
                    changedKeys.add(key)
                }
            }
            if (changedKeys.isNotEmpty()) {
                collector.emit(changedKeys.toSet())
            }
        }
        // The new array is stored after any emit, so the next call compares against this array
        // itself and not against a copy of it.
        holder.value = newIndexes
    }
}
