/*
 * Holds shared empty byte-array and buffer constants, a helper that throws for unknown enum
 * values, and a polynomial byte hash.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.nio.ByteBuffer;

public abstract class ByteArrays {

    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);
    static {
        CodedInputStream.newInstance(EMPTY_BYTES, 0, 0);
    }

    public static void throwUnknownEnumNumber() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Folds each byte into hash*31 + byte, starting from seed. With seed 1 and bytes {2, 3}, this
     * gives 33 and then 1026.
     */
    public static int hashBytes(int seed, byte[] bytes, int offset, int length) {
        int hash = seed;
        for (int i = offset; i < offset + length; i++) {
            hash = (hash * 31) + bytes[i];
        }
        return hash;
    }
}
