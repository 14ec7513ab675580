/*
 * ValueSource whose state is a lazy value built from a ValueInitializer for the given index.
 */
package unnamed;

public final class LazyValueSource implements ValueSource {
    public final LazyValue state;

    public LazyValueSource(int index) {
        state = StateUtils.lazyOf(new ValueInitializer(index));
    }
}
