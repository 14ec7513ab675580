// Stand-in for a renamed Firebase Auth action reporting a verification failure.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class FailureAction extends CallbackAction {
    public Status status;

    @Override
    public void deliver(VerificationCallback callbacks) {
        callbacks.onFailure(this.status);
    }
}
