/*
 * Holds the callbacks, listener list and optional scroller used while handling a gesture.
 * isInRange projects both positions through the scroller's helper before testing them, and returns
 * true when no scroller is set. reset and notifyChange forward to their callbacks only when one is
 * assigned. getSortedItems sorts the shared listener list in place on its first call and returns
 * that same list every time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class GestureHandler {
  public final State lazyScope;
  public final ArrayList listeners;
  public final LazyScope scope;
  public final AtomicLong nanoTime;
  public boolean started;
  public ChangeCallback onChange;
  public ResetCallback onReset;
  public Scroller scroller;
  public Listener onEnter;
  public Listener onStartEdge;
  public Listener onEndEdge;
  public static final Params DEFAULT_PARAMS = new Params(new ByteParamA((byte) 19), new ByteParamB((byte) 9), (byte) 0x07);

  public final LazyScope getLazyScope() {
    return (LazyScope) lazyScope.getValue();
  }

  public final boolean isInRange(Timestamp time, long startPosition, long endPosition, OnResult result, boolean anchor) {
    if (scroller == null) {
      return true;
    }
    Helper helper = scroller.helper;
    long startPos = helper.project(time, startPosition);
    long endPos = helper.project(time, endPosition);
    // setReverse runs after both projections, so only the range test can see the new direction.
    helper.setReverse(anchor);

    return helper.isInRangeTest(startPos, endPos, false, result);
  }

  public final void reset() {
    if (onReset != null) {
      onReset.invoke();
    }
  }

  public final void notifyChange(Timestamp timestamp, long dragPosition, OnResult result, boolean updateResult) {
    if (onChange != null) {
      // The drag position is wrapped in FloatBits before it reaches the callback.
      onChange.invoke(updateResult, timestamp, new FloatBits(dragPosition), result);
    }
  }

  public final ArrayList getSortedItems(Timestamp computeCode) {
    // The list is sorted only on the first request.
    if (!started) {
      // The key selector is built from the timestamp of the first call only.
      SwitchingLambda keySelector = new SwitchingLambda(computeCode, (byte) 24);
      SortComparator cmp = new SortComparator(keySelector, (byte) 1);
      Sorter.sort(listeners, cmp);
      // Because started is set here, a later call with a different timestamp still returns the
      // first ordering.
      started = true;
    }
    return listeners;
  }

  public GestureHandler(long nanoTime) {
    this.scope = new LazyScope();
    this.nanoTime = new AtomicLong(nanoTime);
    this.lazyScope = StateUtils.of(Defaults.EMPTY);
    this.listeners = new ArrayList<>();
  }
}
