package unnamed;

public final class JsonNullSerializer implements ValueSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final SnapshotImpl descriptor;

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        JsonStreams.requireJsonDecoder(decoder);
        if (decoder.isNotNull()) {
            throw new JsonParseException(JsonErrors.formatMessage(-1, "Expected 'null' literal", null, null, null));
        } else {
            return JsonNullValue.INSTANCE;
        }
    }

    @Override
    public final Snapshot getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        JsonNullValue it = (JsonNullValue) value;
        JsonStreams.requireJsonEncoder(encoder);
        encoder.encodeNull();
    }

    static {
        Snapshot[] descriptors = new Snapshot[0];
        descriptor =
                IconsKt.buildDescriptor(
                        "kotlinx.serialization.json.JsonNull",
                        DescriptorKinds.DEFAULT,
                        descriptors);
    }
}
