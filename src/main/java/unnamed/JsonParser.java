package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParser {

    /**
     * Consumes [reader] and returns the parsed value.
     */
    Object parse(JsonReader reader) throws IOException;
}
