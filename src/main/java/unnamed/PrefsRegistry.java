/*
 * Holds one process-wide registry, created eagerly as INSTANCE, with a default preferences Entry,
 * a HashMap of values and three key lists. The private constructor makes INSTANCE the only
 * instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The preference registry SharedPrefsHelper touches when it loads (its own name: "Registry" is the
 * database base class here). It holds the preference files' default values, and three key groups,
 * all empty until something registers keys.
 */
public final class PrefsRegistry {
    public static final PrefsRegistry INSTANCE = new PrefsRegistry();

    public final Entry entry = new Entry("default");
    public final HashMap values = new HashMap();
    public final List firstGroup = new ArrayList();
    public final List secondGroup = new ArrayList();
    public final List thirdGroup = new ArrayList();

    private PrefsRegistry() {
    }

    /**
     * Returns a new ArrayList holding the group's elements, so changing the copy leaves the
     * registry's list as it was.
     */
    public static List copyOf(List group) {
        return new ArrayList(group);
    }

    /** A preference file by name. */
    public static final class Entry {
        public final String file;

        public Entry(String file) {
            this.file = file;
        }
    }
}
