/*
 * Parcelable pair of ints written in the tagged-field layout of SafeParcelableBase; reading is
 * handled by the shared SwitchingParcelCreator selected with kind 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<IntPairParcel> CREATOR = new SwitchingParcelCreator((byte) 6);
    public final int first;
    public final int second;

    public IntPairParcel(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader reserves a header in the parcel and returns a handle that finishHeader needs
        // later.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.first);
        ParcelWriter.writeInt(parcel, 2, this.second);
        // Must come after every field is written so the header can be completed for the whole
        // block.
        ParcelWriter.finishHeader(parcel, header);
    }
}
