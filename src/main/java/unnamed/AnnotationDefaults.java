/*
 * Holds one shared map-entry prototype for protobuf lite whose key and value are both
 * string-typed, with empty strings as defaults.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class AnnotationDefaults {
    public static final MapEntryLite DEFAULT_STRING_ANNOTATION;

    static {
        DEFAULT_STRING_ANNOTATION = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }
}
