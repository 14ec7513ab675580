/*
 * Turns a Play services task failure into a Kotlin continuation resume: onFailure resumes flow
 * with a failure result wrapping the exception.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    public final byte kind;
    public final kotlin.coroutines.Continuation flow;

    public TaskFailureListener(kotlin.coroutines.Continuation linkFlow, byte b) {
        this.kind = b;
        this.flow = linkFlow;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Every kind takes the same action.
        switch (this.kind) {
            case 0:
                this.flow.resumeWith(kotlin.ResultKt.createFailure(exc));
                return;
            default:
                this.flow.resumeWith(kotlin.ResultKt.createFailure(exc));
                return;
        }
    }
}
