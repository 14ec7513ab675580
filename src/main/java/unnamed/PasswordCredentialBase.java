/*
 * Parcelable credential base whose getProvider reports "password" unless overridden; subclasses
 * implement createNew.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class PasswordCredentialBase extends AbstractSafeParcelable {
    public String getProvider() {
        return "password";
    }

    public abstract PasswordCredentialBase createNew();
}
