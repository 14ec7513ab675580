/*
 * Swaps its arguments when comparing, so larger timestamps sort first and equal timestamps compare
 * as 0.
 */
package unnamed

/** Orders clips newest first (timestamp descending). */
class ClipOrder(val kind: Int) : Comparator<Clip> {
    override fun compare(a: Clip, b: Clip): Int = b.timestamp.compareTo(a.timestamp)
}
