/*
 * Decoding source that reads primitives and strings one at a time and decodes nested values with a
 * kotlinx.serialization DeserializationStrategy. It also finds element indices for a
 * SerialDescriptor and can hand out a source or CompositeDecoder for a descriptor.
 */
package unnamed;

public interface TypedValueSource {
    int readInt();

    long readLong();

    float readFloat();

    double readDouble();

    boolean readBoolean();

    short readShort();

    byte readByte();

    char readChar();

    String readString();

    Object readValue(kotlinx.serialization.DeserializationStrategy key);

    boolean isFlagSet();

    int findIndex(kotlinx.serialization.descriptors.SerialDescriptor scope);

    TypedValueSource withContext(kotlinx.serialization.descriptors.SerialDescriptor scope);

    kotlinx.serialization.encoding.CompositeDecoder createHandle(kotlinx.serialization.descriptors.SerialDescriptor scope);
}
