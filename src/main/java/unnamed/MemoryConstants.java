/*
 * Exposes a base offset that is fixed at 0 when the class loads; the same static block also refers
 * to the platform Memory class.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {

    public static final int BASE_OFFSET;

    static {
        BASE_OFFSET = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
