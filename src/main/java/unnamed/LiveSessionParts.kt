/*
 * Wraps each call that LiveSessionFuturesWrapper makes on its live session as a suspend lambda
 * over a CoroutineScope, so the call can be launched as a coroutine. Each class captures the
 * wrapper and the call's arguments, and where there is a kind field it picks which session method
 * runs. The scope and completion are carried but not read in invoke. Every invoke reads
 * wrapper.session when it runs, not at construction, so the call goes to whichever session the
 * wrapper holds at that moment.
 */
package unnamed

import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.InlineData
import com.google.firebase.ai.type.LiveAudioConversationConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The calls of LiveSessionFuturesWrapper on its session, one class a shape, told apart by kind as the
 * wrapper makes them.
 */

/** 0: close; 1: the audio conversation with no handlers. */
class LiveSessionCoroutine(val wrapper: LiveSessionFuturesWrapper, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 starts the conversation, so kind 1 and any unexpected value behave
        // the same.
        if (kind == 0) wrapper.session.close() else wrapper.session.startAudioConversation()
    }
}

/** 22: send a content; 23: the audio conversation with a function-call handler; 24: with a transcript handler; 25: with a config. */
class ArgumentCoroutine(val wrapper: LiveSessionFuturesWrapper, val argument: Any?, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val session = wrapper.session
        // Kinds other than 22, 23 and 24 all take the config branch, where an argument that is not
        // a LiveAudioConversationConfig fails with ClassCastException.
        when (kind) {
            22 -> session.send(argument as Content)
            // The cast does not check the handler's parameter or result types, hence the
            // suppression; a mismatch shows up only when the session calls the handler.
            23 -> session.startAudioConversation(functionCallHandler = argument as (Any?) -> Any?)
            24 -> session.startAudioConversation(transcriptHandler = argument as (Any?, Any?) -> Any?)
            else -> session.startAudioConversation(argument as LiveAudioConversationConfig)
        }
    }
}

/** 0: audio; 1: video, sent in real time. */
class LiveInlineDataCoroutine(val wrapper: LiveSessionFuturesWrapper, val data: InlineData, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 sends audio, and every other kind, not just 1, sends video.
        if (kind == 0) wrapper.session.sendAudioRealtime(data) else wrapper.session.sendVideoRealtime(data)
    }
}

/** 0: function responses; 1: media chunks. */
class LiveListCoroutine(val wrapper: LiveSessionFuturesWrapper, val list: List<*>, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 sends the list as function responses and any other kind as media chunks; the
        // element types are not checked here.
        if (kind == 0) wrapper.session.sendFunctionResponse(list) else wrapper.session.sendMediaStream(list)
    }
}

/** The audio conversation with interruptions on or off and 0: a transcript handler; 1: a function-call handler. */
class LiveHandlerCoroutine(
    val wrapper: LiveSessionFuturesWrapper,
    val handler: Any?,
    val enableInterruptions: Boolean,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 takes the handler as a two-parameter transcript handler and any other kind as a
        // one-parameter function-call handler, so kind must match the handler's shape.
        if (kind == 0) {
            wrapper.session.startAudioConversation(transcriptHandler = handler as (Any?, Any?) -> Any?,
                enableInterruptions = enableInterruptions)
        } else {
            wrapper.session.startAudioConversation(functionCallHandler = handler as (Any?) -> Any?,
                enableInterruptions = enableInterruptions)
        }
    }
}

/** The audio conversation with both handlers. */
class AudioConversationCoroutine(
    val wrapper: LiveSessionFuturesWrapper,
    val functionCallHandler: Function1<*, *>,
    val transcriptHandler: Function2<*, *, *>,
    val enableInterruptions: Boolean,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The arguments are passed by position: the function-call handler first, then the
        // transcript handler, then the interruptions flag.
        wrapper.session.startAudioConversation(functionCallHandler as (Any?) -> Any?,
            transcriptHandler as (Any?, Any?) -> Any?, enableInterruptions)
    }
}

/** The audio conversation with interruptions on or off. */
class LiveToggleCoroutine(val wrapper: LiveSessionFuturesWrapper, val enableInterruptions: Boolean, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the interruptions flag is passed; kind is not read, so every kind starts the same
        // conversation.
        wrapper.session.startAudioConversation(enableInterruptions = enableInterruptions)
    }
}
