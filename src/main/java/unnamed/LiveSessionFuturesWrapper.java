package unnamed;

import com.google.firebase.ai.java.LiveSessionFutures;
import com.google.firebase.ai.type.Content;
import com.google.firebase.ai.type.InlineData;
import com.google.firebase.ai.type.LiveAudioConversationConfig;
import com.google.firebase.ai.type.LiveSession;

import java.util.List;

/**
 * Exposes a LiveSession through future-returning calls. Each method builds a coroutine object and
 * passes it to FutureBuilder.future, except receive and stopReceiving, which call the session
 * directly.
 */
public final class LiveSessionFuturesWrapper extends LiveSessionFutures {
    public final LiveSession session;

    public LiveSessionFuturesWrapper(LiveSession session) {
        super();

        this.session = session;
    }

    @Override
    public final ListenableResult close() {
        // close and the no-argument startAudioConversation share LiveSessionCoroutine and differ
        // only in the last argument, 0 versus 1. Keep each value with its method.
        LiveSessionCoroutine obj = new LiveSessionCoroutine(this, null, 0);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final MessagePublisher receive() {
        // No future here: the session's flow is adapted straight into a publisher.
        return PublisherAdapter.fromFlow(this.session.receive());
    }

    @Override
    public final ListenableResult send(Content content) {
        // ArgumentCoroutine serves send(Content) and three startAudioConversation overloads, which
        // are told apart only by 22, 23, 24 and 25. These numbers must stay distinct.
        ArgumentCoroutine obj = new ArgumentCoroutine(this, content, null, 22);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult send(String str) {
        // send(String) passes 0 and sendTextRealtime passes 1 to the same coroutine class. The
        // audio/video inline-data pair and the function-response/media-stream list pair follow the
        // same pattern.
        LiveSendCoroutine obj = new LiveSendCoroutine(this, str, null, 0);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult sendAudioRealtime(InlineData inlineData) {
        LiveInlineDataCoroutine obj = new LiveInlineDataCoroutine(this, inlineData, null, 0);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult sendFunctionResponse(List list) {
        LiveListCoroutine obj = new LiveListCoroutine(this, list, null, 0);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult sendMediaStream(List list) {
        LiveListCoroutine obj = new LiveListCoroutine(this, list, null, 1);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult sendTextRealtime(String str) {
        LiveSendCoroutine obj = new LiveSendCoroutine(this, str, null, 1);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult sendVideoRealtime(InlineData inlineData) {
        LiveInlineDataCoroutine obj = new LiveInlineDataCoroutine(this, inlineData, null, 1);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult startAudioConversation() {
        LiveSessionCoroutine obj = new LiveSessionCoroutine(this, null, 1);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult startAudioConversation(LiveAudioConversationConfig liveAudioConversationConfig) {
        ArgumentCoroutine obj = new ArgumentCoroutine(this, liveAudioConversationConfig, null, 25);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult startAudioConversation(BinaryOperation binaryOperation) {
        ArgumentCoroutine obj = new ArgumentCoroutine(this, binaryOperation, null, 24);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult startAudioConversation(BinaryOperation binaryOperation, boolean z) {
        // LiveHandlerCoroutine takes either a BinaryOperation or a ClipStore, and the last
        // argument, 0 or 1, tells which overload created it.
        LiveHandlerCoroutine obj = new LiveHandlerCoroutine(this, binaryOperation, z, null, 0);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult startAudioConversation(ClipStore clipStore) {
        ArgumentCoroutine obj = new ArgumentCoroutine(this, clipStore, null, 23);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult startAudioConversation(ClipStore clipStore, BinaryOperation binaryOperation, boolean z) {
        AudioConversationCoroutine obj = new AudioConversationCoroutine(this, clipStore, binaryOperation, z, null);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult startAudioConversation(ClipStore clipStore, boolean z) {
        LiveHandlerCoroutine obj = new LiveHandlerCoroutine(this, clipStore, z, null, 1);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult startAudioConversation(boolean z) {
        LiveToggleCoroutine obj = new LiveToggleCoroutine(this, z, null, 0);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final ListenableResult stopAudioConversation() {
        SessionTaskCoroutine obj = new SessionTaskCoroutine(this, null, 7);

        FutureScope scope = FutureBuilder.scope;

        return FutureBuilder.future(obj);
    }

    @Override
    public final void stopReceiving() {
        // Synchronous: stops the session's receiving directly rather than through a future.
        this.session.stopReceiving();
    }
}
