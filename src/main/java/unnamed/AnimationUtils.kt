package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * Runs a decay animation on [state] and scrolls [scrollScope] by every animation step.
 *
 * @param target the offset the animation should cover
 * @param block callback that gets the amount consumed by each scroll step
 * @return the part of [target] that was not consumed, together with [state]
 */
suspend fun animateTo(
    scrollScope: ScrollScope,
    target: Float,
    state: AnimationState,
    decaySpec: DecayAnimationSpec,
    block: DeltaConsumer
): AnimationResult {
    var previousValue = 0f
    state.animateDecay(decaySpec, (state.velocity as Number).toFloat() != 0f) {
        // Clamped to target, so the total scrolled never passes target.
        val current = coerceToThreshold((value as Number).toFloat(), target)
        // Scrolls only the change since the last frame; values 10 then 25 scroll 10 then 15.
        applyValueUpdate(scrollScope, block, current - previousValue)
        previousValue = current
    }
    // The remainder uses the last animated value, not what scrollBy actually consumed.
    return AnimationResult(target - previousValue, state)
}

/**
 * Scrolls by [newValue], reports the consumed amount to [block] and stops the animation
 * when the scroll gets cancelled or does not consume the step.
 */
fun Canceller.applyValueUpdate(
    scrollScope: ScrollScope,
    block: DeltaConsumer,
    newValue: Float
) {
    // A cancelled scroll counts as 0 consumed and stops the animation.
    val actuallySnapt = try {
        scrollScope.scrollBy(newValue)
    } catch (e: CancellationException) {
        cancel()
        0f
    }

    block.invoke(actuallySnapt)

    // stop once the scroll no longer takes up the whole step
    if (abs(newValue - actuallySnapt) > 0.5f) cancel()
}

/**
 * Animates [state] towards [target] with [animationSpec] and scrolls [scrollScope] by every step.
 *
 * @param cancelOffset the offset the scrolled amount is limited to
 * @param block callback that gets the amount consumed by each scroll step
 * @return the part of [target] that was not consumed, together with [state] whose velocity
 * is limited to the initial velocity
 */
suspend fun animateWithRange(
    scrollScope: ScrollScope,
    target: Float,
    cancelOffset: Float,
    state: AnimationState,
    animationSpec: AnimationSpec,
    block: (curValue: Float) -> Unit
): AnimationResult {
    var consumedSoFar = 0f
    val initialVelocity = (state.velocity as Number).toFloat()
    state.animateTo(target, animationSpec, (state.velocity as Number).toFloat() != 0f) {
        val current = coerceToThreshold((value as Number).toFloat(), cancelOffset)
        // Uses the real consumed total, so any shortfall is added to the next delta.
        val consumed = scrollScope.scrollBy(current - consumedSoFar)
        block(consumed)
        consumedSoFar += consumed
    }
    // The returned velocity is capped at the initial one in its direction, and zero initial
    // velocity gives zero.
    val finalVelocity = coerceToThreshold((state.velocity as Number).toFloat(), initialVelocity)
    return AnimationResult(target - consumedSoFar, state.copy(velocity = finalVelocity))
}

/**
 * Limits [distance] to [threshold] in the direction of [threshold]; a zero threshold gives zero.
 */
fun coerceToThreshold(distance: Float, threshold: Float) = when {
    // (12, 10) gives 10, (-12, -10) gives -10, and (-5, 10) gives -5, so the opposite direction is
    // not limited.
    threshold == 0f -> 0f
    threshold > 0f && distance > threshold -> threshold
    threshold < 0f && distance < threshold -> threshold
    else -> distance
}

suspend fun joinAll(
    jobs: List<Job>
) = jobs.forEach { it.join() }

suspend fun joinAll(
    jobs: Array<Job>
) = jobs.forEach { it.join() }
