/*
 * Binds ServiceContract to a remote IBinder, passing all three arguments unchanged to
 * RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteProxyBase implements ServiceContract {
    public RemoteServiceProxy(IBinder remote, String str, byte b) {
        super(remote, str, b);
    }
}
