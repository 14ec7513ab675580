/*
 * Merges two metadata sources into one read-only map that keeps insertion order and is keyed by
 * metadata key, then replays it into a sink. A repeated key collects every value from both
 * sources, in order, into a list. Any other key keeps only the last value seen, so the second
 * source wins over the first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FieldMultimap extends MetadataBase {
  public final Map entries;

  public FieldMultimap(MetadataSource alarm, MetadataSource write) {
    LinkedHashMap map = new LinkedHashMap();
    populate(map, alarm);
    populate(map, write);
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      if (((MetadataKey) entry.getKey()).repeated) {
        // Lists are wrapped only after both sources are merged, because populate still has to
        // append to them.
        entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
      }
    }
    this.entries = Collections.unmodifiableMap(map);
  }

  public static void populate(LinkedHashMap entries, MetadataSource field) {
    for (int i = 0; i < field.size(); i++) {
      MetadataKey fieldKey = field.keyAt(i);
      Object value = entries.get(fieldKey);
      boolean repeated = fieldKey.repeated;
      Class type = fieldKey.valueType;
      if (repeated) {
        List listIn = (List) value;
        if (listIn == null) {
          listIn = new ArrayList();
          entries.put(fieldKey, listIn);
        }
        // Each value is cast to the key's declared type, so a value of the wrong type fails here
        // with a ClassCastException.
        listIn.add(type.cast(field.valueAt(i)));
      } else {
        entries.put(fieldKey, type.cast(field.valueAt(i)));
      }
    }
  }

  @Override
  public final void emit(MetadataSink mapProto, ValueVisitor reflectionCache) {
    for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
      MetadataKey extension = (MetadataKey) entry.getKey();
      Object obj = entry.getValue();
      if (extension.repeated) {
        // A repeated key reaches the sink as an iterator over its list; a single key reaches it as
        // the bare value.
        mapProto.handleRepeated(extension, ((List) obj).iterator(), reflectionCache);
      } else {
        mapProto.handle(extension, obj, reflectionCache);
      }
    }
  }

  @Override
  public final int size() {
    return this.entries.size();
  }

  @Override
  public final Set keys() {
    return this.entries.keySet();
  }
}
