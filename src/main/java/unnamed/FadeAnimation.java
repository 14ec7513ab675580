/*
 * Computes an alpha for a timestamp: zero before startTime, a fade-in to 0.5 over startDuration,
 * then, once fadeStart is reached, a ramp from 1 - finalLevel up to 1 over fadeDuration.
 */
package unnamed;

public final class FadeAnimation {
    public short startDuration;
    public short holdDuration;
    public long startTime;
    public long lastTime;
    public long fadeStart;
    public int fadeDuration;
    public float baseLevel;
    public float finalLevel;

    public final float alphaAt(long timestamp) {
        if (timestamp < startTime) {
            return 0.0f;
        }
        // A negative fadeStart turns the second phase off. With finalLevel 0.4, halfway through
        // gives 0.5 × 0.4 + 0.6 = 0.8.
        if (fadeStart >= 0 && timestamp >= fadeStart) {
            float animationProgress = androidx.core.math.MathUtils.clamp((float) (timestamp - fadeStart) / fadeDuration, 0.0f, 1.0f);
            return animationProgress * finalLevel + (1 - finalLevel);
        } else {
            // Single fade-in: 0 -> 0.5
            float animationProgress = androidx.core.math.MathUtils.clamp((float) (timestamp - startTime) / startDuration, 0.0f, 1.0f);
            return animationProgress * 0.5f;
        }
    }
}
