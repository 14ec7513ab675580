/*
 * Applies an authentication reply to a realtime connection. A matching status marks the connection
 * connected and resumes it through onAuthenticated. Any other status clears the token, forces a
 * refresh, publishes an unauthenticated flag, logs the failure and closes the transport.
 */
package unnamed;

import java.util.Map;

public final class FirebaseAuthResultHandler implements AuthResultListener {
   public final RealtimeConnection connection;
   public final boolean reconnectOnSuccess;

   public FirebaseAuthResultHandler(RealtimeConnection connection, boolean reconnectOnSuccess) {
      this.connection = connection;
      this.reconnectOnSuccess = reconnectOnSuccess;
   }

   @Override
   public final void onAuthResult(Map result) {
      String status = (String)result.get("");
      boolean succeeded = status.equals("");
      RealtimeConnection connection = this.connection;
      TaggedHolder logger = connection.logger;
      if (succeeded) {
         connection.connectionState = ConnectionState.Connected;
         // The invalid-token counter restarts at zero on every success, so only consecutive
         // failures count toward the limit.
         connection.invalidAuthTokenCount = 0;
         connection.onAuthenticated(this.reconnectOnSuccess);
         return;
      }

      connection.authToken = null;
      connection.forceAuthTokenRefresh = true;
      ConnectionDelegate delegate = connection.delegate;
      delegate.updateInfo(InfoKeys.AUTHENTICATED, Boolean.FALSE);
      logger.logError(TextJoiner.concat("Authentication failed: ", status, " (", (String)result.get(""), ")"), null);
      connection.realtime.close(2);
      // The increment runs only for invalid_token because && short-circuits. On the third such
      // failure and every one after it, the retry helper's maximum delay becomes 30000 ms and a
      // configuration hint is logged.
      if (status.equals("invalid_token") && ++connection.invalidAuthTokenCount >= 3L) {
         RetryHelper retryHelper = connection.retryHelper;
         retryHelper.maxDelayMs = 30000L;
         logger.logInfo("Provided authentication credentials are invalid. This usually indicates your FirebaseApp instance was not initialized correctly. Make sure your google-services.json file has the correct firebase_url and api_key. You can re-download google-services.json from https://console.firebase.google.com/.");
      }
   }
}
