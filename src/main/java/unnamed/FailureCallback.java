/*
 * Forwards a Play services task failure into a ValueSink by completing it with a failure result
 * built from the exception.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureCallback implements OnFailureListener {
    public final byte kind;
    public final ValueSink completer;

    public FailureCallback(ValueSink completer, byte kind) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public final void onFailure(Exception it) {
        byte kind = this.kind;
        ResultSink completer = this.completer;
        // Each kind, 0 or any other, completes the sink the same way, with ResultMapper.failure of
        // the exception.
        switch (kind) {
            case 0:
                completer.complete(ResultMapper.failure(it));
                return;
            default:
                completer.complete(ResultMapper.failure(it));
                return;
        }
    }
}
