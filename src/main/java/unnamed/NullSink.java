package unnamed;

/**
 * Discards everything written by skipping it in the source; flushing and closing do nothing.
 */
public final class NullSink implements DataSink {
    @Override
    public final void write(long byteCount, DataBuffer source) {
        source.skip(byteCount);
    }

    @Override
    public final IoTimeout timeout() {
        return IoTimeout.NONE;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }
}
