/*
 * Parcel reader for Clip: the fields are read in one pass, so the order of the reads is the format
 * and must change together with Clip.writeToParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Rebuilds a Clip from a Parcel, reading in the order Clip.writeToParcel writes. */
public final class ClipCreator implements Parcelable.Creator<Clip> {
    public final byte kind;

    public ClipCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Clip createFromParcel(Parcel in) {
        // Booleans travel as ints, with nonzero meaning true; Java evaluates the arguments left to
        // right, so the reads follow the constructor's parameter order.
        return new Clip(in.readLong(), in.readString(), in.readString(), in.readLong(), in.readInt(),
                in.readInt(), in.readInt() != 0, in.readString(), in.readInt(), in.readInt() != 0,
                in.readString(), in.readLong(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(),
                in.readLong(), in.readInt(), in.readInt(), in.readLong(), in.readInt(), in.readLong());
    }

    @Override
    public Clip[] newArray(int size) {
        // A new array of nulls of the requested size, for the framework to fill.
        return new Clip[size];
    }
}
