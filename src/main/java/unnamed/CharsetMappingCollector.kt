/*
 * Wraps a downstream collector and turns each incoming decode request into either a lazily
 * decoding flow or null, which it then passes to the delegate. A decoding flow pairs a producer
 * for the elements with a reader for the content source in the given charset.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CharsetMappingCollector(
    private val delegate: FlowCollector<Any?>,
    private val context: ContentSource,
    private val charset: Charset,
    private val typeToken: TypeDescriptor,
    private val value: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(input: Any?) {
        // This cast throws ClassCastException for any input that is not a DecodeRequest, so
        // nothing reaches the delegate in that case.
        val element = input as DecodeRequest
        // Only a Flow target in the default charset is decoded; anything else maps to null
        val decoded = if (charset == SupportedCharsets.DEFAULT && typeToken.type == Flow::class) {
            val elementType = elementTypeOf(typeToken)
            val serializer = lookupSerializer(element.format.module, elementType)
            DecodingFlow(
                { decodeElements(element, value, serializer, charset) },
                charsetReader(context, charset)
            )
        } else {
            null
        }
        delegate.emit(decoded)
    }
}
