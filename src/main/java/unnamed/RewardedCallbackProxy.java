/*
 * Binder proxy for the interface named in the constructor. i writes its metadata into a parcel
 * obtained from K1 and hands the parcel to q3 with code 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedCallbackProxy extends n28 implements h5a {
    public RewardedCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", (byte) 7);
    }

    @Override
    public final void i(s1b metadata) {
        Parcel parcel = K1();
        gq9.c(parcel, metadata);
        q3(parcel, 4);
    }
}
