/*
 * Implements the Protobuf annotation interface at runtime for one tag with the default integer
 * encoding, so an instance can be used wherever a @Protobuf annotation value is compared, hashed
 * or printed.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class ProtobufAnnotationImpl implements Protobuf {
    public final byte tagValue;

    public ProtobufAnnotationImpl(int tag) {
        // The tag is narrowed to a byte, so a tag of 200 is stored and returned as -56.
        this.tagValue = (byte) tag;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Protobuf)) {
            return false;
        }
        Protobuf annotation = (Protobuf) other;
        // Equals any Protobuf annotation with the same tag and DEFAULT encoding, including
        // annotations read from real declarations.
        return this.tagValue == annotation.tag() && Protobuf.IntEncoding.DEFAULT.equals(annotation.intEncoding());
    }

    @Override
    public final int hashCode() {
        return (this.tagValue ^ 14552422) + (Protobuf.IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public final Protobuf.IntEncoding intEncoding() {
        return Protobuf.IntEncoding.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tagValue;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + ((int) this.tagValue) + "intEncoding=" + Protobuf.IntEncoding.DEFAULT + ")";
    }
}
