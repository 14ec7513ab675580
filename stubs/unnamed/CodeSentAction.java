// Stand-in for a renamed Firebase Auth action reporting that a verification code was sent.
package unnamed;

public final class CodeSentAction extends CallbackAction {
    public final MultiWrapper owner;
    public final String verificationId;

    public CodeSentAction(MultiWrapper owner, String verificationId) {
        this.owner = owner;
        this.verificationId = verificationId;
    }

    @Override
    public void deliver(VerificationCallback callbacks) {
        callbacks.onCodeSent(this.verificationId);
    }
}
