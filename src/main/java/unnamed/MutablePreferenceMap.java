/*
 * Preference store over an insertion-ordered LinkedHashMap keyed by PreferenceKey. Byte arrays are
 * copied both when stored and when handed out, and sets are wrapped unmodifiable when stored.
 * Writes go through putPreference, which first calls checkMutable, so once the guard's
 * AtomicBoolean is true, writes are refused through IllegalStateHelper. equals and hashCode
 * compare byte arrays by content, and asMap returns an unmodifiable snapshot.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Concrete set of preferences that is mutable.
 */
public final class MutablePreferenceMap extends BasePreferences {
    public final MultiTypeWrapper guard;

    /**
     * The one-argument constructor starts with an empty map; the two-argument one adopts the
     * caller's map directly, without copying it.
     */
    public final LinkedHashMap values;

    public MutablePreferenceMap(LinkedHashMap linkedHashMap, boolean mutable) {
        this.values = linkedHashMap;
        this.guard = new MultiTypeWrapper(mutable);
    }

    public MutablePreferenceMap(boolean mutable) {
        this(new LinkedHashMap(), mutable);
    }

    @Override
    public final Map asMap() {
        Set<Map.Entry<PreferenceKey, Object>> keys = this.values.entrySet();
        // Capacity is mapCapacity of the entry count, with 10 as the fallback, and never below 16.
        int apply = MapUtilsKt.mapCapacity(Iterables.sizeOrDefault(keys, 10));
        if (apply < 16) apply = 16;
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(apply);
        for (Map.Entry<PreferenceKey, Object> entry : keys) {
            Object value = entry.getValue();
            // Byte arrays are copied, so changes to arrays taken from asMap do not reach the
            // stored ones; other values are shared as they are.
            KeyValuePair pair =
                    value instanceof byte[] ?
                            new KeyValuePair(
                                    entry.getKey(),
                                    Arrays.copyOf((byte[]) value, ((byte[]) value).length)
                            ) :
                            new KeyValuePair(entry.getKey(), entry.getValue());
            linkedHashMap.put(pair.first, pair.second);
        }
        Map unmodifiable = Collections.unmodifiableMap(linkedHashMap);
        unmodifiable.getClass();
        return unmodifiable;
    }

    public final void checkMutable() {
        if (!((AtomicBoolean) this.guard.delegate).get()) return;
        IllegalStateHelper.throwIllegalState("Do mutate preferences once returned to DataStore.");
    }

    public final void setPreference(PreferenceKey key, Object value) {
        // getClass throws NullPointerException for a null key before anything is written.
        key.getClass();
        putPreference(key, value);
    }

    public final void putPreference(PreferenceKey key, Object value) {
        key.getClass();
        checkMutable();
        Map map = this.values;
        // A null value removes the key rather than storing null, so putPreference never stores
        // null; hashCode depends on this because it calls value.hashCode.
        if (value == null) {
            checkMutable();
            map.remove((Object) key);
            return;
        }
        // Sets pass through CollectionUtils.toSet and are wrapped unmodifiable before storing.
        if (value instanceof Set) {
            Set linkedSet =
                    Collections.unmodifiableSet(CollectionUtils.toSet((Iterable) (Set) value));
            linkedSet.getClass();
            map.put(key, linkedSet);
            return;
        } else if (!(value instanceof byte[])) {
            map.put(key, value);
            return;
        }
        // Byte arrays are copied on the way in as well, so the caller's array and the stored one
        // are separate.
        byte[] bytes = (byte[]) value;
        map.put(key, Arrays.copyOf(bytes, bytes.length));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MutablePreferenceMap)) return false;
        LinkedHashMap linkedHashMap = ((MutablePreferenceMap) obj).values;
        LinkedHashMap linkedHashMap2 = this.values;
        // The same backing map matches at once. Otherwise the sizes must match, and every entry of
        // the other map must find a non-null value under the same key here. Byte arrays are
        // compared by content and other values through Equality.areEqual.
        if (linkedHashMap == linkedHashMap2) return true;
        if (linkedHashMap.size() != linkedHashMap2.size()) return false;
        if (linkedHashMap.isEmpty()) return true;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object obj2 = linkedHashMap2.get(entry.getKey());
            if (obj2 == null) return false;
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                if (!(obj2 instanceof byte[])) return false;
                if (!Arrays.equals((byte[]) value, (byte[]) obj2)) return false;
            } else if (!Equality.areEqual(value, obj2)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.values.entrySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object value = ((Map.Entry) iterator.next()).getValue();
            // Only values are summed, byte arrays by content, so the result ignores order and
            // keys, and equal maps always produce equal sums.
            i += value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
        }
        return i;
    }

    @Override
    public final String toString() {
        // Entries are joined one per line between braces using Formatters.entryFormat.
        return CollectionUtils.joinToString(this.values.entrySet(), ",\n", "{\n", "\n}", Formatters.entryFormat, 24);
    }
}
