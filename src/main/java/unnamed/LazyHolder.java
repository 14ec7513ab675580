/*
 * Wraps Kotlin's lazy for Java callers.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value built once, on first use, by the given factory (kotlin's synchronized Lazy). */
public final class LazyHolder {
    private final Lazy<Object> lazy;

    public LazyHolder(Function0<?> initializer) {
        // This is an unchecked cast. If the factory throws, nothing is stored and the next
        // getValue runs it again.
        this.lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
