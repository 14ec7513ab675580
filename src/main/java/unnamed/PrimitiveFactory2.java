/*
 * Creates a primitive from an ofa key and bda access, and reports the key and primitive classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2 {
    Object createPrimitive(ofa key, bda access) throws GeneralSecurityException;

    Class getKeyClass();

    Class getPrimitiveClass();
}
