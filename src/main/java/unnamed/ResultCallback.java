/*
 * Binder callback receiving a ParcelableAdRequest; delivery can fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onResultReceived(ParcelableAdRequest parcelableAdRequest) throws RemoteException;
}
