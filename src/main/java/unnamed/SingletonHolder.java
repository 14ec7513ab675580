/*
 * Holds one lazily created shared instance behind double-checked locking on a volatile field, plus
 * a separate EMPTY instance built when the class loads.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SingletonHolder {
    public static final SingletonHolder EMPTY;
    public static volatile SingletonHolder instance;

    static {
        SingletonHolder holder = new SingletonHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY = holder;
    }

    public static SingletonHolder getInstance() {
        SingletonHolder local = instance;
        if (local != null) {
            return local;
        }
        // The second read inside the lock stops two threads that both saw null from each creating
        // an instance. Because the field is volatile, other threads see the fully published
        // object.
        synchronized (SingletonHolder.class) {
            local = instance;
            if (local == null) {
                int mode = InstanceConfig.mode;
                local = SingletonFactory.create();
                instance = local;
            }
            return local;
        }
    }
}
