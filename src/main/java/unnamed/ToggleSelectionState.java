/*
 * Holds an immutable snapshot of the agent sheet, and a new state is only ever a new instance
 * built through copy. copy takes a full set of new values plus a mask, so a caller can change a
 * few fields and keep the rest. TrialExpiryTask pairs it with compareAndSet to clear a block
 * without disturbing fields that others may have set.
 */
package unnamed;

import java.util.Set;

/**
 * The agent sheet's state: the goal being typed, access check / planning / applying flags, the
 * plan under review and the actions selected in it, the result, an error message, the block on
 * planning, the current phase and the phases done.
 */
public final class ToggleSelectionState {
    public final String goal;
    public final boolean accessChecking;
    public final boolean executing;
    public final Object reviewPlan;
    public final Set selectedIds;
    public final Object result;
    public final String error;
    public final BlockInfo blockedReason;
    public final boolean planning;
    public final Object note;
    public final AgentPhase phase;
    public final Set completedPhases;

    public ToggleSelectionState(String goal, boolean accessChecking, boolean executing, Object reviewPlan,
                                Set selectedIds, Object result, String error, BlockInfo blockedReason,
                                boolean planning, Object note, AgentPhase phase, Set completedPhases) {
        this.goal = goal;
        this.accessChecking = accessChecking;
        this.executing = executing;
        this.reviewPlan = reviewPlan;
        this.selectedIds = selectedIds;
        this.result = result;
        this.error = error;
        this.blockedReason = blockedReason;
        this.planning = planning;
        this.note = note;
        this.phase = phase;
        this.completedPhases = completedPhases;
    }

    /** A copy with the given values; a set bit i of mask keeps field i of state instead. */
    public static ToggleSelectionState copy(ToggleSelectionState state, String goal, boolean accessChecking,
                                            boolean executing, Object reviewPlan, Set selectedIds, Object result,
                                            String error, BlockInfo blockedReason, boolean planning, Object note,
                                            AgentPhase phase, Set completedPhases, int mask) {
        // The mask bits follow constructor order, from bit 0 (value 1) for goal to bit 11 (value
        // 2048) for completedPhases. A mask of 0 takes every argument, and 4095 keeps every field
        // of state. A mask of 3967, which is 4095 minus 128, keeps everything except
        // blockedReason, so only that field takes the value passed in.
        return new ToggleSelectionState(
                (mask & 1) != 0 ? state.goal : goal,
                (mask & 2) != 0 ? state.accessChecking : accessChecking,
                (mask & 4) != 0 ? state.executing : executing,
                (mask & 8) != 0 ? state.reviewPlan : reviewPlan,
                (mask & 16) != 0 ? state.selectedIds : selectedIds,
                (mask & 32) != 0 ? state.result : result,
                (mask & 64) != 0 ? state.error : error,
                (mask & 128) != 0 ? state.blockedReason : blockedReason,
                (mask & 256) != 0 ? state.planning : planning,
                (mask & 512) != 0 ? state.note : note,
                (mask & 1024) != 0 ? state.phase : phase,
                (mask & 2048) != 0 ? state.completedPhases : completedPhases);
    }
}
