/*
 * Map that also implements xx3 and exposes one metadata value.
 */
package unnamed;

import java.util.Map;

public interface ObservableMetadataMap extends Map, xx3 {
    Object getMetadataValue();
}
