/*
 * Starts reading one JSON element by peeking at the next token code and handing off to the
 * reader's value, object or array routine; any other code makes the lexer fail.
 */
package unnamed

class JsonElementReader internal constructor(
    private val reader: JsonReader
) {
    suspend operator fun invoke(scope: RecursiveScope, unit: Unit): EntryValue {
        val lexer = reader.lexer
        // Dispatches on the code of the next token in the input
        return when (lexer.peekNextToken()) {
            1.toByte() -> reader.readValue(true)
            0.toByte() -> reader.readValue(false)
            6.toByte() -> reader.readObject(scope)
            8.toByte() -> reader.readArray()
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
