/*
 * Creates a primitive handle from a metadata sink and may fail with a security exception.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
  PrimitiveHandle create(MetadataSink source) throws GeneralSecurityException;
}
