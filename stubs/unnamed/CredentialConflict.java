// Stand-in for a renamed Firebase Auth holder of a credential conflict: the status, the credential and the email.
package unnamed;

public final class CredentialConflict {
    public Object status;
    public Object credential;
    public Object email;
}
