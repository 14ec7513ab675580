/*
 * Wraps one of two no-argument jobs chosen by a type byte, each working on a target object and a
 * long. Type 0 asks a shader holder to create a shader from the long, while any other type runs a
 * WebSocket ping step whose long is the interval returned as its result. The ping step reads and
 * updates the socket's failed flag, writer, awaitingPong and sentPingCount under the socket's
 * lock, then writes outside it. If the previous ping is still unanswered the socket is failed with
 * a timeout; otherwise a new ping is sent.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

public final class TaggedTask implements ComposeFunction0 {

    public final byte type;
    public final Object target;
    public final long arg;

    public TaggedTask(Object target, long arg, byte type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        int sentPingCount;
        switch (type) {
            case 0:
                return ((ShaderFactory) ((ShaderHolder) target)).createShader_uvyYCjk(arg);
            default:
                // Sends a ping, or fails the socket when the previous ping got no pong.
                final RealWebSocket rws = (RealWebSocket) target;
                long timeout = arg;

                List onlyHttp1 = RealWebSocket.ONLY_HTTP1;
                WebSocketWriter localWriter = null;

                // The socket's own lock makes the state check and the counter update one step for
                // any other code locking the socket; the frame write happens after the lock is
                // released.
                synchronized(rws) {
                    if (!rws.failed && (localWriter = rws.writer) != null) {
                        // Example: awaitingPong true with sentPingCount 3 keeps 3, so the error
                        // reports 2 successful ping/pongs; otherwise -1 marks that a new ping may
                        // go out.
                        if (rws.awaitingPong) {
                            sentPingCount = rws.sentPingCount;
                        } else {
                            sentPingCount = -1;
                        }

                        ++rws.sentPingCount;
                        rws.awaitingPong = true;
                    } else {
                        // A failed socket, or one with no writer yet, sends nothing and just
                        // returns the interval.
                        return timeout;
                    }
                }

                if (sentPingCount != -1) {
                    final SocketTimeoutException timeoutException = new SocketTimeoutException(StringFormat.format(sentPingCount - 1, " successful ping/pongs)", new StringBuilder().append("sent ping but didn't receive pong within ").append(rws.pingIntervalMillis).append("ms (after ")));
                    RealWebSocket.j(rws, timeoutException, null, 2);
                } else {
                    try {
                        if (false) {
                            throw (IOException)null;
                        }

                        ByteString payload = ByteString.EMPTY;
                        // Opcode 9 is the WebSocket ping control frame, sent here with an empty
                        // payload.
                        localWriter.writeControlFrame(9, payload);
                    } catch (IOException e) {
                        // A write failure fails the socket through the same call used for a missed
                        // pong.
                        RealWebSocket.j(rws, e, null, 2);
                    }

                }

                return timeout;
        }
    }
}
