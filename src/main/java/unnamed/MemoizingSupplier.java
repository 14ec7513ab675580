/*
 * Calls the wrapped supplier on the first get and caches its result, null included. If the
 * delegate throws, nothing is cached and the next get tries again.
 */
package unnamed;

import java.io.Serializable;
import java.util.function.Supplier;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    /**
     * Both fields are transient, so a deserialized copy starts uninitialized and calls the
     * delegate again.
     */
    public transient Object value;
    public transient volatile boolean initialized;

    public MemoizingSupplier(Supplier delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // initialized is volatile and written after value, so a thread that sees it true without
        // the lock also sees the value.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object v = this.delegate.get();
                    this.value = v;
                    this.initialized = true;
                    return v;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        Object d;
        if (this.initialized) {
            d = "<supplier that returned " + this.value + ">";
        } else {
            d = this.delegate;
        }
        return "Suppliers.memoize(" + d + ")";
    }
}
