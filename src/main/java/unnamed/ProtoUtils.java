/*
 * A per-owner key-value store in which every method is synchronized on the class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Values kept for an owner under a key (ClipKeys); find answers null where none is kept. */
public final class ProtoUtils {
    /**
     * Keys are weak, so an owner's values can be dropped once nothing else holds the owner.
     */
    private static final Map<Object, Map<Object, Object>> VALUES = new WeakHashMap<>();

    private ProtoUtils() {
    }

    /**
     * Creates the owner's inner map on the first put; a later put with an equal key replaces that
     * key's value.
     */
    public static synchronized void put(Object owner, Object key, Object value) {
        Map<Object, Object> values = VALUES.get(owner);
        if (values == null) {
            values = new HashMap<>();
            VALUES.put(owner, values);
        }
        values.put(key, value);
    }

    /**
     * Answers null for an unknown owner, for an unknown key, and for a value that was stored as
     * null.
     */
    public static synchronized Object find(Object owner, Object key) {
        Map<Object, Object> values = VALUES.get(owner);
        return values == null ? null : values.get(key);
    }
}
