/*
 * A LinkedHashMap capped at maxSize, plus data-class cache keys, a one-value payload enum and a
 * tag formatter. A difference in any key field makes a different key.
 */
package unnamed

/** A LinkedHashMap that drops its eldest entry once it holds more than [maxSize] (an LRU with access order). */
class BoundedCache<K, V>(
    val maxSize: Int,
    loadFactor: Float,
    accessOrder: Boolean,
    val kind: Int
) : LinkedHashMap<K, V>(16, loadFactor, accessOrder) {
    /**
     * Checked after each put. With maxSize 2, a third key makes size 3 > 2, which evicts the least
     * recently used entry (the oldest inserted one when accessOrder is false).
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}

data class LineCountKey(val id: Long, val contentHash: String, val width: Int, val textSize: Float)

data class TruncateKey(
    val id: Long,
    val contentHash: String,
    val width: Int,
    val textSize: Float,
    val lines: Int,
    val expanded: Boolean,
    val label: String
)

enum class FilterPayload { CHANGED }

/**
 * join turns null into "" and turns " a, ,b" into "#a #b".
 */
object TagFormatter {
    /** "work, home" shows as "#work #home"; blank tags are dropped. */
    @JvmStatic
    fun join(tags: String?): String =
        (tags ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ") { "#$it" }
}
