// Stand-in for Compose animation-core's renamed AnimationState and its default-argument factory.
package unnamed;

public final class AnimationStates {
    public float value;
    public float velocity;

    public AnimationStates(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }

    /** mask marks the arguments left at their defaults (Kotlin's default-argument bits). */
    public static AnimationStates create(float initialValue, float initialVelocity, int mask) {
        // mask is ignored, so a velocity left at its default keeps the passed value instead of
        // zero.
        return new AnimationStates(initialValue, initialVelocity);
    }
}
