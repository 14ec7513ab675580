package unnamed

/** A settable flag (MainActivity's focus flag: set on start, taken by the first focus gain). */
class PendingFlag(initial: Int) {
    @JvmField
    var pending: Boolean = initial != 0
}
