/*
 * Pairs a Folder with its list of clips as a Parcelable value. Equality and hashing compare both
 * parts. Serialization writes the folder, then the clip count, then each clip in list order, and a
 * reader must follow the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FolderWithClips implements Parcelable {
  public static final Parcelable.Creator<FolderWithClips> CREATOR;
  public final List clips;
  public final Folder folder;

  static {
    CREATOR = new ParcelCreator((byte) 17);
  }

  public FolderWithClips(final Folder folder, final List clips) {
    super();
    // Throws NullPointerException on a null folder; clips gets no check but equals, hashCode and
    // writeToParcel all call methods on it.
    folder.getClass();
    this.folder = folder;
    this.clips = clips;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this != other) {
      if (other instanceof FolderWithClips) {
        final FolderWithClips folderWithClips = (FolderWithClips)other;
        if (Intrinsics.areEqual(this.folder, folderWithClips.folder) && this.clips.equals(folderWithClips.clips)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folder hash times 31 plus clips hash, e.g. 2 and 5 give 67.
    return this.clips.hashCode() + this.folder.hashCode() * 31;
  }

  @Override
  public final String toString() {
    return "FolderWithClips(folder=" + this.folder + ", clips=" + this.clips + ")";
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    parcel.getClass();
    this.folder.writeToParcel(parcel, n);
    final List clips = this.clips;
    // The count precedes the clips so a reader knows how many to read back.
    parcel.writeInt(clips.size());
    // Elements are treated as Clip; any other type fails with ClassCastException here.
    final Iterator<Clip> iterator = clips.iterator();
    while (iterator.hasNext()) {
      final Clip clip = iterator.next();
      clip.writeToParcel(parcel, n);
    }
  }
}
