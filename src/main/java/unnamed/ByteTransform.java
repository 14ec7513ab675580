/*
 * Single-method contract that maps a kind, a byte array and a length to a byte array.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(int kind, byte[] in, int len);
}
