// Stand-in for a renamed Firebase Auth action delivered to the phone verification callbacks.
package unnamed;

public abstract class CallbackAction {
    public abstract void deliver(VerificationCallback callbacks);
}
