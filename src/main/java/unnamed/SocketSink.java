/*
 * Writes buffered bytes to a socket's output stream, flushes it and half-closes it, all under the
 * socket's timeout. Each blocking call runs between timeout.enter() and timeout.exit(); when exit
 * reports a passed deadline, the call fails with a timeout exception, wrapping the IOException if
 * there was one. close shares an AtomicInteger in connection.primary: it sets bit 1 for this side
 * and closes the whole socket once the value reaches 3.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements Sink {
    public final TypedHolder connection;
    public final OutputStream outputStream;
    public final SocketTimeout timeout;

    /**
     * connection.secondary must be a Socket and connection.primary an AtomicInteger, which close
     * relies on.
     */
    public SocketSink(TypedHolder session) throws IOException {
        connection = session;
        Socket socket = (Socket) session.secondary;
        outputStream = socket.getOutputStream();
        timeout = new SocketTimeout(socket);
    }

    @Override
    public final void write(long byteCount, Buffer source) {
        try {
            Util.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                timeout.throwIfReached();
                Segment headSegment = source.head;
                // Writes at most what is left in the head segment: byteCount 10000 with a head
                // holding 8192 sends 8192, then 1808 from the next segment.
                int fetchMax = (int) Math.min(byteCount, headSegment.limit - headSegment.pos);
                timeout.enter();
                try {
                    try {
                        outputStream.write(headSegment.data, headSegment.pos, fetchMax);
                    } catch (IOException err) {
                        throw timeout.exit() ? timeout.newTimeoutException(err) : err;
                    }
                } catch (Throwable err) {
                    timeout.exit();
                    throw err;
                }
                // A write that finished past the deadline still fails, with no cause.
                if (timeout.exit()) throw timeout.newTimeoutException((IOException) null);
                // The buffer advances only after a successful write, so a failed write leaves
                // source unchanged.
                headSegment.pos += fetchMax;
                byteCount -= fetchMax;
                source.size -= fetchMax;
                if (headSegment.pos == headSegment.limit) {
                    source.head = headSegment.pop();
                    SegmentPool.recycle(headSegment);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }

    @Override
    public final void close() {
        try {
            timeout.enter();
            closing: {
                try {
                    try {
                        AtomicInteger closeState = (AtomicInteger) connection.primary;
                        Socket socket = (Socket) connection.secondary;
                        // Bit 1 marks the output side as closed; state 3 means both sides are closed.
                        while (true) {
                            int current = closeState.get();
                            int next;
                            // Output bit already set: a repeated close does nothing.
                            if ((current & 1) != 0) {
                                next = 0;
                            } else {
                                next = current | 1;
                                // Lost a race with a concurrent update; reread and retry.
                                if (!closeState.compareAndSet(current, next)) {
                                    continue;
                                }
                            }
                            if (next != 0) {
                                // Example: state 2 becomes 3, so the whole socket closes; state 0
                                // becomes 1, and only output is shut down.
                                if (next == 3) {
                                    socket.close();
                                    break;
                                }
                                if (!socket.isClosed() && !socket.isOutputShutdown()) {
                                    outputStream.flush();
                                    try {
                                        socket.shutdownOutput();
                                        break;
                                    } catch (UnsupportedOperationException e) {
                                        outputStream.close();
                                        break;
                                    }
                                }
                            }
                            // Nothing was closed, so the exit result is ignored.
                            break closing;
                        }
                    } catch (IOException err) {
                        throw timeout.exit() ? timeout.newTimeoutException(err) : err;
                    }
                } catch (Throwable err) {
                    timeout.exit();
                    throw err;
                }
                if (timeout.exit()) throw timeout.newTimeoutException((IOException) null);
                return;
            }
            timeout.exit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            timeout.enter();
            try {
                try {
                    outputStream.flush();
                } catch (IOException err) {
                    throw timeout.exit() ? timeout.newTimeoutException(err) : err;
                }
            } catch (Throwable err) {
                timeout.exit();
                throw err;
            }
            if (timeout.exit()) throw timeout.newTimeoutException((IOException) null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "sink(" + (Socket) connection.secondary + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original checked exception is thrown unchanged; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
