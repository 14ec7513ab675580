// Stand-in for Firebase AI's live session (firebase-ai, not served): no model answers here, so the session is a
// loopback: what is sent comes back on receive() as the session's next message, in order; the audio conversation
// is only a state (no microphone or speaker).
package com.google.firebase.ai.type

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class InlineData(val data: ByteArray, val mimeType: String)

class LiveAudioConversationConfig(val enableInterruptions: Boolean = false)

/** One message of the session: the text, data or function responses that were sent. */
class LiveServerMessage(val content: Any?)

class LiveSession {
    private val messages = Channel<LiveServerMessage>(Channel.UNLIMITED)
    var receiving = true
        private set
    var audioConversation: LiveAudioConversationConfig? = null
        private set

    fun receive(): Flow<LiveServerMessage> {
        // A second receive shares the same channel here, while Firebase AI throws when the session
        // is already receiving.
        receiving = true
        return messages.receiveAsFlow()
    }

    fun stopReceiving() {
        // This only sets a flag: the channel stays open and sends still queue messages, unlike
        // Firebase AI, which stops collecting.
        receiving = false
    }

    suspend fun close() {
        stopAudioConversation()
        messages.close()
    }

    private fun echo(content: Any?) {
        messages.trySend(LiveServerMessage(content))
    }

    suspend fun send(content: Content) = echo(content)
    suspend fun send(text: String) = echo(text)
    suspend fun sendTextRealtime(text: String) = echo(text)
    suspend fun sendAudioRealtime(audio: InlineData) = echo(audio)
    suspend fun sendVideoRealtime(video: InlineData) = echo(video)
    suspend fun sendFunctionResponse(functionList: List<*>) = echo(functionList)
    suspend fun sendMediaStream(mediaChunks: List<*>) = echo(mediaChunks)

    suspend fun startAudioConversation(
        functionCallHandler: ((Any?) -> Any?)? = null,
        transcriptHandler: ((Any?, Any?) -> Any?)? = null,
        enableInterruptions: Boolean = false
    ) {
        audioConversation = LiveAudioConversationConfig(enableInterruptions)
    }

    suspend fun startAudioConversation(config: LiveAudioConversationConfig) {
        audioConversation = config
    }

    fun stopAudioConversation() {
        audioConversation = null
    }
}
