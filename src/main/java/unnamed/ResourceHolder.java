/*
 * Holds a closed flag visible across threads, a 12-capacity cache and listener and pending
 * collections; closeQuietly ignores null and passes any Exception from closing to
 * ErrorUtils.handle instead of throwing.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceHolder {

  public volatile boolean closed = false;

  public final ResourceCache cache = new ResourceCache(12);

  public final LinkedHashMap listeners = new LinkedHashMap();
  public final LinkedHashSet pending = new LinkedHashSet();

  public static void closeQuietly(AutoCloseable closeable) {
    if (closeable != null) {
      try {
        Strings2.close(closeable);
      } catch (Exception e) {
        ErrorUtils.handle(e);
      }
    }
  }

}
