package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in: the record that a renamed library's varint record reader (FloatingWindowUtils.parseRecords) makes
 * of each record it finds: the record's bytes and its type. No served library holds it under this name.
 */
public final class h5c {
    public final ByteBuffer data;
    public final int type;

    public h5c(ByteBuffer data, int type) {
        this.data = data;
        this.type = type;
    }
}
