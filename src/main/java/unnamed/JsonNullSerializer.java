/*
 * Serializer singleton that maps JsonNull to and from the JSON null literal. It works only with
 * JSON encoders and decoders. Its descriptor is a fixed enum-kind descriptor built once at class
 * load.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.internal.JsonExceptionsKt;

public final class JsonNullSerializer implements KSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonElementSerializersKt.asJsonDecoder(decoder);
        // A not-null mark means the input holds something other than null, and that is rejected
        // with a decoding exception.
        if (decoder.decodeNotNullMark()) {
            throw JsonExceptionsKt.JsonDecodingException(-1, "Expected 'null' literal");
        } else {
            return JsonNull.INSTANCE;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast makes any value other than JsonNull fail with ClassCastException before
        // anything is written.
        JsonNull it = (JsonNull) value;
        JsonElementSerializersKt.asJsonEncoder(encoder);
        encoder.encodeNull();
    }

    static {
        // No type parameters and a no-op builder lambda leave the descriptor with no elements.
        SerialDescriptor[] descriptors = new SerialDescriptor[0];
        descriptor =
                SerialDescriptorsKt.buildSerialDescriptor(
                        "kotlinx.serialization.json.JsonNull",
                        SerialKind.ENUM.INSTANCE,
                        descriptors,
                        builder -> Unit.INSTANCE);
    }
}
