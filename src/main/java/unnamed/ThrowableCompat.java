/*
 * Looks up Throwable's addSuppressed and getSuppressed by reflection once, when the class loads.
 * Either field holds null when no matching method is found, so callers must check before invoking.
 * Both lookups scan the public methods from getMethods in the order they are returned.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableCompat {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method method;
        Method method2;
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        // addSuppressed must match by name and take exactly one parameter of type Throwable;
        // methods with that name but another signature are skipped.
        while (true) {
            if (i >= length) {
                method = null;
                break;
            }
            Method method3 = methods[i];
            if (kotlin.jvm.internal.Intrinsics.areEqual(method3.getName(), "addSuppressed")) {
                Class[] parameterTypes = method3.getParameterTypes();
                parameterTypes.getClass();
                if (kotlin.jvm.internal.Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    method = method3;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        int length2 = methods.length;
        int i2 = 0;
        // getSuppressed is matched by name alone, so the first method with that name is taken.
        // Reaching the end of the array leaves null.
        while (true) {
            if (i2 >= length2) {
                method2 = null;
                break;
            }
            method2 = methods[i2];
            if (kotlin.jvm.internal.Intrinsics.areEqual(method2.getName(), "getSuppressed")) {
                break;
            } else {
                i2++;
            }
        }
        getSuppressedMethod = method2;
    }
}
