/*
 * A Parcelable named counter. The name and the counter's current value are written to a parcel and
 * read back in the same order, string first and then long, and the reading side starts a fresh
 * AtomicLong from the stored value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class NamedCounter implements Parcelable {

  public static final Parcelable.Creator<NamedCounter> CREATOR = new KindedCreator((byte) 9);

  public final String name;

  public final AtomicLong counter;

  public NamedCounter(Parcel in) {
    this.name = in.readString();
    this.counter = new AtomicLong(in.readLong());
  }

  public NamedCounter(String name) {
    this.name = name;
    this.counter = new AtomicLong(0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeLong(this.counter.get());
  }
}
