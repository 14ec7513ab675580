/*
 * Contract for turning a Tink KeyData into a primitive object, failing with
 * GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData;
import java.security.GeneralSecurityException;

public interface PrimitiveGetter {

    Object getPrimitive(KeyData keyData) throws GeneralSecurityException;
}
