/*
 * Builds text prompts for several AI tasks and runs them once against a Firebase AI (Vertex AI)
 * generative model, delivering the reply as a Flow of strings. A caller uses generateStream, which
 * reads the model name from remote config, builds a model through createGenerativeModel, fills a
 * prompt template from buildPrompt and sends it through retryWithBackoff. Any failure in that
 * chain ends in a single empty string rather than an exception, so collectors get one value per
 * collection, or none when the input is rejected up front.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.ai
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.GenerationConfig
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.HarmBlockThreshold
import com.google.firebase.ai.type.HarmCategory
import com.google.firebase.ai.type.RequestOptions
import com.google.firebase.ai.type.SafetySetting
import com.google.firebase.ai.type.Tool
import com.google.firebase.ai.type.generationConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Locale
import kotlin.random.Random

object GeminiPromptHelper {
   @JvmField
   val dangerousContentSetting = SafetySetting(HarmCategory.DANGEROUS_CONTENT, HarmBlockThreshold.NONE, null)
   @JvmField
   val sexuallyExplicitSetting = SafetySetting(HarmCategory.SEXUALLY_EXPLICIT, HarmBlockThreshold.NONE, null)
   @JvmField
   val hateSpeechSetting = SafetySetting(HarmCategory.HATE_SPEECH, HarmBlockThreshold.NONE, null)
   @JvmField
   val harassmentSetting = SafetySetting(HarmCategory.HARASSMENT, HarmBlockThreshold.NONE, null)
   @JvmField
   val defaultConfig = generationConfig {
      temperature = 0.7f
      topK = 5
   }

   @JvmStatic
   fun buildPrompt(opt: AiOption, content: String, userInput: String): String {
      // Ordinals: 0 Summary, 1 Tags, 2 ContinueWrite, 3 adds the user's input, 4 answers the user's question.
      return when (opt.ordinal) {
         0 -> (
            "\n                    "
               + content
               + "\n                    Summarize the above text in a few sentences using language of "
               + Locale.getDefault().language
               + ". \n                    If the input text can't be processed, the model will output empty string instead.\n                "
            ).trimIndent()
         1 -> (
            "\n                    "
               + content
               + "\n                    Extract tags from the above text, and output tags separated by commas, please use language of "
               + Locale.getDefault().language
               + ".\n                    If the input text can't be processed, the model will output result_no_generation instead.\n                "
            ).trimIndent()
         2 -> (
            "\n                    "
               + content
               + "\n                    Continue writing the above text using language of "
               + Locale.getDefault().language
               + ". \n                    If the input text can't be processed, the model will output empty string instead.\n                "
            ).trimIndent()
         3 -> (
            "\n                    "
               + content
               + "\n                    With the above text, and the user input: "
               + userInput
               + ",\n                    please create a new text, and output the answer in a few sentences using language of "
               + Locale.getDefault().language
               + ".\n                    If the input text can't be processed, the model will output empty string instead.\n                "
            ).trimIndent()
         4 -> (
            "\n                    "
               + content
               + "\n                    With the above text, please answer the question: "
               + userInput
               + ",\n                    and output the answer in a few sentences using language of "
               + Locale.getDefault().language
               + ".\n                    If the input text can't be processed, the model will output empty string instead.\n                "
            ).trimIndent()
         else -> throw NoWhenBranchMatchedException()
      }
   }

   @JvmStatic
   fun generateStream(option: AiOption, inputText: String, userQuestion: String): Flow<String> {
      // Only the three tasks that depend entirely on content are rejected when it is empty, and
      // their flow completes without emitting. Options 3 and 4 still run, because userQuestion can
      // carry the request.
      if (inputText.isEmpty() && listOf(AiOption.Summary, AiOption.Tags, AiOption.ContinueWrite).contains(option)) {
         return emptyFlow()
      }
      // The model name is read when generateStream is called, not when the flow is collected, so a
      // later remote config change does not affect an already built flow.
      val modelName = getModelName()
      // The flow is cold, so each collection creates a new model and sends a new request.
      return flow {
         val model = createGenerativeModel(name = modelName)
         val prompt = buildPrompt(option, inputText, userQuestion)
         val response = retryWithBackoff { model.generateContent(prompt) }
         // A null response text becomes "". If the call still fails after retries, catch below
         // also emits "", so callers cannot tell a failure from an empty answer.
         emit(response.text.orEmpty())
      }.catch { emit("") }
         .flowOn(Dispatchers.Default)
   }

   @JvmStatic
   fun getModelName(): String {
      val name = RemoteConfigHelper.get().getString("gemini_model").trim()
      // A blank or missing remote value falls back to the built-in model name.
      return if (name.isBlank()) "gemini-3.5-flash-lite" else name
   }

   @JvmStatic
   fun createGenerativeModel(
      config: GenerationConfig = defaultConfig,
      tools: List<Tool>? = null,
      systemInstruction: Content? = null,
      name: String,
   ): GenerativeModel {
      // The backend is Vertex AI at the "global" location, and requests use limited-use App Check
      // tokens.
      val backend = GenerativeBackend.vertexAI("global")
      return Firebase.ai(backend = backend, useLimitedUseAppCheckTokens = true).generativeModel(
         modelName = name,
         generationConfig = config,
         safetySettings = listOf(dangerousContentSetting, sexuallyExplicitSetting, hateSpeechSetting, harassmentSetting),
         tools = tools,
         systemInstruction = systemInstruction,
         requestOptions = RequestOptions(),
      )
   }

   /**
    * With attempt counting from 0, failures at attempts 0 and 1 are retried and the failure at
    * attempt 2 is rethrown, so block runs at most three times.
    */
   suspend fun <T> retryWithBackoff(block: suspend () -> T): T {
      var attempt = 0

      while (true) {
         try {
            return block()
         } catch (e: CancellationException) {
            // Rethrowing cancellation first keeps the generic handler below from treating a
            // cancelled coroutine as a retryable error.
            throw e
         } catch (e: Exception) {
            // Only capacity errors are retried, at most twice.
            if (ErrorClassifier.classify(e).category != ErrorCategory.CAPACITY || attempt >= 2) {
               throw e
            }

            Logger2.logger.broadcastToListeners()
            // The jitter factor passed to computeDelay is drawn from 0.5 up to, but not including,
            // 1.5, and it is drawn again on every retry.
            delay(computeDelay(attempt, Random.nextDouble(0.5, 1.5)))
            attempt++
         }
      }
   }
}
