/*
 * Holds a long in an AtomicLong, and the constructor rejects a starting value of zero or less
 * through Preconditions.checkArgument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class LongCounter {

  public static final Logger LOGGER = Logger.getLogger(LongCounter.class.getName());

  public final AtomicLong value = new AtomicLong();

  public LongCounter(long initial) {
    com.google.android.gms.common.internal.Preconditions.checkArgument(initial > 0, "value must be positive");
    this.value.set(initial);
  }
}
