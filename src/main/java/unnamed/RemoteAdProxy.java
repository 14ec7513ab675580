/*
 * Forwards RemoteAdService calls over the given binder: each method fills a Parcel taken from zza
 * and hands it to zzda under a fixed number.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdj;
import com.google.android.gms.internal.ads.zzbdl;

public final class RemoteAdProxy extends zzbdj implements RemoteAdService {

    public RemoteAdProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public void sendAdRequest(ParcelableAdRequest request) throws RemoteException {
        Parcel parcel = zza();
        zzbdl.zzc(parcel, request);
        // An ad request uses number 2 and onAdLoaded uses number 1, which keeps the two calls
        // apart.
        zzda(2, parcel);
    }

    @Override
    public void onAdLoaded() throws RemoteException {
        Parcel parcel = zza();
        zzda(1, parcel);
    }
}
