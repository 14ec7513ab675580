// Stand-in for firebase-encoders' renamed JsonDataEncoderBuilder result: the registered encoders and options.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderConfig {
    public Map<Class<?>, JsonObjectEncoder> objectEncoders = new HashMap<>();
    public Map<Class<?>, JsonObjectEncoder> valueEncoders = new HashMap<>();
    /** Used for a type with no registered encoder; by default it refuses the type. */
    public JsonObjectEncoder fallbackEncoder = (value, context) -> {
        throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean ignoreNullValues;
}
