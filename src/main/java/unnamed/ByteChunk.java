/*
 * Holds a byte array and a separate count in two final fields.
 */
package unnamed;

public final class ByteChunk {
    public final int count;
    public final byte[] bytes;

    public ByteChunk(byte[] bytes, int count) {
        this.count = count;
        this.bytes = bytes;
    }
}
