package unnamed;

public interface ValueProvider {
    Object provideValue(MutationPriority priority, BinaryOperation block, ContinuationFrame continuation);

    boolean isReady();

    /**
     * Visible and enabled default to true unless overridden.
     */
    default boolean isVisible() {
        return true;
    }

    default boolean isEnabled() {
        return true;
    }

    float scaleValue(float f);
}
