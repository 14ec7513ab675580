/*
 * Binder proxy that passes its binder, descriptor and kind straight to RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ProxyBinder extends RemoteProxyBase implements ProxyInterface {
    public ProxyBinder(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
