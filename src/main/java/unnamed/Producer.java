package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under the name the merged code uses: invoke() produces a value.
 */
public interface Producer extends Function0<Object> {
}
