/*
 * Deserializes with each value emitted upstream and forwards the result downstream. The incoming
 * value is used as the deserializer: a ContentConverter when variant is 0, otherwise a
 * KotlinxSerializationExtension. Every call reads from the same byte channel, charset and type
 * info fixed at construction.
 */
package unnamed

import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

class CharsetMappingFlow(
    val downstream: FlowCollector<Any?>,
    val charset: Charset,
    val inputFlow: TypeInfo,
    val transform: ByteReadChannel,
    val variant: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Variant 0 expects a ContentConverter and any other variant a KotlinxSerializationExtension; a mismatch
        // throws ClassCastException.
        if (variant.toInt() == 0) {
            val decoded = (value as ContentConverter).deserialize(charset, inputFlow, transform)
            downstream.emit(decoded)
        } else {
            val decoded = (value as KotlinxSerializationExtension).deserialize(charset, inputFlow, transform)
            downstream.emit(decoded)
        }
    }
}
