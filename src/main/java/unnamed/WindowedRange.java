/*
 * Compose State holding an index range around a position: the position is rounded down to a
 * multiple of blockSize and widened by margin on each side, with the start clamped at 0 and the
 * end exclusive. updatePosition recomputes the range, and blockSize must be nonzero or the
 * division throws ArithmeticException.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.ranges.RangesKt;

public final class WindowedRange implements State {

    public final int blockSize;
    public final int margin;
    public int position;

    public final SnapshotMutableStateImpl rangeState;

    public WindowedRange(int initialPosition, int blockSize, int margin) {
        this.blockSize = blockSize;
        this.margin = margin;

        // For position 25, blockSize 10 and margin 3: offset 20, range 17 until 33.
        int offset = (initialPosition / blockSize) * blockSize;
        int start = Math.max(offset - margin, 0);
        int end = offset + blockSize + margin;

        this.rangeState = new SnapshotMutableStateImpl(RangesKt.until(start, end), SnapshotStateKt.structuralEqualityPolicy());
        this.position = initialPosition;
    }

    public void updatePosition(int newPosition) {
        if (newPosition == position) return;
        position = newPosition;

        int offset = (position / blockSize) * blockSize;
        int start = Math.max(offset - margin, 0);
        int end = offset + blockSize + margin;

        // With structural equality, a move within the same block produces an equal range, so
        // readers are not notified.
        rangeState.setValue(RangesKt.until(start, end));
    }

    @Override
    public Object getValue() {
        return rangeState.getValue();
    }
}
