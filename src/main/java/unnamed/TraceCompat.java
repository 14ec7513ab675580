/*
 * Provides a null-tolerant comparison and a check of whether system tracing is on. On API 29 and
 * later the check asks Trace.isEnabled; older versions look up Trace's TRACE_TAG_APP field and
 * isTagEnabled(long) method by reflection and cache them in static fields.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;
import android.util.Log;

import com.google.common.base.Throwables;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class TraceCompat {
    public static Method asyncBeginMethod;
    public static Method asyncEndMethod;
    public static Method isTagEnabledMethod;
    public static long traceTagApp;

    /**
     * Nulls sort first: null against "a" gives -1, "a" against null gives 1 and two nulls give 0;
     * otherwise compareTo decides.
     */
    public static int compareNullsFirst(Comparable comparable, Comparable rhs) {
        if (comparable == null) {
            return rhs == null ? 0 : -1;
        }
        if (rhs == null) {
            return 1;
        }
        return comparable.compareTo(rhs);
    }

    public static final boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled();
        }
        try {
            // The first call resolves the tag value and the method, and later calls reuse them; if
            // the method lookup throws, the next call looks both up again.
            Method traceLikeMethod = isTagEnabledMethod;
            if (traceLikeMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Class<?>[] parameterTypes = {Long.TYPE};
                traceLikeMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
                isTagEnabledMethod = traceLikeMethod;
            }
            if (traceLikeMethod == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Object result = traceLikeMethod.invoke(null, traceTagApp);
            return (Boolean) result;
        } catch (Exception e) {
            // A failed lookup or access is logged and treated as tracing off; an exception thrown
            // by isTagEnabled itself is rethrown, unchecked ones as they are and others through
            // Guava's Throwables.propagate.
            if (!(e instanceof InvocationTargetException)) {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
                return false;
            }
            Throwable cause = ((InvocationTargetException) e).getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            Throwables.propagate(cause);
        }
        return false;
    }
}
