// Stands for Firebase AI Logic's request and response types (firebase-ai, not served): the members
// the app's model setup and response handling call.
package com.google.firebase.ai.type

class GenerativeBackend private constructor(val location: String?) {
    companion object {
        fun googleAI(): GenerativeBackend = GenerativeBackend(null)
        fun vertexAI(location: String = "us-central1"): GenerativeBackend = GenerativeBackend(location)
    }
}

enum class HarmCategory { HARASSMENT, HATE_SPEECH, SEXUALLY_EXPLICIT, DANGEROUS_CONTENT }

enum class HarmBlockThreshold { LOW_AND_ABOVE, MEDIUM_AND_ABOVE, ONLY_HIGH, NONE, OFF }

class SafetySetting(val harmCategory: HarmCategory, val threshold: HarmBlockThreshold, val method: Any? = null)

class RequestOptions

class Tool

class GenerationConfig(val temperature: Float?, val topK: Int?, val responseMimeType: String?) {
    class Builder {
        @JvmField var temperature: Float? = null
        @JvmField var topK: Int? = null
        @JvmField var responseMimeType: String? = null
        fun build() = GenerationConfig(temperature, topK, responseMimeType)
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig =
    GenerationConfig.Builder().apply(init).build()

/**
 * Parts are plain strings here, while Firebase AI's Content holds Part objects such as TextPart,
 * so text is the only kind of part a content gets.
 */
class Content(val role: String?, val parts: List<String>) {
    class Builder {
        val parts = mutableListOf<String>()
        fun text(text: String) = apply { parts.add(text) }
        fun build() = Content("user", parts)
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content =
    Content(role, Content.Builder().apply(init).parts)

enum class FinishReason { STOP, MAX_TOKENS, SAFETY, OTHER }

class Candidate(val content: Content, val finishReason: FinishReason?)

class GenerateContentResponse(val candidates: List<Candidate>) {
    /** The first candidate's text parts, joined; null without a candidate. */
    val text: String? get() = candidates.firstOrNull()?.content?.parts?.joinToString("")
}

/** A parameter's type and description in a function declaration. */
class Schema(val type: String, val description: String?) {
    companion object {
        fun str(description: String? = null) = Schema("string", description)
        fun numInt(description: String? = null) = Schema("integer", description)
        fun numLong(description: String? = null) = Schema("integer", description)
    }
}

/** A function the model may call: its name, description, parameters and the optional ones among them. */
class FunctionDeclaration(
    val name: String,
    val description: String,
    val parameters: Map<String, Schema>,
    val optionalParameters: List<String> = emptyList(),
)

/** The model's call of a declared function, with its arguments. */
class FunctionCallPart(val name: String, val args: Map<String, kotlinx.serialization.json.JsonElement?>, val id: String? = null)

/** The answer to a function call, sent back to the model. */
class FunctionResponsePart(val name: String, val response: kotlinx.serialization.json.JsonObject, val id: String? = null)
