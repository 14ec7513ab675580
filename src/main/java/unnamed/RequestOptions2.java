/*
 * Immutable option set built from a SettingsSnapshot. The constructor hands the snapshot to the
 * lw9 base, copies seven boolean flags from it and keeps its two sparse containers. equals checks
 * the base, then the flags, then both containers key by key, comparing each per-key map entry by
 * entry. hashCode mixes only the base hash and the seven flags. DEFAULT is the instance built from
 * a freshly constructed snapshot.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class RequestOptions2 extends lw9 {
    public final SparseArray nestedMappings;
    public final boolean enableSparse;
    public final boolean enableCompression;
    public final boolean enableTrace;
    public final boolean enableFallback;
    public final boolean enableCache;
    public final boolean enableRetry;
    public final boolean enableSync;
    public final SparseBooleanArray boolFlags;

    public static final RequestOptions2 DEFAULT = new RequestOptions2(new SettingsSnapshot());


    static {
        String util = qkb.a;
    }

    public RequestOptions2(SettingsSnapshot mergedSettings) {
        super(mergedSettings);
        enableSparse = mergedSettings.flagOne;
        enableCompression = mergedSettings.flagTwo;
        enableTrace = mergedSettings.flagThree;
        enableFallback = mergedSettings.flagFour;
        enableCache = mergedSettings.flagFive;
        enableRetry = mergedSettings.flagSix;
        enableSync = mergedSettings.flagSeven;
        // Both containers are stored by reference, not copied, so they share state with the
        // snapshot they came from.
        nestedMappings = mergedSettings.widgetCounts;
        boolFlags = mergedSettings.selectedIds;
    }

    @Override
    public final boolean equals(Object o) {
        boolean valuesMatch;
        if (this == o) {
            return true;
        }
        // An exact class match is required before the cast.
        if (o == null || RequestOptions2.class != o.getClass()) {
            return false;
        }
        RequestOptions2 other = (RequestOptions2) o;
        if (!super.equals(other) || this.enableSparse != other.enableSparse || this.enableCompression != other.enableCompression || this.enableTrace != other.enableTrace || this.enableFallback != other.enableFallback || this.enableCache != other.enableCache || this.enableRetry != other.enableRetry || this.enableSync != other.enableSync) {
            return false;
        }
        SparseBooleanArray flags = this.boolFlags;
        SparseBooleanArray otherFlags = other.boolFlags;
        // boolFlags must have the same size, and each key here must occur in the other. Because
        // SparseBooleanArray keys are unique, these two tests together mean equal key sets.
        int flagCount = flags.size();
        if (otherFlags.size() != flagCount) {
            return false;
        }
        for (int i = 0; i < flagCount; i++) {
            if (otherFlags.indexOfKey(flags.keyAt(i)) < 0) {
                return false;
            }
        }
        SparseArray mappings = this.nestedMappings;
        SparseArray otherMappings = other.nestedMappings;
        int mappingCount = mappings.size();
        if (otherMappings.size() != mappingCount) {
            return false;
        }
        for (int i = 0; i < mappingCount; i++) {
            // Each nested map is looked up in the other array by its key, not by its position.
            int otherIndex = otherMappings.indexOfKey(mappings.keyAt(i));
            if (otherIndex < 0) {
                return false;
            }
            Map map = (Map) mappings.valueAt(i);
            Map map2 = (Map) otherMappings.valueAt(otherIndex);
            int size = map.size();
            if (map2.size() != size) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                rhe key = (rhe) entry.getKey();
                // An entry matches only if the other map has the key and Objects.equals holds, so
                // a null value matches only null. For example, {k:null} against {} already fails
                // the size check above, while {k:null} against {j:null} fails here.
                if (map2.containsKey(key)) {
                    Object value = entry.getValue();
                    Object value2 = map2.get(key);

                    valuesMatch = Objects.equals(value, value2);
                } else {
                    valuesMatch = false;
                }
                if (!valuesMatch) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // At each step the running value is scaled by a power of 31, and then each flag adds 1 or
        // 0.
        int result = super.hashCode() + 31;
        result = (this.enableSparse ? 1 : 0) + (result * 31);
        result = (this.enableCompression ? 1 : 0) + (result * 961);
        result = (this.enableTrace ? 1 : 0) + (result * 961);
        result = (this.enableFallback ? 1 : 0) + (result * 28629151);
        result = (this.enableCache ? 1 : 0) + (result * 31);
        result = (this.enableRetry ? 1 : 0) + (result * 31);
        return ((result * 961) + (this.enableSync ? 1 : 0)) * 31;
    }
}
