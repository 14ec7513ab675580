/*
 * Adapts a remote IBinder to StatusApi by passing the binder and descriptor to the zaa base,
 * adding nothing else.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class StatusBinderProxy extends zaa implements StatusApi {
    public StatusBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
