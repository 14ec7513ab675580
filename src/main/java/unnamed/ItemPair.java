/*
 * Parcelable holder for two strings and two parcelable items, written as a header-framed object
 * with numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemPair extends ParcelableBase {
    public static final Parcelable.Creator<ItemPair> CREATOR = new ParcelCreator((byte) 16);
    public final String firstText;
    public final PairFirstItem firstItem;
    public final String secondText;
    public final PairSecondItem secondItem;

    public ItemPair(String str, String str2, PairFirstItem firstItem, PairSecondItem secondItem) {
        this.firstText = str;
        this.secondText = str2;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is passed to finishObject once every field is written, so the
        // two calls bracket the field writes.
        int header = ParcelWriter.beginObject(parcel, 20293);
        // Each field is written under its own id, 1 to 4, and the flags in i are passed to both
        // nested parcelables.
        ParcelWriter.writeString(parcel, 1, this.firstText);
        ParcelWriter.writeString(parcel, 2, this.secondText);
        ParcelWriter.writeParcelable(parcel, 3, this.firstItem, i);
        ParcelWriter.writeParcelable(parcel, 4, this.secondItem, i);
        ParcelWriter.finishObject(parcel, header);
    }
}
