package unnamed;

/**
 * The provider id is always "password"; subclasses supply createNew.
 */
public abstract class PasswordCredentialBase extends SafeParcelBase {
    public String getProvider() {
        return "password";
    }

    public abstract PasswordCredentialBase createNew();
}
