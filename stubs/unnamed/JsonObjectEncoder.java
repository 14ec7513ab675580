// Stand-in for firebase-encoders' renamed ObjectEncoder/ValueEncoder: writes one value through the context's JsonWriter.
package unnamed;

import java.io.IOException;

public interface JsonObjectEncoder {
    void encode(Object value, JsonEncoderContext context) throws IOException;
}
