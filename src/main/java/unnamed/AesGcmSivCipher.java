/*
 * Builds an AES-GCM-SIV primitive from a cipher key when the current provider supports it.
 * Otherwise it reports the gap and returns null, so callers must handle a null result.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesGcmSivCipher implements PrimitiveFactory {
   public static final CipherFactory cipherRegistry = new CipherFactory((byte)15);

   public static AesGcmSiv createCipher(CipherKey cipherKey) throws GeneralSecurityException {
      if (AesGcmSiv.isSupported(CipherProviders.current())) {
         return new AesGcmSiv(((SecretBytes)cipherKey.keyData.material).toByteArray(), cipherKey.outputPrefix.getBytes());
      }
      ErrorReporter.report("Cipher does not implement AES GCM SIV.");
      return null;
   }
}
