/*
 * Turns a Tink key into a primitive object and may fail with GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.Key;
import java.security.GeneralSecurityException;

public interface PrimitiveFactory3 {
	Object toPrimitive(Key key) throws GeneralSecurityException;
}
