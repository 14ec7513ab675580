/*
 * Caches a view model that is produced on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A view-model lazy (by viewModels()): the producer runs on the first getValue. */
public final class LazyViewModel {
    public final Function0 producer;
    public Object value;

    public LazyViewModel(Function0 producer) {
        this.producer = producer;
    }

    public final Object getValue() {
        // Null means not yet built, so a producer that returns null runs again on every getValue.
        if (value == null) {
            value = producer.invoke();
        }
        return value;
    }
}
