/*
 * Maps Lifecycle.Event values to small switch case numbers, stored in eventCases and indexed by
 * each event's ordinal: ON_CREATE 1, ON_STOP 2, ON_START 3, ON_PAUSE 4, ON_RESUME 5, ON_DESTROY 6,
 * ON_ANY 7. Any event not listed keeps 0. Each assignment has its own NoSuchFieldError catch, so a
 * constant absent from the runtime enum does not stop the others from being filled.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {

    // Switch case index for each event, indexed by ordinal
    public static final int[] eventCases;

    static {
        // Sized from values().length, so every ordinal of the runtime enum has a slot.
        int[] cases = new int[Lifecycle.Event.values().length];
        try {
            cases[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        eventCases = cases;
    }
}
