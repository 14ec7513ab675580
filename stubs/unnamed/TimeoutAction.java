// Stand-in for a renamed Firebase Auth action reporting that automatic code retrieval timed out.
package unnamed;

public final class TimeoutAction extends CallbackAction {
    public final MultiWrapper owner;
    public final String verificationId;

    public TimeoutAction(MultiWrapper owner, String verificationId) {
        this.owner = owner;
        this.verificationId = verificationId;
    }

    @Override
    public void deliver(VerificationCallback callbacks) {
        callbacks.onCodeAutoRetrievalTimeOut(this.verificationId);
    }
}
