package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.ralrofen.ship.clipboard.database.AppDatabase
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.util.pipeline.PipelinePhase

/**
 * Only install behaves differently by kind; every other method acts the same for all kinds.
 */
class TypeDispatcher(@JvmField val kind: Byte) : ClientHook<Any?>, FrameProcessor, ByteArrayMapper, ByteArrayLoader.Converter<ByteBuffer>,
    ResourceEncoder<GifDrawable>, SupportSQLiteQuery, ExecutorResource, ComponentCreator, SourceVisitor, Resettable {

    /**
     * An instance built from a token always has kind 12, so install takes the response branch.
     */
    constructor(token: DispatchToken) : this(12)

    override fun install(client: HttpClient, handler: Any?) {
        // Kind 1 adds its own phase to the request pipeline. Every other kind intercepts the
        // response stage of the receive pipeline, and the handler must then be a ResponseHandler.
        when (kind.toInt()) {
            1 -> {
                val contentHandler = handler as ContentHandler
                val observablePhase = PipelinePhase("ObservableContent")
                val pipeline = client.requestPipeline
                val reference = HttpRequestPipeline.Render
                // can't compile: Ktor's Pipeline.insertPhaseAfter inlined over the pipeline's phasesRaw, findPhaseIndex and hasPhase (private in
                //     the served ktor-utils 2.3.12) and its internal PhaseContent and PipelinePhaseRelation.After; the public
                //     insertPhaseAfter below places the phase the same way.
                // val entries = pipeline.phaseEntries
                // // Inserts the phase after the last phase already placed after the reference phase.
                // if (!pipeline.hasPhase(observablePhase)) {
                //     var index = pipeline.findPhaseIndex(reference)
                //     // A result of -1 means the reference phase is not in this pipeline.
                //     if (index == -1) {
                //         throw PipelineException("Phase $reference was not registered for this pipeline", 3)
                //     }
                //     var i = index + 1
                //     val last = entries.size - 1
                //     if (i <= last) {
                //         while (true) {
                //             // The scan stops at the first entry that is not a StageEntry.
                //             val entry = entries[i] as? StageEntry ?: break
                //             val relation = entry.relation as? AfterStage
                //             if (relation != null && relation.reference === reference) {
                //                 index = i
                //             }
                //             if (i == last) {
                //                 break
                //             }
                //             i++
                //         }
                //     }
                //     // Example: the reference phase is at index 2, entries 3 and 4 are placed after
                //     // it, and entry 5 is not. The index ends at 4, so the new phase goes in at 5.
                //     index++
                //     entries.add(index, StageEntry(observablePhase, AfterStage(reference)))
                // }
                pipeline.insertPhaseAfter(reference, observablePhase)
                // Only the phase insertion is guarded; the interceptor is added on every call.
                pipeline.intercept(observablePhase, ContentInterceptor(contentHandler, null, 0))
            }
            else -> {
                val responseHandler = handler as ResponseHandler
                client.receivePipeline.intercept(HttpReceivePipeline.After, ResponseInterceptor(responseHandler, null, 4))
            }
        }
    }

    override fun reset() {}

    /**
     * Returns the same array, and anything other than a ByteArray throws ClassCastException.
     */
    override fun apply(o: Any?): ByteArray {
        return o as ByteArray
    }

    override fun getDataClass(): Class<ByteBuffer> {
        return ByteBuffer::class.java
    }

    override fun close(executor: Any?) {
        executor as ExecutorService
        executor.shutdown()
    }

    override fun close(l: Long, l2: Long, l3: Long, l4: Long, l5: Long) {}

    /**
     * Each call builds a new cached pool; close(Any?) shuts one down.
     */
    override fun create(): Any? {
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
    }

    // FrameProcessor's release: the no-op frame pipeline holds nothing to release.
    override fun release() {}

    override val sql: String
        get() = "PRAGMA wal_checkpoint(FULL)"

    // SupportSQLiteQuery's count of bound arguments: the checkpoint binds none.
    override val argCount: Int
        get() = 0

    override fun bindTo(program: SupportSQLiteProgram) {}

    override fun convert(bs: ByteArray): ByteBuffer {
        return ByteBuffer.wrap(bs)
    }

    fun closeDatabase() {
        synchronized(this) {
            val instance = AppDatabase.instance
            // can't compile: Room 2.7's close barrier (closeBarrier, its closing flag, user count and close action) is internal to Room,
            //     and the served Room 2.6.1 has none.
            // if (instance != null) {
            //     val gate = instance.closeBarrier
            //     // Only the caller that flips closing from false to true runs the close action; any
            //     // other caller goes straight to clearing the instance.
            //     val closeStarted = synchronized(gate) {
            //         (gate.closing as AtomicBoolean).compareAndSet(false, true)
            //     }
            //     if (closeStarted) {
            //         val activeUsers = gate.activeUsers as AtomicInteger
            //         // Waits until every user of the database has let go of it.
            //         while (activeUsers.get() != 0) {
            //         }
            //         (gate.closeAction as CloseCallback).invoke()
            //     }
            // }
            instance?.close()
            // The shared instance is cleared whether or not this call ran the close action.
            AppDatabase.instance = null
        }
    }

    override fun initialize(bs: ByteArray?, l: Long, l2: Long, l3: Long, l4: Long, l5: Long): Long {
        return 1L
    }

    override fun initializeFrameBufferReleaseCallback(l: Long): Long {
        return 1L
    }

    override fun initializeFrameManager(): Long {
        return 1L
    }

    override fun initializeIsolationCallback(): Long {
        return 1L
    }

    override fun initializeResultsCallback(): Long {
        return 1L
    }

    /**
     * Returns the shared instance if one is set. Otherwise builds "clip_database" with both
     * migrations and stores it as the shared instance.
     */
    fun getDatabase(context: Context): AppDatabase {
        val existing = AppDatabase.instance
        if (existing == null) {
            val database: AppDatabase
            synchronized(this) {
                val current = AppDatabase.instance
                if (current != null) {
                    return current
                }
                val applicationContext = context.applicationContext
                val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "clip_database")
                builder.addMigrations(AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_14_15)
                database = builder.build()
                AppDatabase.instance = database
            }
            return database
        }
        return existing
    }

    suspend fun runCollected(list: List<*>, runner: ActionRunner) {
        val collected = ArrayList<Any?>()
        // CollectStep fills collected, and the list is read only after execute returns.
        runner.execute(CollectStep(list, collected, null, 2))
        var failure: Throwable? = null
        // Runs every collected action, even after one fails, and rethrows the first failure at the end.
        for (action in collected) {
            try {
                @Suppress("UNCHECKED_CAST")
                (action as suspend () -> Any?).invoke()
            } catch (e: Throwable) {
                // Later failures are attached to the first one as suppressed exceptions, so none
                // is lost.
                val previous = failure
                if (previous == null) {
                    failure = e
                } else {
                    previous.addSuppressed(e)
                }
            }
        }
        val error = failure
        if (error != null) {
            throw error
        }
    }

    override fun process(l: Long, l2: Long, l3: Long, bs: ByteArray?, i: Int, i1: Int, i2: Int, i3: Int): ByteArray {
        return Blob.defaultInstance().toBytes()
    }

    override fun processBitmap(l: Long, l2: Long, bitmap: Bitmap?, i: Int, i1: Int, i2: Int, i3: Int): ByteArray {
        val fb = Blob.defaultInstance()
        return fb.toBytes()
    }

    override fun processYuvFrame(
        l: Long, l2: Long, buffer: ByteBuffer?, buffer1: ByteBuffer?, buffer2: ByteBuffer?,
        i: Int, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int
    ): ByteArray {
        return Blob.defaultInstance().toBytes()
    }

    override fun read(reader: SourceReader, index: Int, value: Any?, flags: Int): Int {
        // The value must be null, since only null casts to Void?.
        val nothing = value as Void?
        return reader.nextInt()
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun start(l: Long) {}

    override fun stop(l: Long): Boolean {
        return true
    }

    // can't compile: Lottie's ColorParser.parse; its ValueParser interface is package-private in lottie 6.4.0, so no class
    //     outside com.airbnb.lottie.parser can implement it.
    // /**
    //  * Encode float 0..1.0 [r,g,b,a] into ARGB int.
    //  */
    // override fun argbFrom(reader: JsonValueReader, scale: Float): Any {
    //     val isArray = reader.peek() == 1
    //     if (isArray) {
    //         reader.beginArray()
    //     }
    //     var r = reader.nextDouble()
    //     var g = reader.nextDouble()
    //     var b = reader.nextDouble()
    //     // Alpha is read only when the next token is of kind 7. Otherwise it is 1.0, which scales
    //     // to 255.
    //     var a = if (reader.peek() == 7) {
    //         reader.nextDouble()
    //     } else {
    //         1.0
    //     }
    //     if (isArray) {
    //         reader.endArray()
    //     }
    //     // Example: [0.5, 0.25, 1.0] becomes r 127, g 63, b 255 and alpha 255, because toInt
    //     // truncates 127.5 and 63.75. If any of r, g or b is above 1.0, all values, including
    //     // alpha, are used as read.
    //     if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
    //         r *= 255.0
    //         g *= 255.0
    //         b *= 255.0
    //         if (a <= 1.0) {
    //             a *= 255.0
    //         }
    //     }
    //     return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    // }
    override fun createComponent(container: ComponentLookup): Any {
        // Wraps the executor registered under BackgroundQualifier in a serial executor.
        val executor = container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java))
        return SerialExecutors.wrap(executor as Executor)
    }

    override fun encode(o: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = o.get()
        try {
            // asReadOnlyBuffer shares the bytes but keeps its own position, so writing the file
            // does not move the decoder's buffer.
            ByteBufferUtil.toFile(drawable.buffer, file)
            return true
        } catch (e: IOException) {
            // Returns false when the write fails; the warning is logged only when the GifEncoder
            // tag allows WARN.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    override fun waitUntilIdle(l: Long) {}

    companion object {
        @JvmField
        val KIND_ONE = TypeDispatcher(1)

        @JvmField
        val KIND_TWO = TypeDispatcher(2)

        @JvmField
        val KIND_THREE = TypeDispatcher(3)

        @JvmField
        val KIND_FOUR = TypeDispatcher(4)

        @JvmField
        val KIND_FIVE = TypeDispatcher(5)

        @JvmField
        val HANDLER_ZERO = KindHandler(0)

        @JvmField
        val HANDLER_ONE = KindHandler(1)

        @JvmField
        val HANDLER_TWO = KindHandler(2)

        @JvmField
        val HANDLER_THREE = KindHandler(3)

        @JvmField
        val KIND_SEVEN = TypeDispatcher(7)

        @JvmField
        val KIND_NINE = TypeDispatcher(9)

        @JvmStatic
        fun getSwipeAction(context: Context): SwipeAction {
            // Int.MIN_VALUE marks that no action id is stored. A stored id that matches no
            // SwipeAction falls back to DELETE.
            val stored = SharedPrefsHelper.getInt(Int.MIN_VALUE, context, "list_swipe_action")
            val fallback = SwipeAction.DELETE
            if (stored != Int.MIN_VALUE) {
                return SwipeAction.entries.firstOrNull { it.id == stored } ?: fallback
            }
            // Without a stored id, the "swipe_to_delete_clip" flag decides: true (the default)
            // gives DELETE and false gives OFF.
            if (SharedPrefsHelper.getBoolean(context, "swipe_to_delete_clip", true, 8)) {
                return fallback
            }
            return SwipeAction.OFF
        }

        // can't compile: protobuf-javalite's UnknownFieldSetLite merge: its Reader, storeField, newInstance, isMutable and
        //     InvalidProtocolBufferException.invalidWireType are package-private (and a message's unknownFields protected).
        // /**
        //  * The low three bits of a tag are the wire type and the rest is the field number, so tag
        //  * 26 is field 3, wire type 2. Each value is stored under a rebuilt tag of the same form.
        //  * Returns false only for an end-group tag inside a group, which ends the caller's loop.
        //  */
        // @JvmStatic
        // @Throws(IOException::class)
        // fun mergeField(depth: Int, reader: FieldReader, target: Any?): Boolean {
        //     val tag = reader.tag
        //     val input = reader.input as CodedInput
        //     val fieldNumber = tag ushr 3
        //     when (tag and 7) {
        //         0 -> {
        //             reader.requireWireType(0)
        //             val value = input.readInt64()
        //             (target as UnknownFields).store(fieldNumber shl 3, value)
        //             return true
        //         }
        //         1 -> {
        //             reader.requireWireType(1)
        //             val value = input.readFixed64()
        //             (target as UnknownFields).store(fieldNumber shl 3 or 1, value)
        //             return true
        //         }
        //         2 -> {
        //             val value = reader.readBytes()
        //             (target as UnknownFields).store(fieldNumber shl 3 or 2, value)
        //             return true
        //         }
        //         3 -> {
        //             val group = UnknownFields.newInstance()
        //             // For field 5 the group is stored under tag 43 and must close with end tag 44.
        //             val startTag = fieldNumber shl 3
        //             val endTag = startTag or 4
        //             val nextDepth = depth + 1
        //             // Nesting is capped, so reaching depth 100 throws instead of recursing
        //             // further.
        //             if (nextDepth >= 100) {
        //                 throw ProtocolParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
        //             }
        //             // Reads fields until fieldNumber() reports Int.MAX_VALUE or a nested call
        //             // returns false on an end-group tag.
        //             while (reader.fieldNumber() != Int.MAX_VALUE && mergeField(nextDepth, reader, group)) {
        //             }
        //             if (endTag != reader.tag) {
        //                 throw ProtocolParseException("Protocol message end-group tag did not match expected tag.")
        //             }
        //             // The group is made immutable before it is stored in the parent.
        //             if (group.isMutable) {
        //                 group.isMutable = false
        //             }
        //             (target as UnknownFields).store(startTag or 3, group)
        //             return true
        //         }
        //         4 -> {
        //             // An end-group tag at depth 0 has no open group to close.
        //             if (depth == 0) {
        //                 throw ProtocolParseException("Protocol message end-group tag did not match expected tag.")
        //             }
        //             return false
        //         }
        //         5 -> {
        //             reader.requireWireType(5)
        //             val value = input.readFixed32()
        //             (target as UnknownFields).store(fieldNumber shl 3 or 5, value)
        //             return true
        //         }
        //         else -> throw ProtocolParseException.invalidWireType()
        //     }
        // }
        //
        // /**
        //  * The shared DEFAULT instance is never returned for writing; a fresh set is attached to
        //  * the message first.
        //  */
        // @JvmStatic
        // fun getUnknownFields(message: Any?): UnknownFields {
        //     val liteMessage = message as LiteMessage
        //     var fields = liteMessage.unknownFields
        //     if (fields === UnknownFields.DEFAULT) {
        //         fields = UnknownFields.newInstance()
        //         liteMessage.unknownFields = fields
        //     }
        //     return fields
        // }
    }
}
