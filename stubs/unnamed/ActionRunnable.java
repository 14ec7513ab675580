// Stand-in for a renamed Firebase Auth runnable that hands one action to the call's phone verification callbacks.
package unnamed;

public final class ActionRunnable implements Runnable {
    public final MultiWrapper owner;
    public final CallbackAction action;
    public final byte kind;

    public ActionRunnable(MultiWrapper owner, CallbackAction action, byte kind) {
        this.owner = owner;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        VerificationCallback callbacks = ((MfaWebSimpleCallback) this.owner.delegate).verificationCallbacks;
        if (callbacks != null) {
            this.action.deliver(callbacks);
        }
    }
}
