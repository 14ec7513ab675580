/*
 * Carries a request to delete either the listed string keys or everything. The constructor hands
 * the deleteAll/keys combination and each key to kcd with messages rejecting the mix and empty
 * keys. writeToParcel emits keys as field 1 and deleteAll as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeleteKeysRequest extends i2 {
  public final boolean deleteAll;
  public final ArrayList keys;

  public static final Parcelable.Creator<DeleteKeysRequest> CREATOR;

  static {
    CREATOR = new bg9((byte) 9);
  }

  public DeleteKeysRequest(final List keys, final boolean deleteAll) {
    super();
    if (deleteAll) {
      kcd.j("deleteAll was set to true but other constraint(s) was also provided: keys", keys == null || keys.isEmpty());
    }
    this.deleteAll = deleteAll;
    // Copies element by element, so a null list gives an empty one and later edits to the caller's
    // list don't reach this object.
    this.keys = new ArrayList<String>();
    if (keys != null) {
      for (final Object next : keys) {
        kcd.f((String) next, "Element in keys cannot be null or empty");
        this.keys.add(next);
      }
    }
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    // K's result is passed to L after both fields, so the writes sit between those calls.
    final int k = bhd.K(parcel, 20293);
    bhd.H(parcel, 1, Collections.unmodifiableList(this.keys));
    bhd.r(parcel, 2, this.deleteAll);
    bhd.L(parcel, k);
  }
}
