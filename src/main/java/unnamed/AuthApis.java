/*
 * Builds the shared sign-in API descriptor once, at class load, from a factory and token.
 */
package unnamed;

public abstract class AuthApis {
   public static final TypeSpan GOOGLE_SIGN_IN_API;

   static {
      ClientToken token = new ClientToken((byte) 10);
      ClientFactory factory = new ClientFactory((byte) 8);
      GOOGLE_SIGN_IN_API = new TypeSpan("Auth.GOOGLE_SIGN_IN_API", factory, token);
   }
}
