/*
 * Closeable source whose read takes a byte count and an okio Buffer sink.
 */
package unnamed;

import java.io.Closeable;

public interface ReadableSource extends Closeable {
  long read(long byteCount, okio.Buffer sink);
  okio.Timeout timeout();
}
