/*
 * Forwards an error event to a local handler first. Then, when a remote listener is present, it
 * sends the event over two one-way binder transactions.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteEventSender implements AdEventSender {
    public final AdEventHandler delegate;
    public final RemoteAdListener remote;

    public RemoteEventSender(AdEventHandler delegate, RemoteAdListener remote) {
        this.delegate = delegate;
        this.remote = remote;
    }

    @Override // unnamed.AdEventSender
    public final void sendEvent(AdErrorInfo error) {
        this.delegate.handleEvent(error);
        RemoteProxy remote = this.remote;
        if (remote != null) {
            try {
                // Transaction 3 carries the whole error as a parcelable, while transaction 2 below
                // carries only its int code.
                Parcel data = remote.obtainData();
                ParcelCodec.writeParcelable(data, error);
                remote.transactOneway(data, 3);
            } catch (RemoteException e) {
                AdLogger.log(e, "#007 Could not call remote method.");
            }
        }
        if (remote != null) {
            try {
                int code = error.code;
                Parcel data = remote.obtainData();
                data.writeInt(code);
                remote.transactOneway(data, 2);
            } catch (RemoteException e2) {
                AdLogger.log(e2, "#007 Could not call remote method.");
            }
        }
    }
}
