/*
 * Hands r3d a 25-byte copy, zero-padded if the input is shorter, while E1() returns the whole
 * uncopied array.
 */
package unnamed;

import java.util.Arrays;

public final class FixedLengthBytes extends r3d {
    public final byte[] bytes;

    public FixedLengthBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] E1() {
        return this.bytes;
    }
}
