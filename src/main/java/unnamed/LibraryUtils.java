/*
 * Gathers static helpers that share no state beyond two constant defaults, one for a corner style
 * and one for a scale. require turns a false condition into a ValidationException. loadRegistry
 * looks for a generated protobuf extension registry by reflection. bitrateForLevel maps integer
 * codes to fixed values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LibraryUtils {

    public static final xk6 defaultCorner = xk6.CornerFull;
    public static final float defaultScale = 1.0f;

    /**
     * After the null check done by getClass, the function is passed to gj7.e and then invoked with
     * the composer and the argument 1.
     */
    public static final void applyTo(p33 composerImpl, r23 function2) {
        function2.getClass();
        gj7.e(2, function2);
        function2.invoke(composerImpl, 1);
    }

    /**
     * Does nothing when the condition holds; otherwise throws a ValidationException built for the
     * missing field named by str.
     */
    public static void require(String str, boolean z) throws ValidationException {
        if (!z) {
            throw ValidationException.createForMissingField(null, str);
        }
    }

    /**
     * Looks up a generated extension registry loader by class name through this class's own
     * loader, treating ClassNotFoundException as absence and turning reflection failures during
     * construction into IllegalStateException. After that, the size of the collected list decides
     * the result: a single entry is returned, none gives null, and several are merged through a
     * static combine(Collection) method found by reflection, with failures reported through Logs
     * and null returned.
     */
    public static su8 loadRegistry() {
        Class<?> cls;
        ClassLoader classLoader = LibraryUtils.class.getClassLoader();
        if (su8.class.equals(su8.class)) {
            try {
                cls = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
            } catch (ClassNotFoundException e) {
                cls = null;
            }
            if (cls != null) {
                try {
                    Object loader = cls.getConstructor(new Class[0]).newInstance(new Object[0]);
                    // Any loader instance found here is rejected
                    if (loader != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e2) {
                    throw new IllegalStateException(e2);
                }
                throw null;
            }
        }
        Iterator it;
        try {
            it = Arrays.asList(new LibraryUtils[0]).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        ArrayList<Object> arrayList = new ArrayList<>();
        while (it.hasNext()) {
            try {
                if (it.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e3) {
                // A ServiceConfigurationError for one candidate is logged at SEVERE and the loop
                // moves on to the next candidate instead of failing the whole load.
                Logger.getLogger(RegistryLoader.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(su8.class.getSimpleName()), (Throwable) e3);
                continue;
            }
            throw null;
        }
        if (arrayList.size() == 1) {
            return (su8) arrayList.get(0);
        }
        if (arrayList.size() == 0) {
            return null;
        }
        try {
            Class<?> cls2 = su8.class;
            return (su8) cls2.getMethod("combine", Collection.class).invoke(null, arrayList);
        } catch (ReflectiveOperationException e4) {
            Logs.report(e4);
            return null;
        }
    }

    /**
     * Maps a fixed set of integer codes to constant values. For example, 20 gives 63750, both 8
     * and 30 give 2250000, and 6 and 18 share 768000. Any code not listed gives -2147483647, which
     * is one above Integer.MIN_VALUE.
     */
    public static int bitrateForLevel(int i) {
        if (i == 20) return 63750;
        if (i == 30) return 2250000;
        switch (i) {
            case 5:
                return 80000;
            case 6:
            case 18:
                return 768000;
            case 7:
                return 192000;
            case 8:
                return 2250000;
            case 9:
                return 40000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 12:
                return 7000;
            default:
                switch (i) {
                    case 15:
                        return 8000;
                    case 16:
                        return 256000;
                    case 17:
                        return 336000;
                    case 14:
                        return 3062500;
                    default:
                        return -2147483647;
                }
        }
    }
}
