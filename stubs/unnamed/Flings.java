// Stand-in for Compose's renamed animateDecay fling helper; with no frame clock here the decay is applied in one step.
package unnamed;

import kotlin.coroutines.Continuation;

public final class Flings {
    /**
     * Scrolls by the whole decay distance at once. If the scope consumes less than that (an edge),
     * the fling stops with the state's velocity left over; otherwise nothing is left.
     */
    public static Object animateDecay(FlingScope scope, float initialValue, AnimationStates state, DecaySpec spec, FlingProgressListener progress, Continuation continuation) {
        float target = spec.getTargetValue(state.value, state.velocity);
        float delta = target - state.value;
        float consumed = scope.scrollBy(delta);
        state.value += consumed;
        progress.onProgress(consumed);
        float left = Math.abs(delta - consumed) > 0.5f ? state.velocity : 0f;
        state.velocity = left;
        return new FlingResult(left);
    }
}
