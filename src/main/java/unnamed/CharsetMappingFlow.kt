package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

class CharsetMappingFlow(
    val downstream: FlowCollector<Any?>,
    val charset: Charset,
    val inputFlow: InputFlow,
    val transform: Transform,
    val variant: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Variant 0 expects a ReadingDecoder and any other variant a CharsetCache; a mismatch
        // throws ClassCastException.
        if (variant.toInt() == 0) {
            val decoded = (value as ReadingDecoder).decode(charset, inputFlow, transform)
            downstream.emit(decoded)
        } else {
            val decoded = (value as CharsetCache).decodeIfMatching(charset, inputFlow, transform)
            downstream.emit(decoded)
        }
    }
}
