/*
 * Parcelable status that carries a code, a ra1 resolution and a48 extras. writeToParcel writes
 * them as fields 1 to 3 between bhd.K and bhd.L, passing the flags argument on to both nested
 * objects, and CREATOR rebuilds instances through o48.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResponse extends i2 {
    public static final Parcelable.Creator<StatusResponse> CREATOR = new o48((byte) 4);
    public final a48 extras;
    public final ra1 resolution;
    public final int statusCode;

    public StatusResponse(int statusCode, ra1 resolution, a48 extras) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = bhd.K(parcel, 20293);
        bhd.y(parcel, 1, this.statusCode);
        bhd.E(parcel, 2, this.resolution, i);
        bhd.E(parcel, 3, this.extras, i);
        bhd.L(parcel, header);
    }
}
