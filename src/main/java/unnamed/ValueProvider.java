/*
 * Declares a provider that runs a block at a mutate priority, reports readiness and scales floats;
 * visibility and enablement default to true.
 */
package unnamed;

public interface ValueProvider {
    Object provideValue(androidx.compose.foundation.MutatePriority priority, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation);

    boolean isReady();

    default boolean isVisible() {
        return true;
    }

    default boolean isEnabled() {
        return true;
    }

    float scaleValue(float f);
}
