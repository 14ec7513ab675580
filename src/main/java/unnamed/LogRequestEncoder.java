/*
 * Encodes a LogBatch by adding its logRequests list under the "logRequest" field key; the shared
 * INSTANCE holds no state, and the cast expects a LogBatchValue.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements Dispatcher2 {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    public static final FieldKey logRequestKey = FieldKey.named("logRequest");

    @Override
    public final void encode(Object obj, Object list) throws IOException {
        LogBatch log = (LogBatch) obj;
        EncoderContext output = (EncoderContext) list;
        ArrayList events = ((LogBatchValue) log).logRequests;
        output.add(logRequestKey, events);
    }
}
