// Stand-in for Compose animation-core's renamed DecayAnimationSpec (where a decay from a value and velocity ends).
package unnamed;

public interface DecaySpec {
    float getTargetValue(float initialValue, float initialVelocity);
}
