/*
 * Snapshot of a RequestOptions2's settings: seven boolean flags, a sparse array of maps and a
 * sparse boolean array. The no-argument constructor starts with every flag true and empty
 * containers. The copying constructor runs applyFrom with the source first, then copies the flags
 * and containers.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class SettingsSnapshot extends OptionsBuilderBase {
    public final SparseArray widgetCounts;
    public final SparseBooleanArray selectedIds;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final boolean flagFour;
    public final boolean flagFive;
    public final boolean flagSix;
    public final boolean flagSeven;

    /**
     * Default state: empty containers and all seven flags true.
     */
    public SettingsSnapshot() {
        this.widgetCounts = new SparseArray();
        this.selectedIds = new SparseBooleanArray();
        this.flagOne = true;
        this.flagTwo = true;
        this.flagThree = true;
        this.flagFour = true;
        this.flagFive = true;
        this.flagSix = true;
        this.flagSeven = true;
    }

    public SettingsSnapshot(RequestOptions2 options) {
        super(0);
        // applyFrom runs on the base class before any field of this class is set.
        this.applyFrom(options);
        this.flagOne = options.flagOne;
        this.flagTwo = options.flagTwo;
        this.flagThree = options.flagThree;
        this.flagFour = options.flagFour;
        this.flagFive = options.flagFive;
        this.flagSix = options.flagSix;
        this.flagSeven = options.flagSeven;
        SparseArray mappings = new SparseArray();

        // Deep-copy each nested map so the snapshot is independent of the source.
        for (int i = 0; i < options.nestedMappings.size(); ++i) {
            mappings.put(options.nestedMappings.keyAt(i), new HashMap((Map) options.nestedMappings.valueAt(i)));
        }

        // The copied maps are stored in widgetCounts under the same keys as the source's
        // nestedMappings.
        this.widgetCounts = mappings;
        // SparseBooleanArray.clone gives a separate array, so later changes to the source's
        // boolFlags do not reach this snapshot.
        this.selectedIds = options.boolFlags.clone();
    }
}
