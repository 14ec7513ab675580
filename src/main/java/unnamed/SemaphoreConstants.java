/*
 * Reads the kotlinx.coroutines semaphore spin-cycle and segment-size system properties, passing
 * 100 and 16 along with them. It also defines four distinct marker symbols whose names label cell
 * states.
 */
package unnamed;

public abstract class SemaphoreConstants {
   public static final int MAX_SPIN_CYCLES = SystemProps.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
   public static final MarkerSymbol PERMIT = new MarkerSymbol("PERMIT", (byte)5);
   public static final MarkerSymbol TAKEN = new MarkerSymbol("TAKEN", (byte)5);
   public static final MarkerSymbol BROKEN = new MarkerSymbol("BROKEN", (byte)5);
   public static final MarkerSymbol CANCELLED = new MarkerSymbol("CANCELLED", (byte)5);
   public static final int SEGMENT_SIZE = SystemProps.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
