/*
 * Calls ItemSource.lookup on the source and request, passing 0 for mode 0 and 1 for any other
 * mode.
 */
package unnamed

class ItemLookupContinuation(
    private val source: ItemSource,
    private val request: SearchRequest,
    private val mode: Int,
) : suspend (i51) -> Any? {

    override suspend fun invoke(scope: i51): Any? = when (mode) {
        0 -> ItemSource.lookup(source, request, 0)
        else -> ItemSource.lookup(source, request, 1)
    }
}
