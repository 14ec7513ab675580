/*
 * Dispatcher2 whose accept never completes normally. A static block runs an ObjectOps check on
 * combined type descriptors when the class loads.
 */
package unnamed;

public final class ThrowingConsumer implements Dispatcher2 {
    public static final ThrowingConsumer instance = new ThrowingConsumer();

    static {
        Class<TargetType> cls = TargetType.class;
        ObjectOps.check(ObjectOps.combine(TargetType.class, ObjectOps.withCount(ObjectOps.combine(cls, new IndexToken(1)), 2)));
    }

    // Every path throws.
    @Override // unnamed.Dispatcher2
    public final void accept(Object obj, Object obj2) {
        // A null first argument ends in a NullPointerException from throw null, and any other
        // value gets a ClassCastException.
        if (obj == null) {
            DispatchContext context = (DispatchContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
