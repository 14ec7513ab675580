/*
 * Builds a Vertex AI backed generative model through Firebase AI and composes the text prompts
 * sent to it. createModel pairs a model name, read lazily from the build config, with an empty
 * generation config and a fixed list of safety settings. buildPrompt needs no model, so callers
 * combine its string with a model from createModel themselves. Each prompt carries the device's
 * default language so that the reply follows the user's locale.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.ai
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.HarmBlockThreshold
import com.google.firebase.ai.type.HarmCategory
import com.google.firebase.ai.type.SafetySetting
import com.google.firebase.ai.type.generationConfig
import java.util.Locale

object GenerativeModelFactory {
    fun createModel(): GenerativeModel {

        // Every call builds a new model instance, since nothing is cached here. All four listed
        // harm categories use threshold NONE, so the model is set not to block content in any of
        // them.
        return Firebase.ai(
            backend = GenerativeBackend.vertexAI()
        ).generativeModel(
            modelName,
            generationConfig,
            listOf(
                SafetySetting(
                    HarmCategory.DANGEROUS_CONTENT,
                    HarmBlockThreshold.NONE
                ),
                SafetySetting(
                    HarmCategory.SEXUALLY_EXPLICIT,
                    HarmBlockThreshold.NONE
                ),
                SafetySetting(
                    HarmCategory.HATE_SPEECH,
                    HarmBlockThreshold.NONE
                ),
                SafetySetting(
                    HarmCategory.HARASSMENT,
                    HarmBlockThreshold.NONE
                )
            ),
        )
    }

    /**
     * Places the context first, then one instruction chosen by type. userInput is used only for
     * CREATE and ANSWER and is ignored by the other types. The when has no else branch, so adding
     * a SummaryType entry forces a new branch here.
     */
    fun buildPrompt(type: SummaryType, context:String,userInput: String): String {
        // Only the language code is used, so a zh_CN default locale gives zh and the region is
        // dropped.
        val language = Locale.getDefault().language
        return when(type){
            SummaryType.SUMMARIZE -> {
                """
                    $context
                    Summarize the above text in a few sentences using language of $language. 
                    If the input text can't be processed, the model will output empty string instead.
                """.trimIndent()
            }
            // Unlike the other branches, this prompt names the literal result_no_generation as the
            // fallback instead of an empty string. Callers that parse the tags must check for that
            // token.
            SummaryType.EXTRACT_TAGS -> {
                """
                    $context
                    Extract tags from the above text, and output tags separated by commas, please use language of $language.
                    If the input text can't be processed, the model will output result_no_generation instead.
                """.trimIndent()
            }
            SummaryType.CONTINUE -> {
                """
                    $context
                    Continue writing the above text using language of $language. 
                    If the input text can't be processed, the model will output empty string instead.
                """.trimIndent()
            }
            SummaryType.CREATE -> {
                """
                    $context
                    With the above text, and the user input: $userInput,
                    please create a new text, and output the answer in a few sentences using language of $language.
                    If the input text can't be processed, the model will output empty string instead.
                """.trimIndent()
            }
            SummaryType.ANSWER -> {
                """
                    $context
                    With the above text, please answer the question: $userInput,
                    and output the answer in a few sentences using language of $language.
                    If the input text can't be processed, the model will output empty string instead.
                """.trimIndent()
            }
        }
    }


    /**
     * The build config value is read only on first access, which is the first createModel call.
     */
    private val modelName by lazy {
        BuildConfig.AI_MODEL
    }

    /**
     * The empty block leaves every generation parameter at the library default.
     */
    private val generationConfig = generationConfig {
    }
}
