package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class LongCounter {

  public static final Logger LOGGER = Logger.getLogger(LongCounter.class.getName());

  public final AtomicLong value = new AtomicLong();

  public LongCounter(long initial) {
    // The condition holds only for initial values above zero, so zero and negatives fail the
    // check.
    lcd.e("value must be positive", initial > 0);
    this.value.set(initial);
  }
}
