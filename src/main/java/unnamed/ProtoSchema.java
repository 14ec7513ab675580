/*
 * Bundles, for one message type, the operations used on untyped message objects, from creation and
 * parsing through serialization, equality and hashing. The byte-array parse reads a range given by
 * offset and limit rather than the whole array.
 */
package unnamed;

import java.io.IOException;

public interface ProtoSchema {
    void mergeFrom(Object obj, Object source);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    Object newInstance();

    void parseInto(Object message, RenderContext input, ExtensionLookup registry) throws InvalidDataException;

    boolean equalsFor(ProtoMessage msg1, ProtoMessage msg2);

    int getSerializedSize(ProtoMessage message);

    int hashCodeFor(ProtoMessage message);

    void writeTo(Object message, ProtoWriter output) throws IOException;

    void parseFrom(Object target, byte[] data, int offset, int limit, ParseState extensions) throws InvalidDataException;
}
