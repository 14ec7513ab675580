// Stand-in for a renamed Compose fling result (the velocity left when the fling stopped).
package unnamed;

public final class FlingResult {
    public final float remainingVelocity;

    public FlingResult(float remainingVelocity) {
        this.remainingVelocity = remainingVelocity;
    }
}
