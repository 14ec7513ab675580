/*
 * Static helpers for a coroutine context that holds a single element. Lookup by key returns the
 * element or null. Removing the element's own key leaves the empty context. Adding an empty
 * context returns the element unchanged. isSameKey compares two longs for equality.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextHelpers {
    public static final boolean isSameKey(long a, long b) {
        return a == b;
    }

    public static CoroutineContext.Element getElementForKey(
            CoroutineContext.Element element,
            CoroutineContext.Key key
    ) {
        // Keys are compared with Intrinsics.areEqual, which also accepts null.
        return Intrinsics.areEqual(element.getKey(), key) ? element : null;
    }

    public static CoroutineContext minusKey(
            CoroutineContext.Element element,
            CoroutineContext.Key key
    ) {
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static CoroutineContext plus(
            CoroutineContext.Element element,
            CoroutineContext context
    ) {
        // The check is by identity against the EmptyCoroutineContext singleton, so no merge is
        // done in that case.
        return context == EmptyCoroutineContext.INSTANCE ? element : CoroutineContext.DefaultImpls.plus(element, context);
    }
}
