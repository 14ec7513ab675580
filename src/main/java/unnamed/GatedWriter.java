/*
 * Composer whose quoting can be switched off: when enabled is false, printQuoted writes the string
 * to the writer as is, adding no quotes or escaping.
 */
package unnamed;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class GatedWriter extends Composer {
    public final boolean enabled;

    public GatedWriter(InternalJsonWriter writer, boolean enabled) {
        super(writer);
        this.enabled = enabled;
    }

    @Override
    public final void printQuoted(String str) {
        if (enabled) {
            super.printQuoted(str);
        } else {
            ((InternalJsonWriter) writer).write(str);
        }
    }
}
