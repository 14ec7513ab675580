/*
 * Keeps a multi-type adapter's registrations as an index-addressed list of TypeEntry, each binding
 * an item class to its delegate and linker.
 */
package unnamed

/** The registered item classes of a [MultiTypeAdapter]; an entry's index is its view type. */
class MutableTypes {
    val types: MutableList<TypeEntry> = ArrayList()

    /**
     * Throws IndexOutOfBoundsException for a view type that was never registered.
     */
    fun getType(index: Int): TypeEntry = types[index]
}

class TypeEntry(
    val clazz: Class<*>,
    val delegate: ItemDelegate<Any, RecyclerHolder>,
    val linker: DefaultLinker
)

/** Picks the only delegate of a class (index 0). */
class DefaultLinker(val kind: Int) {
    /**
     * Always answers 0, whatever the position or item, so each class has exactly one delegate
     * slot.
     */
    fun index(position: Int, item: Any): Int = 0
}

class ProgramException(message: String, val kind: Int) : RuntimeException(message)

object Preconditions4 {
    /** A check that failed, logged; the caller goes on with its own fallback. */
    @JvmStatic
    fun fail(message: String) {
        // Logs under "Clipboard" and returns without throwing.
        android.util.Log.e("Clipboard", message)
    }

    @JvmStatic
    fun throwNullCast(message: String) {
        throw NullPointerException(message)
    }
}
