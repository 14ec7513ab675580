/*
 * Holds two shared constants, each built from the same byte value.
 */
package unnamed;

public final class Constants {

    public static final ByteKey FIRST_KEY = new ByteKey((byte) 0x19);

    public static final ByteKeyB SECOND_KEY = new ByteKeyB((byte) 0x19);
}
