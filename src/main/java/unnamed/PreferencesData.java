/*
 * Key/value container whose HashMap is copied from a given map or from another PreferencesData. It
 * offers String lookup, and its equality and hashing compare Object array values element by
 * element. EMPTY is built from an empty map and passed through DataCodec.encode once when the
 * class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PreferencesData {
    public static final PreferencesData EMPTY;

    static {
        // The constructor copies into a HashMap, so the insertion order of this LinkedHashMap is
        // not kept.
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        PreferencesData preferencesData = new PreferencesData(hashMap);
        // DataCodec.encode runs on the empty instance during class initialization, before EMPTY is
        // assigned.
        DataCodec.encode(preferencesData);
        EMPTY = preferencesData;
    }

    public final HashMap values;

    public PreferencesData(LinkedHashMap hashMap) {
        hashMap.getClass();
        // Copying separates this object from later changes to the caller's map; the values
        // themselves are shared.
        this.values = new HashMap(hashMap);
    }

    public PreferencesData(PreferencesData data) {
        data.getClass();
        this.values = new HashMap(data.values);
    }

    /**
     * Gets the value if the key matches a String value.
     *
     * @param name the key
     * @return the value or <code>null</code>
     */
    public final String getString(String name) {
        // Returns null both when the key is absent and when its value is not a String.
        Object value = values.get(name);
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    /**
     * Indicates whether there is a String value for the key.
     *
     * @param str the key
     * @return <code>true</code> if there is a value, <code>false</code> otherwise
     */
    public final boolean hasString(String str) {
        Object value = values.get(str);
        // Agrees with getString: true exactly when getString would return a non-null value.
        return value != null && String.class.isAssignableFrom(value.getClass());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !PreferencesData.class.equals(obj.getClass())) {
            return false;
        }
        PreferencesData data = (PreferencesData) obj;
        HashMap<String, Object> map = this.values;
        HashMap<String, Object> other = data.values;
        Set<String> keys = map.keySet();
        // Key sets must match first. Each pair of values is then compared: null equals only null,
        // Object arrays are compared deeply, and everything else goes through equals.
        if (!Equality.areEqual(keys, other.keySet())) {
            return false;
        }
        for (String str : keys) {
            boolean z = true;
            Object value = map.get(str);
            Object otherValue = other.get(str);

            if (value == null || otherValue == null) {
                if (value != otherValue) {
                    return false;
                }
            } else {
                // Deep comparison is used only when both values are Object arrays; if only one is,
                // equals decides.
                if ((value instanceof Object[]) && (otherValue instanceof Object[])) {
                    Object[] objArr = (Object[]) value;
                    Object[] objArr2 = (Object[]) otherValue;
                    z = ArrayUtils.deepEquals(objArr, objArr2);
                } else {
                    z = value.equals(otherValue);
                }
                if (!z) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        HashMap<String, Object> hashMap = this.values;
        Iterator<Map.Entry<String, Object>> iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            Object value = next.getValue();
            // Object array entries hash as key hash XOR deepHashCode, matching the
            // Map.Entry.hashCode form (key hash XOR value hash), so deep-equal arrays give equal
            // hashes. The sum is multiplied by 31 at the end.
            if (value instanceof Object[]) {
                String key = next.getKey();
                hashCode += Objects.hashCode(key) ^ Arrays.deepHashCode((Object[]) value);
            } else {
                hashCode += next.hashCode();
            }
        }
        return hashCode * 31;
    }

    @Override
    public final String toString() {
        // Output is "Data {", then the entries joined through FormatFunction(8), then "}".
        return Strings.buildWith(new StringBuilder("Data {"),
                CollectionUtils.joinToString(this.values.entrySet(), null, null, null, new FormatFunction(8), 31),
                "}");
    }
}
