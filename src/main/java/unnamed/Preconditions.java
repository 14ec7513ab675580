/*
 * Shared static helpers: two factory instances and a null check.
 */
package unnamed;

public abstract class Preconditions {
    public static final DefaultFactory defaultFactory = new DefaultFactory((byte) 7);
    public static final TypedPrimitiveConstructor typeMapper = new TypedPrimitiveConstructor(SourceKey.class, TargetPrimitive.class, new PrimitiveFactory((byte) 21));

    public static void checkNotNull(Object obj, String str, Object... objArr) {
        if (obj == null) {
            // The message is formatted only when obj is null, so String.format runs only on
            // failure.
            throw new NullPointerException(String.format(str, objArr));
        }
    }
}
