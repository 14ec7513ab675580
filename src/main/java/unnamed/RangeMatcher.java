package unnamed;

/**
 * tryMatch stores the bounds of a range containing index and returns false; otherwise it returns
 * true only if the range ends at or before index. The bounds stay -1 until a covering range
 * arrives.
 */
public final class RangeMatcher implements Matcher {
    public int start = -1;
    public int end = -1;
    public final int index;

    @Override
    public final Object getResult() {
        return this;
    }

    public RangeMatcher(int index) {
        this.index = index;
    }

    @Override
    public final boolean tryMatch(CharSequence input, int start, int end, MatchResultBuilder output) {
        if (start <= this.index && this.index < end) {
            this.start = start;
            this.end = end;
            return false;
        } else {
            return end <= this.index;
        }
    }
}
