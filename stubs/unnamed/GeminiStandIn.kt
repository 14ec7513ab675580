// Stands for the app's Gemini generation (GeminiPromptHelper over Firebase AI's GenerativeModel);
// firebase-ai is not served. There is no model here: every request fails as unavailable, so the
// callers take their error path. Called members only.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object GeminiStandIn {
    /** The streamed answer for option on content (with the user's input for Create and Ask). */
    @JvmStatic
    fun generate(option: AiOption, content: String, userInput: String): Flow<String> = flow {
        throw IllegalStateException("Gemini is not available in this build")
    }
}
