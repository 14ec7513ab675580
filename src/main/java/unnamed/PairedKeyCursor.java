/*
 * Cursor over a map that visits every key twice, so n keys give 2n steps. nextIndex counts up from
 * -1 to 2n - 1 and then returns -1. keyAt maps step i to key i / 2. lookupValue answers from the
 * step reached by the last nextIndex call.
 */
package unnamed;

import java.util.List;

public final class PairedKeyCursor extends KeyCursorBase {
    public final KeyMap map;
    public final List keys;
    public final int stepCount;
    public int index;

    public PairedKeyCursor(Storage storage, KeyMap map) {
        super(storage, map, null, 12);
        this.map = map;
        this.keys = CollectionUtils.toList(map.entries.keySet());
        this.stepCount = this.keys.size() * 2;
        this.index = -1;
    }

    // Even indices are keys, odd indices are the values stored under them.
    @Override
    public final Value lookupValue(String name) {
        // Before the first nextIndex call the index is -1, and in Java -1 % 2 is -1, so this
        // branch is taken then.
        if (this.index % 2 != 0) {
            return (Value) MapUtilsKt.lookup(name, this.map);
        } else {
            return Values.of(name);
        }
    }

    @Override
    public final String keyAt(Scope scope, int index) {
        // Both the scope and the cursor's own index are ignored. For example, with three keys,
        // steps 4 and 5 both give keys.get(2).
        return (String) this.keys.get(index / 2);
    }

    @Override
    public final Value getMap() {
        return this.map;
    }

    @Override
    public final KeyMap getSourceMap() {
        return this.map;
    }

    @Override
    public final void beginScope(Scope scope) {
    }

    @Override
    public final int nextIndex(Scope scope) {
        int current = this.index;
        if (current < this.stepCount - 1) {
            current++;
            this.index = current;
            return current;
        }
        return -1;
    }
}
