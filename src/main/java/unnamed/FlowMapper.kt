/*
 * Adapts values passing through a coroutine flow: emit casts each incoming value according to the
 * mode fixed at construction and forwards a converted result, or nothing, to the wrapped
 * downstream collector. Modes 1 and 5 turn packed dimension values into hp6 pairs and drop inputs
 * that fail their checks. Mode 3 converts a model response and hands it to v01.c before forwarding
 * it. Any mode outside 0 to 6 turns a response into a GenerationResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.ai.type.FinishReason
import com.google.firebase.ai.type.GenerateContentResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class FlowMapper(
    val downstream: FlowCollector<Any?>,
    val mode: Byte,
) : FlowCollector<Any?> {

    /**
     * Fixes the mode at 3, the response-conversion branch.
     */
    constructor(downstream: FlowCollector<Any?>, owner: v01) : this(downstream, 3)

    // each mode maps the incoming value in its own way before passing it on
    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                // Keeps only the za3 elements of the list held in a, so downstream may receive an
                // empty list.
                downstream.emit((value as ty7).a.filterIsInstance<za3>())
            }

            1 -> {
                val packed = (value as ip6).a
                // sentinel for an unspecified size
                val size = if (packed == 9205357640488583168L) {
                    hp6.c
                } else if (ip6.d(packed) >= 0.5 && ip6.b(packed) >= 0.5) {
                    val width = ip6.d(packed)
                    // A finite width such as 99.6 rounds to gz1(100), while an infinite or NaN
                    // width becomes hz1.a.
                    val widthDimension: x3e = if (width.isFinite()) gz1(width.roundToInt()) else hz1.a
                    val height = ip6.b(packed)
                    val heightDimension: x3e = if (height.isFinite()) gz1(height.roundToInt()) else hz1.a
                    hp6(widthDimension, heightDimension)
                } else {
                    // Reached when either dimension is below 0.5, so nothing is emitted for that
                    // value.
                    null
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }

            2 -> {
                downstream.emit(value as List<*>)
            }

            3 -> {
                val response = (value as GenerateContentResponse.Internal).toPublic()
                v01.c(response)
                downstream.emit(response)
            }

            4 -> {
                if (value is dd1) {
                    downstream.emit(value)
                }
            }

            5 -> {
                val packed = (value as xc1).a
                // unpacks the two bounds stored in the packed value
                val bits = (packed and 3L).toInt()
                // The low two bits choose the split between the fields: 0 gives shift 0, 1 gives
                // 2, 2 gives 3 and 3 gives 5.
                val shift = ((bits and 2) shr 1) * 3 + ((bits and 1) shl 1)
                // The first field has shift+13 bits starting at bit 33, and the second has
                // 18-shift bits starting right after it, so together they span 31 bits; a field
                // counts as zero when its stored value is 1.
                val firstIsZero = (((packed shr 33).toInt() and (1 shl (shift + 13)) - 1) - 1) == 0
                val secondIsZero = (((packed shr (shift + 46)).toInt() and (1 shl (18 - shift)) - 1) - 1) == 0
                val size = if (!(firstIsZero || secondIsZero)) {
                    val widthDimension: x3e = if (xc1.d(packed)) gz1(xc1.h(packed)) else hz1.a
                    val heightDimension: x3e = if (xc1.c(packed)) gz1(xc1.g(packed)) else hz1.a
                    hp6(widthDimension, heightDimension)
                } else {
                    null
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }

            6 -> {
                // ev5 rethrows its stored throwable, do1 forwards its payload, and wk2 or il7
                // throw IllegalStateException carrying WARNING_BUG.
                when (val state = value as rv6) {
                    is ev5 -> throw state.b
                    is do1 -> downstream.emit(state.b)
                    is wk2, is il7 -> error(WARNING_BUG)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val response = value as GenerateContentResponse
                Logger.d("Response: ${response.text}, finishReason=${response.candidates.firstOrNull()?.finishReason?.name}")
                val finishReason = response.candidates.firstOrNull()?.finishReason
                // With no finish reason the trimmed text passes with an empty status; any reason
                // other than STOP drops the text and reports result_error; a null text becomes an
                // empty string.
                val result = when {
                    finishReason == null -> GenerationResult(response.text?.trim() ?: "", "")
                    finishReason != FinishReason.STOP -> GenerationResult("", "result_error")
                    else -> GenerationResult(response.text?.trim() ?: "", "result_finish_success")
                }
                downstream.emit(result)
            }
        }
    }

    private companion object {
        const val WARNING_BUG = "This is a bug in DataStore. Please file a bug at: " +
                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
    }
}
