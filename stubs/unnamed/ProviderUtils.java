// Stand-in for a renamed Firebase Auth action reporting a completed phone verification.
package unnamed;

public final class ProviderUtils extends CallbackAction {
    public final MultiWrapper owner;
    public final PhoneCredential credential;

    public ProviderUtils(MultiWrapper owner, PhoneCredential credential) {
        this.owner = owner;
        this.credential = credential;
    }

    @Override
    public void deliver(VerificationCallback callbacks) {
        callbacks.onVerificationCompleted(this.credential);
    }
}
