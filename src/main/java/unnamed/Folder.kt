/*
 * Parcelable folder record that uses its id as a string key. writeToParcel writes id, name and
 * order, and FolderCreator reads them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Folder(
    val id: Int = 0,
    var name: String = "",
    var order: Int = 10000,
): KeyProvider, Parcelable {

    override fun createKey() = id.toString()

    companion object {
        lateinit var roomListener: RoomListener
        @JvmField
        val CREATOR: Parcelable.Creator<Folder> = FolderCreator()
    }

    class FolderCreator : Parcelable.Creator<Folder> {
        override fun newArray(size: Int) = arrayOfNulls<Folder>(size)
        override fun createFromParcel(source: Parcel): Folder {
            // Reads must follow the write order of id, name, then order. The !! throws if the name
            // was written as null.
            return Folder(source.readInt(), source.readString()!!, source.readInt())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(order)
    }

}
