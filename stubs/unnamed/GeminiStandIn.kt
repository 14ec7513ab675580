// Stands for the app's Gemini generation (GeminiPromptHelper over Firebase AI's GenerativeModel);
// firebase-ai is not served. There is no model here: the reply is built from the prompt it is given
// (the clip text and the user's input), deterministically, and streamed word by word, so the app's
// own code (collecting, showing, saving) runs. Called members only.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object GeminiStandIn {
    /** The streamed answer for option on content (with the user's input for Create and Ask). */
    @JvmStatic
    fun generate(option: AiOption, content: String, userInput: String): Flow<String> = flow {
        val reply = reply(option, content.trim(), userInput.trim())
        // Word by word, each chunk with the space before it
        reply.split(Regex("(?<=\\S)(?=\\s)")).filter { it.isNotEmpty() }.forEach { emit(it) }
    }

    private fun sentences(text: String): List<String> =
        text.split(Regex("(?<=[.!?])\\s+|\\n+")).map { it.trim() }.filter { it.isNotEmpty() }

    private fun words(text: String): List<String> =
        text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    /** The reply for the prompt: taken from the prompt's own text, never a fixed answer. */
    @JvmStatic
    fun reply(option: AiOption, content: String, userInput: String): String {
        val parts = sentences(content)
        return when (option) {
            // The first sentence, cut to 20 words
            AiOption.Summary -> parts.firstOrNull().orEmpty().split(' ').take(20).joinToString(" ")
            // The longest distinct words of the clip
            AiOption.Tags -> words(content).distinct().sortedByDescending { it.length }.take(3).joinToString(", ")
            // Goes on from the last sentence
            AiOption.ContinueWrite -> if (parts.isEmpty()) "" else " " + parts.last()
            // Writes on the request, using the clip's first sentence
            AiOption.Create -> listOf(userInput, parts.firstOrNull().orEmpty()).filter { it.isNotEmpty() }.joinToString(": ")
            // The clip sentence sharing most words with the question
            AiOption.Ask -> {
                val asked = words(userInput).toSet()
                parts.maxByOrNull { s -> words(s).count { it in asked } }.orEmpty()
            }
        }
    }
}
