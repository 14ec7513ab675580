package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    public final byte kind;
    public final LinkFlow flow;

    public TaskFailureListener(LinkFlow linkFlow, byte b) {
        this.kind = b;
        this.flow = linkFlow;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                this.flow.resume(ResultMapper.failure(exc));
                return;
            default:
                this.flow.resume(ResultMapper.failure(exc));
                return;
        }
    }
}
