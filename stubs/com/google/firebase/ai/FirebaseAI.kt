// Stands for Firebase AI Logic (firebase-ai, not served): its entry point and GenerativeModel. No
// model runs here: each reply is built from the prompt the app gives, by the instruction that the
// prompt ends with (summarize, extract tags, continue, create with the user input, answer the
// question), from the text above it; asked for JSON (the organize plan), it answers a plan titled with
// the user's request that proposes no action, so the app's own fallback groups the clips. Called members only. A test's own call (failNextRequests) makes
// the next requests fail with the errors it gives.
package com.google.firebase.ai

import com.google.firebase.Firebase
import com.google.firebase.ai.type.Candidate
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.FinishReason
import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.GenerationConfig
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.RequestOptions
import com.google.firebase.ai.type.SafetySetting
import com.google.firebase.ai.type.Tool
import com.google.firebase.ai.type.content
import java.util.concurrent.ConcurrentLinkedQueue

class FirebaseAI internal constructor(val backend: GenerativeBackend) {
    /**
     * safetySettings, tools and requestOptions are dropped here, and of the config only
     * responseMimeType counts. Firebase AI sends all of them with each request.
     */
    fun generativeModel(
        modelName: String,
        generationConfig: GenerationConfig? = null,
        safetySettings: List<SafetySetting>? = null,
        tools: List<Tool>? = null,
        systemInstruction: Content? = null,
        requestOptions: RequestOptions = RequestOptions(),
    ): GenerativeModel = GenerativeModel(modelName, systemInstruction, generationConfig)
}

fun Firebase.ai(backend: GenerativeBackend = GenerativeBackend.googleAI(), useLimitedUseAppCheckTokens: Boolean = false): FirebaseAI =
    FirebaseAI(backend)

class GenerativeModel internal constructor(val modelName: String, val systemInstruction: Content?, val generationConfig: GenerationConfig? = null) {
    suspend fun generateContent(prompt: String): GenerateContentResponse {
        // Each queued error is thrown once, first in first out, shared by every model. Firebase AI
        // throws only when a request fails.
        failures.poll()?.let { throw it }
        val answer = if (generationConfig?.responseMimeType == "application/json") jsonReply(prompt) else reply(prompt)
        return GenerateContentResponse(listOf(Candidate(content { text(answer) }, FinishReason.STOP)))
    }

    companion object {
        private val failures = ConcurrentLinkedQueue<Exception>()

        /** A test's own call: the next requests fail, one error each, in order. */
        @JvmStatic
        fun failNextRequests(vararg errors: Exception) {
            failures.addAll(errors)
        }

        private val instruction = Regex("^(Summarize|Extract tags|Continue writing|With the above text)")

        private fun sentences(text: String): List<String> =
            text.split(Regex("(?<=[.!?])\\s+|\\n+")).map { it.trim() }.filter { it.isNotEmpty() }

        private fun words(text: String): List<String> =
            text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

        /** A JSON plan titled with the prompt's "User request:" line, with no actions. */
        private fun jsonReply(prompt: String): String {
            val request = prompt.lines().firstOrNull { it.startsWith("User request: ") }.orEmpty().removePrefix("User request: ")
            return kotlinx.serialization.json.JsonObject(mapOf(
                "title" to kotlinx.serialization.json.JsonPrimitive(request),
                "actions" to kotlinx.serialization.json.JsonArray(emptyList()),
            )).toString()
        }

        /** The reply to the prompt, taken from the prompt's own text; a prompt without a known instruction gets "". */
        private fun reply(prompt: String): String {
            val lines = prompt.lines()
            // Unlike a model, the reply comes only from the prompt. For "Cats purr. Dogs
            // bark.\nSummarize this", the instruction is on the second line and the summary is
            // "Cats purr.".
            val at = lines.indexOfFirst { instruction.containsMatchIn(it.trim()) }
            if (at < 0) return ""
            val text = lines.subList(0, at).joinToString("\n").trim()
            val asked = lines.subList(at, lines.size).joinToString("\n").trim()
            val parts = sentences(text)
            return when {
                // The first sentence, cut to 20 words
                asked.startsWith("Summarize") -> parts.firstOrNull().orEmpty().split(' ').take(20).joinToString(" ")
                // The longest distinct words of the text
                asked.startsWith("Extract tags") -> words(text).distinct().sortedByDescending { it.length }.take(3)
                    .joinToString(", ").ifEmpty { "result_no_generation" }
                // Goes on from the last sentence
                asked.startsWith("Continue writing") -> if (parts.isEmpty()) "" else " " + parts.last()
                // Writes on the user's input, with the text's first sentence
                asked.contains("the user input: ") -> listOf(asked.substringAfter("the user input: ").substringBefore(",\n"), parts.firstOrNull().orEmpty())
                    .filter { it.isNotEmpty() }.joinToString(": ")
                // The sentence of the text sharing most words with the question
                else -> {
                    val question = words(asked.substringAfter("answer the question: ").substringBefore(",\n")).toSet()
                    parts.maxByOrNull { s -> words(s).count { it in question } }.orEmpty()
                }
            }
        }
    }
}
