/*
 * Exposes a LiveSession's suspend operations as Guava ListenableFutures, and its receive flow as a
 * reactive-streams Publisher. Each future-returning method builds a coroutine object that carries
 * this wrapper, the call's argument and often a trailing int. It then starts the coroutine in
 * GlobalScope with an empty context through kotlinx-coroutines-guava's future builder, so the work
 * is bound to no caller's lifecycle. Several coroutine classes are built by more than one method,
 * and the trailing int is the only thing that tells those objects apart. receive and stopReceiving
 * call the session directly.
 */
package unnamed;

import com.google.firebase.ai.java.LiveSessionFutures;
import com.google.firebase.ai.type.Content;
import com.google.firebase.ai.type.InlineData;
import com.google.firebase.ai.type.LiveAudioConversationConfig;
import com.google.firebase.ai.type.LiveSession;

import com.google.common.util.concurrent.ListenableFuture;
import org.reactivestreams.Publisher;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.guava.ListenableFutureKt;
import kotlinx.coroutines.reactive.ReactiveFlowKt;

public final class LiveSessionFuturesWrapper extends LiveSessionFutures {
    /**
     * The session that every coroutine and both direct calls act on.
     */
    public final LiveSession session;

    public LiveSessionFuturesWrapper(LiveSession session) {
        super();

        this.session = session;
    }

    @Override
    public final ListenableFuture close() {
        // startAudioConversation() builds the same class with 1 instead of 0, so the trailing int
        // is the only difference between the two objects.
        LiveSessionCoroutine obj = new LiveSessionCoroutine(this, null, 0);

        CoroutineScope scope = GlobalScope.INSTANCE;

        // CoroutineStart.DEFAULT schedules the coroutine at once, so the call begins whether or
        // not anyone waits on the future. Cancelling the returned future cancels the coroutine.
        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final Publisher receive() {
        // The Publisher is cold: the session's flow is collected only once a subscriber
        // subscribes.
        return ReactiveFlowKt.asPublisher(this.session.receive());
    }

    @Override
    public final ListenableFuture send(Content content) {
        // ArgumentCoroutine is built with 22 here, and with 23, 24 and 25 by the
        // startAudioConversation overloads, each with a different argument type.
        ArgumentCoroutine obj = new ArgumentCoroutine(this, content, null, 22);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture send(String str) {
        // sendTextRealtime builds LiveSendCoroutine with the same string and 1 instead of 0.
        LiveSendCoroutine obj = new LiveSendCoroutine(this, str, 0);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture sendAudioRealtime(InlineData inlineData) {
        // sendVideoRealtime builds the same class with 1; only the trailing int separates audio
        // from video.
        LiveInlineDataCoroutine obj = new LiveInlineDataCoroutine(this, inlineData, null, 0);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture sendFunctionResponse(List list) {
        // sendMediaStream builds LiveListCoroutine with the same list and 1; the raw List carries
        // no element type, so nothing is checked here.
        LiveListCoroutine obj = new LiveListCoroutine(this, list, null, 0);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture sendMediaStream(List list) {
        LiveListCoroutine obj = new LiveListCoroutine(this, list, null, 1);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture sendTextRealtime(String str) {
        LiveSendCoroutine obj = new LiveSendCoroutine(this, str, 1);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture sendVideoRealtime(InlineData inlineData) {
        LiveInlineDataCoroutine obj = new LiveInlineDataCoroutine(this, inlineData, null, 1);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture startAudioConversation() {
        LiveSessionCoroutine obj = new LiveSessionCoroutine(this, null, 1);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture startAudioConversation(LiveAudioConversationConfig liveAudioConversationConfig) {
        // Selector 25; the config is passed through as the coroutine's argument.
        ArgumentCoroutine obj = new ArgumentCoroutine(this, liveAudioConversationConfig, null, 25);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture startAudioConversation(Function2 binaryOperation) {
        ArgumentCoroutine obj = new ArgumentCoroutine(this, binaryOperation, null, 24);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture startAudioConversation(Function2 binaryOperation, boolean z) {
        // LiveHandlerCoroutine takes either a Function2 or a Function1, and the last
        // argument, 0 or 1, tells which overload created it.
        LiveHandlerCoroutine obj = new LiveHandlerCoroutine(this, binaryOperation, z, null, 0);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture startAudioConversation(Function1 clipStore) {
        ArgumentCoroutine obj = new ArgumentCoroutine(this, clipStore, null, 23);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture startAudioConversation(Function1 clipStore, Function2 binaryOperation, boolean z) {
        // The only overload here that takes both handlers and the flag, so its coroutine class
        // gets no trailing int.
        AudioConversationCoroutine obj = new AudioConversationCoroutine(this, clipStore, binaryOperation, z, null);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture startAudioConversation(Function1 clipStore, boolean z) {
        // The Function1 form of the LiveHandlerCoroutine described above, marked by 1.
        LiveHandlerCoroutine obj = new LiveHandlerCoroutine(this, clipStore, z, null, 1);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture startAudioConversation(boolean z) {
        // LiveToggleCoroutine gets only the flag and selector 0.
        LiveToggleCoroutine obj = new LiveToggleCoroutine(this, z, null, 0);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final ListenableFuture stopAudioConversation() {
        // ClipTaskCoroutine2 gets no argument, only the wrapper and 7.
        ClipTaskCoroutine2 obj = new ClipTaskCoroutine2(this, null, 7);

        CoroutineScope scope = GlobalScope.INSTANCE;

        return ListenableFutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
    }

    @Override
    public final void stopReceiving() {
        // Runs synchronously on the caller's thread and returns no future.
        this.session.stopReceiving();
    }
}
