/*
 * Binder proxy for the listener interface whose descriptor the constructor passes to n28. Each
 * call takes a fresh Parcel from K1(), writes its arguments in order with gq9.c, and sends it with
 * q3 under a fixed transaction code: z2 uses 1, a1 uses 2 and n2 uses 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class NonagonStreamingResponseListenerProxy extends n28 implements d9a {
    public NonagonStreamingResponseListenerProxy(IBinder iBinder) {
        super(
                iBinder,
                "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener",
                (byte) 7);
    }

    @Override
    public final void a1(wm9 headersParcelable) {
        Parcel parcel = K1();
        gq9.c(parcel, headersParcelable);
        q3(parcel, 2);
    }

    @Override
    public final void n2(
            ParcelFileDescriptor parcelFileDescriptor, f9a listener) {
        Parcel parcel = K1();
        gq9.c(parcel, parcelFileDescriptor);
        // The descriptor is written before the listener, and the receiving side must read them in
        // that same order.
        gq9.c(parcel, listener);
        q3(parcel, 3);
    }

    @Override
    public final void z2(ParcelFileDescriptor parcelFileDescriptor) {
        Parcel parcel = K1();
        gq9.c(parcel, parcelFileDescriptor);
        q3(parcel, 1);
    }
}
