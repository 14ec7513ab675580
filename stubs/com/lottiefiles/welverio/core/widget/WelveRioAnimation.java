// Stand-in for the Lottie animation view of a library that is not served: the listeners ClipTaskCoroutine's case 12 walks.
package com.lottiefiles.welverio.core.widget;

import java.util.LinkedHashSet;
import java.util.Set;

public class WelveRioAnimation {
    /** The view's registered listeners. */
    public final Set<Object> w = new LinkedHashSet<>();
}
