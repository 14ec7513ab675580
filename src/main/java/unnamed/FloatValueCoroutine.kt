/*
 * Runs one of three suspend actions picked by caseIndex, each casting the untyped owner to its own
 * expected type. Cases 0 and 1 animate an optional layer toward value and do nothing when it is
 * null. Any other index fetches a suspend function from du0, throwing if it is absent, calls it
 * with value packed as an offset and returns a float from the result.
 */
package unnamed

class FloatValueCoroutine(
    private val caseIndex: Int,
    private val owner: Any,
    private val value: Float,
) {
    suspend fun run(): Any? {
        return when (caseIndex) {
            0 -> case0()
            1 -> case1()
            else -> case2()
        }
    }

    private suspend fun case0() {
        val state = owner as ll6
        val layer = state.f ?: return
        layer.animateTo(value, if (state.d) pb6.f else state.c)
    }

    private suspend fun case1() {
        val state = owner as ll6
        val layer = state.e ?: return
        layer.animateTo(value, if (state.d) pb6.f else state.c)
    }

    private suspend fun case2(): Float {
        val du0 = owner as du0
        val scrollBy = du0.a.d.a.g(sr5.e) as (suspend (oi4) -> oi4)?
            ?: throw u41.e("Required value was null.")
        du0.a.d.d(fs5.v)
        // packs (0, value) as an offset: x in the high 32 bits, y in the low 32 bits
        val packed = (0f.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
        val consumed = scrollBy(oi4(packed))
        // Keeps the low 32 bits of the result and reads them back as a float, the y half under the
        // packing above.
        return Float.fromBits((consumed.a and 0xffffffffL).toInt())
    }
}
