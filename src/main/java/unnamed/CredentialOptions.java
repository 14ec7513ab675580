/*
 * Wraps a list of credential options and throws IllegalArgumentException from the constructor when
 * that list is empty.
 */
package unnamed;

import java.util.List;

public final class CredentialOptions {

   public final List credentialOptionList;

   public CredentialOptions(final List credentialOptionList) {
      this.credentialOptionList = credentialOptionList;
      if (credentialOptionList.isEmpty()) {
         kotlin.jvm.internal.Intrinsics.throwIllegalArgument("credentialOptions should not be empty");
         throw null;
      }
   }
}
