// Stand-in for firebase-encoders' renamed JsonValueObjectEncoderContext: writes values as JSON with the given encoders.
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, JsonObjectEncoder> objectEncoders;
    public final Map<Class<?>, JsonObjectEncoder> valueEncoders;
    public final JsonObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, JsonObjectEncoder> objectEncoders, Map<Class<?>, JsonObjectEncoder> valueEncoders, JsonObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Strings, numbers, booleans and null are written as they are; collections, arrays and maps as
     * JSON arrays and objects; anything else by its object encoder (inside an object), its value
     * encoder, or the fallback.
     */
    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (value.getClass().isArray()) {
            jsonWriter.beginArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                add(Array.get(value, i));
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null && ignoreNullValues) {
                    continue;
                }
                // Any key is stringified here; firebase-encoders accepts only String map keys and
                // throws for others.
                jsonWriter.name(String.valueOf(entry.getKey()));
                add(entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            JsonObjectEncoder objectEncoder = objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(value, this);
                jsonWriter.endObject();
            } else {
                JsonObjectEncoder valueEncoder = valueEncoders.get(value.getClass());
                (valueEncoder != null ? valueEncoder : fallbackEncoder).encode(value, this);
            }
        }
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
