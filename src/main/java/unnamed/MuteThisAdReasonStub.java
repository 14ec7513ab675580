/*
 * Binder stub that exposes two reason strings over IPC, answering transaction 1 with the first
 * string and transaction 2 with the second. asInterface turns a binder into this API and prefers
 * an object in the same process over a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MuteThisAdReasonStub extends BinderStub implements MuteThisAdReasonApi {
    public final String firstReason;
    public final String secondReason;

    public MuteThisAdReasonStub(String str, String str2) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.firstReason = str;
        this.secondReason = str2;
    }

    public static MuteThisAdReasonApi asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A local implementation is returned directly; otherwise calls go through a
        // TypedBinderProxy bound to the same descriptor string.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        return queryLocalInterface instanceof MuteThisAdReasonApi ? (MuteThisAdReasonApi) queryLocalInterface : new TypedBinderProxy(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason", (byte) 7);
    }

    @Override // unnamed.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Codes other than 1 and 2 return false and write nothing to the reply.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            // writeNoException comes before the string, so the reply starts with the status the
            // reading side expects.
            parcel2.writeNoException();
            parcel2.writeString(this.secondReason);
            return true;
        }
        parcel2.writeNoException();
        parcel2.writeString(this.firstReason);
        return true;
    }

    @Override // unnamed.MuteThisAdReasonApi
    public final String getFirstReason() {
        return this.firstReason;
    }

    @Override // unnamed.MuteThisAdReasonApi
    public final String getSecondReason() {
        return this.secondReason;
    }
}
