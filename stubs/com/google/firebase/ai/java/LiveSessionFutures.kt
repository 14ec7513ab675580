// Stand-in for Firebase AI's Java API of a live session (firebase-ai, not served): the calls it declares, each
// answering a future (or, for receive, a publisher of the session's messages).
package com.google.firebase.ai.java

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.InlineData
import com.google.firebase.ai.type.LiveAudioConversationConfig
import org.reactivestreams.Publisher

/**
 * Results are star-projected here, while Firebase AI gives typed futures and a Publisher of
 * LiveServerMessage, and builds instances with from(session).
 */
abstract class LiveSessionFutures {
    abstract fun close(): ListenableFuture<*>
    abstract fun receive(): Publisher<*>
    abstract fun send(content: Content): ListenableFuture<*>
    abstract fun send(text: String): ListenableFuture<*>
    abstract fun sendAudioRealtime(audio: InlineData): ListenableFuture<*>
    abstract fun sendFunctionResponse(functionList: List<*>): ListenableFuture<*>
    abstract fun sendMediaStream(mediaChunks: List<*>): ListenableFuture<*>
    abstract fun sendTextRealtime(text: String): ListenableFuture<*>
    abstract fun sendVideoRealtime(video: InlineData): ListenableFuture<*>
    abstract fun startAudioConversation(): ListenableFuture<*>
    abstract fun startAudioConversation(config: LiveAudioConversationConfig): ListenableFuture<*>
    abstract fun startAudioConversation(transcriptHandler: Function2<*, *, *>): ListenableFuture<*>
    abstract fun startAudioConversation(transcriptHandler: Function2<*, *, *>, enableInterruptions: Boolean): ListenableFuture<*>
    abstract fun startAudioConversation(functionCallHandler: Function1<*, *>): ListenableFuture<*>
    abstract fun startAudioConversation(
        functionCallHandler: Function1<*, *>,
        transcriptHandler: Function2<*, *, *>,
        enableInterruptions: Boolean
    ): ListenableFuture<*>
    abstract fun startAudioConversation(functionCallHandler: Function1<*, *>, enableInterruptions: Boolean): ListenableFuture<*>
    abstract fun startAudioConversation(enableInterruptions: Boolean): ListenableFuture<*>
    abstract fun stopAudioConversation(): ListenableFuture<*>
    abstract fun stopReceiving()
}
