/*
 * Tracks a live remote service connection. On connect it stores the connection, asks the remote
 * service to warm up and opens a session whose callback points back here; on disconnect it drops
 * the connection and the session proxy.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdServiceConnection extends BaseServiceConnection {
   public AdClient client;
   public final AtomicBoolean connectedFlag;
   public Context context;
   public SessionProxy proxy;
   public ServiceConnection serviceConnection;

   public AdServiceConnection() {
      this.connectedFlag = new AtomicBoolean(false);
   }

   @Override
   public final void onConnected(ServiceConnection connection) {
      this.serviceConnection = connection;

      // A failed warm-up is swallowed, so a session is still opened.
      try {
         ((RemoteService) connection.service).warmUp();
      } catch (RemoteException ignored) {
      }

      this.proxy = connection.newSession(new SessionCallback(this));
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      this.serviceConnection = null;
      this.proxy = null;
   }
}
