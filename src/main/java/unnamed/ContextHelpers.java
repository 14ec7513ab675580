package unnamed;

public abstract class ContextHelpers {
    public static final boolean isSameKey(long a, long b) {
        return a == b;
    }

    public static eh1 getElementForKey(
            eh1 element,
            fh1 key
    ) {
        return sv0.b(element.getKey(), key) ? element : null;
    }

    public static gh1 minusKey(
            eh1 element,
            fh1 key
    ) {
        return sv0.b(element.getKey(), key) ? sa2.a : element;
    }

    public static gh1 plus(
            eh1 element,
            gh1 context
    ) {
        return context == sa2.a ? element : (gh1)context.fold(element, new x51((byte) 19));
    }
}
