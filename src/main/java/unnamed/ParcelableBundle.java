/*
 * Parcelable value holding a header, two strings and four arrays; writeToParcel writes each field
 * under its own numbered id inside one header-framed block, and CREATOR reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelCreator((byte) 21);
    public final ParcelHeader header;
    public final String title;
    public final String subtitle;
    public final ParcelRecord[] records;
    public final ParcelEntry[] entries;
    public final String[] labels;
    public final ParcelItem[] items;

    public ParcelableBundle(ParcelHeader header, String title, String subtitle, ParcelRecord[] records, ParcelEntry[] entries, String[] labels, ParcelItem[] items) {
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.records = records;
        this.entries = entries;
        this.labels = labels;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is passed to finishHeader after all fields, so every write
        // must happen between the two calls.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // Field ids 1 to 7 and their types form the parcel layout, and the reading side must use
        // the same ids, so renumbering or retyping a field changes the format.
        ParcelWriter.writeParcelable(parcel, 1, this.header, i);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.subtitle);
        ParcelWriter.writeTypedArray(parcel, 4, this.records, i);
        ParcelWriter.writeTypedArray(parcel, 5, this.entries, i);
        ParcelWriter.writeStringArray(parcel, 6, this.labels);
        ParcelWriter.writeTypedArray(parcel, 7, this.items, i);
        ParcelWriter.finishHeader(parcel, start);
    }
}
