/*
 * Runs a decay animation that starts from a given velocity and returns the velocity left over.
 * Speeds of magnitude 1 or less skip the animation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

class FloatAnimationAction(
    private val initialVelocity: Float,
    private val valueHolder: AnimationSettings,
    private val listener: ValueListener
) {
    suspend fun run(scope: CoroutineScope): Float {
        // For example, 0.5 is returned at once, while -3 is animated.
        if (abs(initialVelocity) > 1f) {
            val result = FloatBox()
            result.value = initialVelocity
            val floatRef = FloatBox()
            // The animation starts at value 0. The frame block gets the result box and may
            // overwrite the velocity that is returned.
            val anim = AnimationStateFactory.create(0f, initialVelocity, 28)
            try {
                DecayRunner.run(
                    anim,
                    valueHolder.spec,
                    false,
                    AnimationFrameBlock(floatRef, listener, result, valueHolder)
                )
            } catch (e: CancellationException) {
                // A cancelled animation leaves the state's current velocity as the result
                result.value = (anim.velocity as Number).toFloat()
            }
            return result.value
        } else {
            return initialVelocity
        }
    }
}
