/*
 * Parcelable credential request that carries a client id and secret, a redirect URI, a scope, an
 * id token, two flags, a hosted domain, a page size, a session id and an account type. It is built
 * either from an f5 object or from all eleven values, and writeToParcel writes it as a numbered
 * field list. CREATOR rebuilds instances from parcels through bg9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCredential extends i2 {

   public static final Parcelable.Creator<ParcelableCredential> CREATOR = new bg9((byte) 14);

   /**
    * hostedDomain and pageSize are the only non-final fields; the f5 constructor leaves them at
    * null and 0.
    */
   public String hostedDomain;

   public int pageSize;

   public final String accountType;

   public final String clientId;

   public final String clientSecret;

   public final String sessionId;

   public final String idToken;

   public final String redirectUri;

   public final boolean forceRefresh;

   public final boolean offlineAccess;

   public final String scope;

   public ParcelableCredential(final f5 f5) {
      String clientId;
      // Each f5 value is cast to String, so a non-String value throws ClassCastException; a null
      // value stays null.
      if ((clientId = (String) f5.c) == null) {
         clientId = null;
      }
      this.clientId = clientId;
      String clientSecret;
      if ((clientSecret = (String) f5.d) == null) {
         clientSecret = null;
      }
      this.clientSecret = clientSecret;
      // redirectUri, sessionId and accountType are never taken from f5, so parcels built this way
      // carry null in fields 3, 10 and 11.
      this.redirectUri = null;
      String scope;
      if ((scope = (String) f5.e) == null) {
         scope = null;
      }
      this.scope = scope;
      this.offlineAccess = f5.a;
      String idToken;
      if ((idToken = (String) f5.f) == null) {
         idToken = null;
      }
      this.idToken = idToken;
      this.forceRefresh = f5.b;
      this.sessionId = null;
      this.accountType = null;
   }

   /**
    * Takes every field in the same order as the parcel field numbers; null strings stay null and
    * pageSize is stored as given.
    */
   public ParcelableCredential(final String clientId, final String clientSecret, final String redirectUri, final String scope, final boolean offlineAccess, final String idToken, final boolean forceRefresh, final String hostedDomain, final int pageSize, final String sessionId, final String accountType) {
      String clientId2;
      if ((clientId2 = clientId) == null) {
         clientId2 = null;
      }
      this.clientId = clientId2;
      String clientSecret2;
      if ((clientSecret2 = clientSecret) == null) {
         clientSecret2 = null;
      }
      this.clientSecret = clientSecret2;
      String redirectUri2;
      if ((redirectUri2 = redirectUri) == null) {
         redirectUri2 = null;
      }
      this.redirectUri = redirectUri2;
      String scope2;
      if ((scope2 = scope) == null) {
         scope2 = null;
      }
      this.scope = scope2;
      this.offlineAccess = offlineAccess;
      String idToken2;
      if ((idToken2 = idToken) == null) {
         idToken2 = null;
      }
      this.idToken = idToken2;
      this.forceRefresh = forceRefresh;
      String hostedDomain2;
      if ((hostedDomain2 = hostedDomain) == null) {
         hostedDomain2 = null;
      }
      this.hostedDomain = hostedDomain2;
      this.pageSize = pageSize;
      String sessionId2;
      if ((sessionId2 = sessionId) == null) {
         sessionId2 = null;
      }
      this.sessionId = sessionId2;
      String accountType2;
      if ((accountType2 = accountType) == null) {
         accountType2 = null;
      }
      this.accountType = accountType2;
   }

   @Override
   public final void writeToParcel(final Parcel parcel, final int n) {
      // The value returned by bhd.K must be passed to bhd.L after the last field, so every field
      // write has to stay between the two calls. Field numbers 1 to 11 must match what CREATOR
      // reads, so renumbering breaks parcels that were already written.
      final int header = bhd.K(parcel, 20293);
      bhd.F(parcel, 1, this.clientId);
      bhd.F(parcel, 2, this.clientSecret);
      bhd.F(parcel, 3, this.redirectUri);
      bhd.F(parcel, 4, this.scope);
      bhd.r(parcel, 5, this.offlineAccess);
      bhd.F(parcel, 6, this.idToken);
      bhd.r(parcel, 7, this.forceRefresh);
      bhd.F(parcel, 8, this.hostedDomain);
      bhd.y(parcel, 9, this.pageSize);
      bhd.F(parcel, 10, this.sessionId);
      bhd.F(parcel, 11, this.accountType);
      bhd.L(parcel, header);
   }
}
