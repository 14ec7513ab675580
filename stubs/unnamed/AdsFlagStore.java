// Stand-in for Google Mobile Ads' flag store (play-services-ads, not served) under another name:
// reader answers each flag key with its stored value, false when none is stored.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class AdsFlagStore {
    public static final AdsFlagStore instance = new AdsFlagStore();

    public final Reader reader = new Reader();

    public static final class Reader {
        final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

        public Object get(Object key) {
            Object value = values.get(key);
            return value != null ? value : Boolean.FALSE;
        }
    }
}
