/*
 * Saved state for the app bar that adds three booleans, an int and a float to the parent state.
 * The Parcel constructor and writeToParcel must keep the same field order: c, d, e, f, then H.
 */
package com.google.android.material.appbar;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbsSavedState;

public final class d extends AbsSavedState {
  public int e;
  public boolean c;
  public boolean H;
  public float f;
  public boolean d;

  public d(Parcel source, ClassLoader loader) {
    super(source, loader);
    // Each boolean takes one byte, and any non-zero byte reads back as true.
    c = source.readByte() != 0;
    d = source.readByte() != 0;
    e = source.readInt();
    f = source.readFloat();
    this.H = source.readByte() != 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeByte((byte) (c ? 1 : 0));
    dest.writeByte((byte) (d ? 1 : 0));
    dest.writeInt(e);
    dest.writeFloat(f);
    dest.writeByte((byte) (this.H ? 1 : 0));
  }

  public static final Parcelable.Creator<d> CREATOR = new c();

  public d(Parcelable superState) {
    super(superState);
  }
}
