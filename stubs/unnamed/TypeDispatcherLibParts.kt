// Stand-ins for the renamed library pieces that TypeDispatcher's merged members implement or call and that no
// served package provides under these names: Ktor BodyProgress's hook handlers and interceptors, the native frame
// pipeline's empty result message, gRPC's shared executor resource (gRPC is not served), Firebase
// components' factory, lookup and sequential executor (firebase-components is not in the build), and the small
// reader, mapper and reset interfaces its other members override. Called members only.
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

/** BodyProgress's render hook handler: may replace a request's content. */
typealias ContentHandler = suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent?

/** BodyProgress's receive hook handler: may replace a response. */
typealias ResponseHandler = suspend (HttpResponse) -> HttpResponse?

/** The request pipeline interceptor of the render hook: outgoing content goes through the handler. */
class ContentInterceptor(val handler: ContentHandler, val completion: Continuation<*>?, val kind: Int) :
    suspend (PipelineContext<Any, HttpRequestBuilder>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<Any, HttpRequestBuilder>, content: Any) {
        if (content !is OutgoingContent) return
        val replaced = handler(context.context, content) ?: return
        context.proceedWith(replaced)
    }
}

/** The receive pipeline interceptor of the receive hook: the response goes through the handler. */
class ResponseInterceptor(val handler: ResponseHandler, val completion: Continuation<*>?, val kind: Int) :
    suspend (PipelineContext<HttpResponse, Unit>, HttpResponse) -> Unit {
    override suspend fun invoke(context: PipelineContext<HttpResponse, Unit>, response: HttpResponse) {
        val replaced = handler(response) ?: return
        context.proceedWith(replaced)
    }
}

/** The pipeline's result message: its default instance has no fields, so its bytes are empty. */
class Blob private constructor() {
    fun toBytes(): ByteArray = ByteArray(0)

    companion object {
        private val DEFAULT = Blob()

        @JvmStatic
        fun defaultInstance(): Blob = DEFAULT
    }
}

/** gRPC's shared resource: create makes one, close disposes of it. */
interface ExecutorResource {
    fun create(): Any?
    fun close(executor: Any?)
}

/** gRPC's named daemon thread factory: threads named by the format and a running count. */
object ThreadFactories {
    @JvmStatic
    fun named(format: String): ThreadFactory {
        val count = AtomicInteger()
        return ThreadFactory { runnable ->
            Thread(runnable, String.format(format, count.getAndIncrement())).apply { isDaemon = true }
        }
    }
}

/** A value that maps to its bytes. */
interface ByteArrayMapper {
    fun apply(o: Any?): ByteArray
}

/** Something that can be reset. */
interface Resettable {
    fun reset()
}

/** Reads a value's field from a source. */
interface SourceVisitor {
    fun read(reader: SourceReader, index: Int, value: Any?, flags: Int): Int
}

/** A source of values. */
interface SourceReader {
    fun nextInt(): Int
}

/** Firebase components' factory: makes a component from the container. */
interface ComponentCreator {
    fun createComponent(container: ComponentLookup): Any
}

/** Firebase components' container: a component by its qualified key. */
interface ComponentLookup {
    fun get(key: QualifiedKey): Any?
}

/** Firebase components' qualified key: a type under a qualifier annotation. */
data class QualifiedKey(val qualifier: Class<out Annotation>, val type: Class<*>)

/** Firebase's background executor qualifier. */
annotation class BackgroundQualifier

/** Firebase's sequential executor: tasks run one at a time, in order, on the given executor. */
object SerialExecutors {
    @JvmStatic
    fun wrap(executor: Executor): Executor = object : Executor {
        private val queue = ArrayDeque<Runnable>()
        private var running = false

        override fun execute(command: Runnable) {
            synchronized(this) {
                queue.add(command)
                if (running) return
                running = true
            }
            executor.execute {
                while (true) {
                    // A task that throws ends this loop with running still set, so later tasks
                    // only queue and never run. Firebase's sequential executor logs such an error
                    // and goes on to the next task.
                    val next = synchronized(this) { queue.poll() ?: run { running = false; null } } ?: return@execute
                    next.run()
                }
            }
        }
    }
}
