/*
 * Suspension frame for Pipeline.run: its fields keep run's intermediate values across suspensions,
 * and resuming re-enters run with this frame.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ResumeContinuation extends Continuation3 {
    public Pipeline state;
    public Object result;
    public final Pipeline receiver;
    public Handle handle;
    public Object first;
    public ReadSource reader;
    public Charset charset;
    public int label;

    public ResumeContinuation(Pipeline fileSystem, Continuation3 continuation) {
        super(continuation);
        this.receiver = fileSystem;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the frame as resumed, so run continues from the saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.run(null, null, null, null, this);
    }
}
