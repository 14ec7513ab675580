/*
 * Reads pager scroll metrics from the measurer's layout info: content padding, maximum and current
 * scroll offset, viewport size and collection shape, plus a suspending scroll to an item. The
 * reverse flag only changes the collection shape.
 */
package unnamed;

public final class ScrollMetrics implements TimerService {
   public final AnimationTask measurer;
   public final boolean reverse;

   public ScrollMetrics(AnimationTask measurer, boolean reverse) {
      this.measurer = measurer;
      this.reverse = reverse;
   }

   public final int contentPadding() {
      // The negated start offset plus the after-content padding; for example, a start offset of
      // -20 and an after padding of 16 give 36.
      return -this.measurer.layoutInfo().viewportStartOffset + this.measurer.layoutInfo().afterContentPadding;
   }

   public final float maxScrollOffset() {
      return PagerMath.maxScrollOffset(this.measurer.layoutInfo(), this.measurer.pageCount());
   }

   public final CollectionSize collectionInfo() {
      CollectionSize info;
      // Reverse swaps the argument order. For example, 5 pages give (5, 1) when reverse and (1, 5)
      // otherwise.
      if (this.reverse) {
         info = new CollectionSize(this.measurer.pageCount(), 1);
      } else {
         info = new CollectionSize(1, this.measurer.pageCount());
      }

      return info;
   }

   public final int viewport() {
      Ticker ticker = this.measurer;
      long size;
      // viewportSize packs two ints into one long. Horizontal takes the upper 32 bits, and
      // vertical takes the lower 32 through the int cast. For example, 0x0000043800000780 gives
      // 1080 horizontally and 1920 vertically.
      if (ticker.layoutInfo().orientation == ScrollAxis.Vertical) {
         size = ticker.layoutInfo().viewportSize();
      } else {
         size = ticker.layoutInfo().viewportSize() >> 32;
      }

      return (int)size;
   }

   public final float scrollOffset() {
      return SharedHelpers.currentScrollOffset(this.measurer);
   }

   public final Object scrollToItem(int index, SuspendActionCoroutine continuation) {
      Ticker ticker = this.measurer;
      // Scrolls at default priority. A suspended outcome is passed up so the caller suspends, and
      // any finished outcome becomes Unit.
      Object outcome = ticker.scroll(ScrollPriority.Default, new SuspendActionCoroutine(ticker, index, null, 1), continuation);
      if (outcome != CoroutineSuspendedMarker.COROUTINE_SUSPENDED) {
         outcome = UnitValue.INSTANCE;
      }

      if (outcome == CoroutineSuspendedMarker.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return UnitValue.INSTANCE;
      }
   }
}
