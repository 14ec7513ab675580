/*
 * Moves a pager by one page per call, chosen by kind. Kind 0 animates to the previous page and
 * kind 1 to the next, each only when the target index stays within 0 until pageCount, so nothing
 * happens at either end. Any other kind runs a PagerScrollAction at default priority.
 */
package unnamed

class PagerNavigationCoroutine(
    private val kind: Int,
    private val pager: PagerController
) {
    suspend fun run() {
            when (kind) {
                0 -> {
                    val position = pager.position
                    if ((position.currentPage as IntValueState).intValue() - 1 >= 0) {
                        PagerAnimations.animateToPage(pager, (position.currentPage as IntValueState).intValue() - 1, null, 6)
                    }
                }
                1 -> {
                    val position = pager.position
                    if ((position.currentPage as IntValueState).intValue() + 1 < pager.pageCount()) {
                        PagerAnimations.animateToPage(pager, (position.currentPage as IntValueState).intValue() + 1, null, 6)
                    }
                }
                else -> {
                    PagerAnimations.scrollWithPriority(pager, ScrollPriority.Default, PagerScrollAction(2, null, 2))
                }
            }
    }
}
