/*
 * Holds ten shared o51 constants built once in the static initializer, plus two static helpers.
 * getInteropView reads field P of what x2e.h returns for the node's getNode(), and returns that
 * holder's interop view. It reports through pa0.i and returns null when the holder or its view is
 * absent. checkNonNullElements scans a prefix of an array and reports the first null slot through
 * pa0.n.
 */
package unnamed;

import android.view.View;

public abstract class InteropViews {
    public static final o51 lambda1;
    public static final o51 lambda2;
    public static final o51 lambda3;
    public static final o51 lambda4;
    public static final o51 lambda5;
    public static final o51 lambda6;
    public static final o51 lambda7;
    public static final o51 lambda8;
    public static final o51 lambda9;
    public static final o51 lambda10;

    static {
        // Each constant pairs a fixed int key and false with a u51, x8 or x51 instance selected by
        // its byte argument.
        lambda1 = new o51(-1538950955, false, new u51((byte) 18));
        lambda2 = new o51(1308973166, false, new u51((byte) 19));
        lambda3 = new o51(1585464533, false, new x8((byte) 29));
        lambda4 = new o51(1461577503, false, new u51((byte) 20));
        lambda5 = new o51(1690429654, false, new u51((byte) 21));
        lambda6 = new o51(192928319, false, new x51((byte) 0));
        lambda7 = new o51(385809181, false, new u51((byte) 22));
        lambda8 = new o51(-450075202, false, new x51((byte) 1));
        lambda9 = new o51(419336735, false, new u51((byte) 23));
        lambda10 = new o51(737868068, false, new x51((byte) 2));
    }

    public static final View getInteropView(er4 node) {
        jk holder = x2e.h(node.getNode()).P;
        View interopView = holder != null ? holder.getInteropView() : null;
        if (interopView != null) {
            return interopView;
        }
        pa0.i("Could not fetch interop view");
        return null;
    }

    /**
     * Checks only indices 0 to count minus 1, so count must not exceed elements.length. Scanning
     * stops at the first null. The message's StringBuilder is presized to the index's digit count
     * plus 9.
     */
    public static void checkNonNullElements(int count, Object[] elements) {
        for (int index = 0; index < count; index++) {
            if (elements[index] == null) {
                pa0.n(w04.i(index, "at index ", new StringBuilder(String.valueOf(index).length() + 9)));
                return;
            }
        }
    }
}
