@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.net.Uri
import com.ralrofen.ship.clipboard.database.AppDatabase
import com.ralrofen.ship.clipboard.service.RecentClipsService
import java.io.File
import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers

/**
 * Several coroutine bodies sharing one class: [kind] selects the body that runs and
 * [label] holds the point at which its state machine resumes.
 */
class ClipSyncRoutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. Before each suspending call the body stores its locals in
     * first to fourth and sets this value, so the next invokeSuspend can rebuild them. A value
     * outside a kind's accepted range is reported through pa0.i and the call returns null.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Fixed per instance, and create copies it into each new instance, so a routine never switches
     * body.
     */
    @JvmField
    val kind: Byte

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Constructor input that create passes on; unlike first to fourth, no suspension ever
     * overwrites it.
     */
    @JvmField
    val captured: Any?

    constructor(
        entry: Clip,
        bodyState: MutableState<*>,
        repository: ClipRepository,
        context: Context,
        titleState: MutableState<*>,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        // This constructor always builds kind 7, which invokeSuspend handles in its else branch.
        kind = 7
        first = entry
        second = bodyState
        third = repository
        fourth = context
        captured = titleState
    }

    constructor(input: Any?, source: Any?, context: Context, completion: Continuation<*>?, kind: Byte) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        third = input
        fourth = source
        captured = context
    }

    constructor(source: Any?, target: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        fourth = source
        captured = target
    }

    constructor(target: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        captured = target
    }

    /**
     * Each call returns a new instance holding the same constructor values, so saved state from
     * one run never reaches another. The value argument goes into first for kinds 1, 2 and 5, into
     * second for kind 6, and is dropped otherwise.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val target = captured
        when (kind.toInt()) {
            0 -> return ClipSyncRoutine(fourth, target, completion, 0.toByte())
            1 -> {
                val routine = ClipSyncRoutine(fourth, target, completion, 1.toByte())
                routine.first = value
                return routine
            }
            2 -> {
                val routine = ClipSyncRoutine(third, fourth, target as Context, completion, 2.toByte())
                routine.first = value
                return routine
            }
            3 -> return ClipSyncRoutine(target, completion, 3.toByte())
            4 -> return ClipSyncRoutine(fourth, target, completion, 4.toByte())
            5 -> {
                val routine = ClipSyncRoutine(third, fourth, target as RecentClipsService, completion, 5.toByte())
                routine.first = value
                return routine
            }
            6 -> {
                val routine = ClipSyncRoutine(target, completion, 6.toByte())
                routine.second = value
                return routine
            }
            else -> return ClipSyncRoutine(
                first as Clip,
                second as MutableState<*>,
                third as ClipRepository,
                fourth as Context,
                target as MutableState<*>,
                completion,
            )
        }
    }

    /**
     * For kind 6 the outcome is replaced by COROUTINE_SUSPENDED, since that body's loop has no
     * normal exit and leaves only by throwing.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val outcome = (create(receiver, completion as Continuation<*>) as ClipSyncRoutine).invokeSuspend(Result.success(Unit))
        if (kind.toInt() == 6) {
            return COROUTINE_SUSPENDED
        }
        return outcome
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit: Any? = Unit
        val suspended: Any? = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // can't compile: Ktor 3's webSocketSession body (fj7 is TypeInfo(type, kotlinType), two arguments); the build's Ktor 2.3.12 TypeInfo takes three, and sg3/fg3/zq1/v31/mi are its renamed statement, response, session, deferred and handler
            // 0 -> {
                // // Every exit from this body hands something to deferred: the session on success,
                // // or the failure through i0. Failures are never rethrown to the caller.
                // val deferred = captured as v31
                // val resumedAt = label.toInt()
                // if (resumedAt !in 0..5) {
                    // pa0.i("call to 'resume' before 'invoke' with coroutine")
                    // return null
                // }
                // if (resumedAt == 0) {
                    // mfd.b(result)
                // }
                // try {
                    // val statement: sg3
                    // val response: fg3
                    // var body: Any? = null
                    // var step: Int
                    // var failure: Throwable? = null
                    // when (resumedAt) {
                        // 0 -> {
                            // statement = fourth as sg3
                            // first = statement
                            // second = deferred
                            // label = 1
                            // val executed = statement.d(this)
                            // if (executed === suspended) {
                                // return suspended
                            // }
                            // response = executed as fg3
                            // step = 1
                        // }
                        // 1 -> {
                            // statement = first as sg3
                            // mfd.b(result)
                            // response = result as fg3
                            // step = 1
                        // }
                        // 2 -> {
                            // response = third as fg3
                            // statement = first as sg3
                            // step = 2
                            // try {
                                // mfd.b(result)
                                // body = result
                            // } catch (t: Throwable) {
                                // failure = t
                            // }
                        // }
                        // 3 -> {
                            // response = second as fg3
                            // statement = first as sg3
                            // step = 3
                            // try {
                                // mfd.b(result)
                            // } catch (t: Throwable) {
                                // failure = t
                            // }
                        // }
                        // 4 -> {
                            // mfd.b(result)
                            // return unit
                        // }
                        // else -> {
                            // // Label 5 means the release in the failure path has finished; the
                            // // failure saved in first is rethrown here so it still reaches
                            // // deferred.
                            // val cause = first as Throwable
                            // mfd.b(result)
                            // throw cause
                        // }
                    // }
                    // if (failure == null && step == 1) {
                        // try {
                            // val call = response.b()
                            // val type = oy5.a(zq1::class.java)
                            // var kType: jj7? = null
                            // // When oy5.b throws, kType stays null and the body is requested with
                            // // the type alone.
                            // try {
                                // kType = oy5.b(zq1::class.java)
                            // } catch (ignored: Throwable) {
                            // }
                            // first = statement
                            // second = deferred
                            // third = response
                            // label = 2
                            // body = call.a(fj7(type, kType), this)
                            // if (body === suspended) {
                                // return suspended
                            // }
                            // step = 2
                        // } catch (t: Throwable) {
                            // failure = t
                        // }
                    // }
                    // if (failure == null && step == 2) {
                        // try {
                            // // A null body becomes a NullPointerException, so it takes the same
                            // // failure path as other errors and the response is still released.
                            // if (body == null) {
                                // throw NullPointerException("null cannot be cast to non-null type io.ktor.client.plugins.websocket.DefaultClientWebSocketSession")
                            // }
                            // val session = body as zq1
                            // val job = ywd.a()
                            // // deferred receives the session before this routine waits on job,
                            // // while the response is not yet released.
                            // deferred.T(session)
                            // session.a.y().b(mi(job, 3.toByte()))
                            // first = statement
                            // second = response
                            // third = null
                            // label = 3
                            // if (job.u(this) === suspended) {
                                // return suspended
                            // }
                        // } catch (t: Throwable) {
                            // failure = t
                        // }
                    // }
                    // // The fields are cleared and label set to 5 before the release, so a release
                    // // that suspends resumes into the rethrow and not into the success path.
                    // if (failure != null) {
                        // // Release the response before rethrowing the failure.
                        // first = failure
                        // second = null
                        // third = null
                        // label = 5
                        // if (statement.a(response, this) === suspended) {
                            // return suspended
                        // }
                        // throw failure
                    // }
                    // first = unit
                    // second = null
                    // label = 4
                    // if (statement.a(response, this) === suspended) {
                        // return suspended
                    // }
                    // return unit
                // } catch (e: CancellationException) {
                    // // deferred receives the throwable thrown by throw wh6.g(e), or any throwable
                    // // wh6.g raises itself; the routine still returns normally.
                    // val wrapped = try {
                        // throw wh6.g(e)
                    // } catch (t: Throwable) {
                        // t
                    // }
                    // deferred.i0(wrapped)
                    // return unit
                // } catch (e: Throwable) {
                    // deferred.i0(e)
                    // return unit
                // }
            // }

            // can't compile: Ktor 3's ByteReadChannel over kotlinx-io (readBuffer, awaitContent(min), Buffer, Sink); the build's Ktor 2.3.12 has none of them
            // 1 -> {
                // // Unlike kind 0, a failure here both reaches deferred through i0 and is rethrown.
                // val deferred = (captured as hh0).a
                // val source = (fourth as ih0).a
                // val resumedAt = label.toInt()
                // if (resumedAt !in 0..4) {
                    // pa0.i("call to 'resume' before 'invoke' with coroutine")
                    // return null
                // }
                // if (resumedAt == 0) {
                    // mfd.b(result)
                // }
                // val writer = first as x18
                // // buffer is created only on the first run and then carried in second across
                // // suspensions, so packets from earlier reads are kept.
                // val buffer = if (resumedAt == 0) bf0() else second as bf0
                // var packet: zs6? = if (resumedAt >= 3) third as zs6 else null
                // var read: Any? = null
                // var step = resumedAt
                // try {
                    // when (resumedAt) {
                        // 1 -> mfd.b(result)
                        // 2 -> {
                            // mfd.b(result)
                            // read = result
                        // }
                        // // If resuming at label 3 fails, the label 4 call is skipped and the body
                        // // goes straight to appending the packet.
                        // 3 -> step = try {
                            // mfd.b(result)
                            // 3
                        // } catch (e: Exception) {
                            // 5
                        // }
                        // 4 -> {
                            // try {
                                // mfd.b(result)
                            // } catch (e: Exception) {
                            // }
                            // step = 5
                        // }
                    // }
                    // while (true) {
                        // when (step) {
                            // 0 -> {
                                // // When source.e() is true, a stored cause is rethrown; otherwise
                                // // deferred gets znd.c(buffer, -1), built from everything gathered
                                // // so far.
                                // if (source.e()) {
                                    // val cause = source.b()
                                    // if (cause != null) {
                                        // throw cause
                                    // }
                                    // (deferred as v31).T(znd.c(buffer, -1))
                                    // return unit
                                // }
                                // step = 1
                                // // source.c(1, this) is awaited only when this count is zero; with
                                // // a positive count the read runs without waiting.
                                // if (source.d().a().c.toInt() == 0) {
                                    // first = writer
                                    // second = buffer
                                    // third = null
                                    // label = 1
                                    // if (source.c(1, this) === suspended) {
                                        // return suspended
                                    // }
                                // }
                            // }
                            // 1 -> {
                                // val available = source.d().a().c.toInt()
                                // first = writer
                                // second = buffer
                                // third = null
                                // label = 2
                                // read = aqd.c(source, available, this)
                                // if (read === suspended) {
                                    // return suspended
                                // }
                                // step = 2
                            // }
                            // 2 -> {
                                // val current = read as zs6
                                // packet = current
                                // // step is set to 5 first, so a failure while forwarding still ends
                                // // with current appended to buffer.
                                // step = 5
                                // // Forwarding to the writer is best effort; the packet is kept either way.
                                // try {
                                    // // Forwarding is skipped when k() on the writer's channel is
                                    // // true.
                                    // if (!(writer.a as gh0).k()) {
                                        // // The writer gets current.peek(), and current itself is
                                        // // appended to buffer afterwards.
                                        // val view = current.peek()
                                        // first = writer
                                        // second = buffer
                                        // third = current
                                        // label = 3
                                        // val channel = writer.a as gh0
                                        // channel.j().k(view)
                                        // if (gqd.a(channel, this) === suspended) {
                                            // return suspended
                                        // }
                                        // step = 3
                                    // }
                                // } catch (e: Exception) {
                                    // step = 5
                                // }
                            // }
                            // 3 -> {
                                // step = 5
                                // try {
                                    // val channel = writer.a
                                    // first = writer
                                    // second = buffer
                                    // third = packet
                                    // label = 4
                                    // if ((channel as gh0).g(this) === suspended) {
                                        // return suspended
                                    // }
                                // } catch (e: Exception) {
                                // }
                            // }
                            // else -> {
                                // // packet is non-null here: step 5 is reached only after step 2
                                // // sets it, or on resuming from labels 3 and 4, which restore it
                                // // from third.
                                // buffer.k(packet!!)
                                // step = 0
                            // }
                        // }
                    // }
                // } catch (e: Throwable) {
                    // (deferred as v31).i0(e)
                    // throw e
                // }
            // }

            2 -> {
                // finish() is called once the body ends, whether it returns or throws. A
                // suspension does not call it.
                val pendingResult = fourth as BroadcastReceiver.PendingResult
                val context = captured as Context
                val resumedAt = label.toInt()
                if (resumedAt !in 0..3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (resumedAt == 0) {
                    result.throwOnFailure()
                }
                var copied = false
                try {
                    if (resumedAt == 3) {
                        result.throwOnFailure()
                    } else {
                        if (resumedAt == 2) {
                            result.throwOnFailure()
                            if (result.value as Boolean) {
                                copied = true
                            }
                        } else {
                            val clip: Clip
                            val file: Any?
                            if (resumedAt == 0) {
                                val hash = third as String
                                // The same hash is used as both imageHash and contentHash.
                                clip = Clip().apply { imageHash = hash; contentHash = hash }
                                // A failure while loading is kept as an x26 value rather than
                                // thrown. It then counts as having no file, and copied stays
                                // false.
                                file = try {
                                    val loader = ClipFileLoader(context)
                                    first = null
                                    second = clip
                                    label = 1
                                    val loaded = loader.load(clip, this)
                                    if (loaded === suspended) {
                                        return suspended
                                    }
                                    loaded as File
                                } catch (t: Throwable) {
                                    Result.Failure(t)
                                }
                            } else {
                                clip = second as Clip
                                file = try {
                                    result.throwOnFailure()
                                    result.value as File
                                } catch (t: Throwable) {
                                    Result.Failure(t)
                                }
                            }
                            // ClipContextTask runs only when a file was loaded, and its Boolean
                            // result sets copied.
                            if ((if (file is Result.Failure) null else file as File?) != null) {
                                first = null
                                second = null
                                label = 2
                                val outcome = Coroutines.withContext(Dispatchers.Main.immediate, ClipTaskContinuation(context, clip, null, 12.toByte()), this)
                                if (outcome === suspended) {
                                    return suspended
                                }
                                if (outcome as Boolean) {
                                    copied = true
                                }
                            }
                        }
                        first = null
                        second = null
                        label = 3
                        // CopyResultTask always runs, with copied false when loading failed or the
                        // task returned false.
                        if (Coroutines.withContext(Dispatchers.Main, CopyResultTask(context, copied, null), this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    pendingResult.finish()
                    throw e
                }
                pendingResult.finish()
                return unit
            }

            // can't compile: ImageSyncStore, ImageUploader, AppInstance and DaoQuery (another version's image upload), ww6 and ktb stand nowhere
            // 3 -> {
                // val resumedAt = label.toInt()
                // val store: ImageSyncStore
                // val uploader: ImageUploader
                // val userId: String
                // val remaining: Iterator<*>
                // var failure: ww6? = null
                // // Resuming from label 2 restores the saved iterator, so uploading continues with
                // // the next unique clip instead of starting over.
                // if (resumedAt == 2) {
                    // remaining = fourth as Iterator<*>
                    // userId = third as String
                    // uploader = second as ImageUploader
                    // store = first as ImageSyncStore
                    // try {
                        // mfd.b(result)
                    // } catch (e: ww6) {
                        // failure = e
                    // }
                // } else {
                    // val clips: Any?
                    // if (resumedAt == 1) {
                        // uploader = second as ImageUploader
                        // store = first as ImageSyncStore
                        // mfd.b(result)
                        // clips = result
                    // } else if (resumedAt == 0) {
                        // mfd.b(result)
                        // val application: Application = AppInstance.application()
                        // store = ImageSyncStore(application)
                        // uploader = ImageUploader(ktb.d.h(), store)
                        // val dao = AppDatabase.getInstance(application).clipDao()
                        // first = store
                        // second = uploader
                        // label = 1
                        // clips = b2e.e(this, dao.db, true, false, DaoQuery(22.toByte()))
                        // if (clips === suspended) {
                            // return suspended
                        // }
                    // } else {
                        // pa0.i("call to 'resume' before 'invoke' with coroutine")
                        // return null
                    // }
                    // val images = ArrayList<Any?>()
                    // // Only clips with isImage set are considered.
                    // for (item in clips as Iterable<*>) {
                        // if ((item as Clip).isImage) {
                            // images.add(item)
                        // }
                    // }
                    // // One clip per image, keyed by image hash or, if empty, content hash.
                    // val seenHashes = HashSet<String>()
                    // val unique = ArrayList<Any?>()
                    // for (item in images) {
                        // val clip = item as Clip
                        // var imageHash = clip.imageHash
                        // if (imageHash.length == 0) {
                            // imageHash = clip.contentHash
                        // }
                        // // HashSet.add returns false for a repeat, so the first clip with a given
                        // // key is kept and later ones are dropped. For example, keys "a", "b", "a"
                        // // leave two clips.
                        // if (seenHashes.add(imageHash)) {
                            // unique.add(item)
                        // }
                    // }
                    // userId = captured as String
                    // remaining = unique.iterator()
                // }
                // while (true) {
                    // val error = failure
                    // if (error != null) {
                        // // Only a ww6 whose a equals -13010 is absorbed: uvb.H runs and the loop
                        // // moves on to the next clip. Any other ww6, and any other throwable from
                        // // upload, ends the routine.
                        // if (error.a != -13010) {
                            // throw error
                        // }
                        // uvb.H(*arrayOf<Any>())
                        // failure = null
                        // continue
                    // }
                    // if (!remaining.hasNext()) {
                        // return unit
                    // }
                    // val clip = remaining.next() as Clip
                    // var imageHash = clip.imageHash
                    // if (imageHash.length == 0) {
                        // imageHash = clip.contentHash
                    // }
                    // // A clip is uploaded only when ky6.H(imageHash) is false, the store has no
                    // // entry for that key, and imagePath is either empty or accepted by ry6.r
                    // // against "users/<userId>/images/". With userId "u1" that string is
                    // // "users/u1/images/".
                    // if (!ky6.H(imageHash) && !ImageSyncStore.exists(store.entryFor(imageHash)) &&
                        // (clip.imagePath.length <= 0 || ry6.r(clip.imagePath, "users/" + userId + "/images/", false))
                    // ) {
                        // try {
                            // first = store
                            // second = uploader
                            // third = userId
                            // fourth = remaining
                            // label = 2
                            // if (uploader.upload(clip, userId, this) === suspended) {
                                // return suspended
                            // }
                        // } catch (e: ww6) {
                            // failure = e
                        // }
                    // }
                // }
            // }

            // can't compile: ef0(incoming) constructs kotlinx-coroutines' channel iterator (BufferedChannel.BufferedChannelIterator, a private inner class); g13/n13/wu1 are Ktor 3's Frame.Pong, FrameType and logger
            // 4 -> {
                // val resumedAt = label.toInt()
                // if (resumedAt !in 0..2) {
                    // pa0.i("call to 'resume' before 'invoke' with coroutine")
                    // return null
                // }
                // // A q01 raised by the casts, the frame loop or ztd.a ends this body with a normal
                // // return instead of a throw.
                // val incoming: hf0
                // val outgoing: rg6
                // if (resumedAt == 0) {
                    // mfd.b(result)
                    // try {
                        // incoming = fourth as hf0
                        // outgoing = captured as hf0
                    // } catch (e: q01) {
                        // return unit
                    // }
                // } else {
                    // incoming = second as hf0
                    // outgoing = first as rg6
                // }
                // try {
                    // val frames: ef0
                    // var hasNext: Any? = null
                    // var step = 0
                    // if (resumedAt == 0) {
                        // frames = ef0(incoming)
                    // } else {
                        // frames = third as ef0
                        // mfd.b(result)
                        // if (resumedAt == 1) {
                            // hasNext = result
                            // step = 1
                        // }
                    // }
                    // while (true) {
                        // if (step == 0) {
                            // first = outgoing
                            // second = incoming
                            // third = frames
                            // label = 1
                            // hasNext = frames.a(this)
                            // if (hasNext === suspended) {
                                // return suspended
                            // }
                        // }
                        // if (!(hasNext as Boolean)) {
                            // break
                        // }
                        // val frame = frames.c() as f13
                        // wu1.a.f("Received ping message, sending pong message")
                        // // Each received frame is answered with a PONG frame carrying the received
                        // // frame's b.
                        // val pong = g13(n13.PONG, frame.b)
                        // first = outgoing
                        // second = incoming
                        // third = frames
                        // label = 2
                        // if (outgoing.h(this, pong) === suspended) {
                            // return suspended
                        // }
                        // step = 0
                    // }
                // } catch (e: Throwable) {
                    // // A failure is first passed to ztd.a along with incoming, then rethrown unless
                    // // it is a q01.
                    // try {
                        // ztd.a(incoming, e)
                        // throw e
                    // } catch (closed: q01) {
                        // return unit
                    // }
                // }
                // try {
                    // // Reached only after frames runs out; incoming is then cancelled with no
                    // // cause.
                    // incoming.cancel(null)
                // } catch (closed: q01) {
                    // return unit
                // }
                // return unit
            // }

            5 -> {
                val dao = third as ClipRepository
                val resumedAt = label.toInt()
                val origin = ClipSource.Clipboard
                val latest: Clip?
                val loaded: Any?
                when (resumedAt) {
                    0 -> {
                        result.throwOnFailure()
                        // latest comes from dao.getLatestClips(1) and is the baseline for both duplicate
                        // checks below. It is kept in second across the Uri read.
                        latest = dao.getLatestClips(1).firstOrNull() as Clip?
                        val input = fourth as ClipInput
                        if (input is TextClipInput) {
                            val text = input.text
                            // Empty text, or text equal to the latest clip's content, is not
                            // stored and the result is false.
                            if (text.length == 0 || latest?.content == text) {
                                Logging.logger.debug()
                                return false
                            }
                            first = null
                            second = null
                            label = 1
                            if (ClipDao.insert(dao, arrayOf(Clip().also { it.content = text }), this) === suspended) {
                                return suspended
                            }
                            AnalyticsLogger.logCreateClip(origin)
                            return true
                        }
                        // An input that is neither text nor Uri throws NoWhenBranchMatchedException.
                        if (input !is UriClipInput) {
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                        // A Uri input marked skip returns false without being read.
                        if (input.skip) {
                            return false
                        }
                        val service = captured as RecentClipsService
                        loaded = try {
                            val reader = UriClipReader(service.applicationContext)
                            val uri: Uri = input.uri
                            first = null
                            second = latest
                            label = 2
                            val read = reader.read(uri, this)
                            if (read === suspended) {
                                return suspended
                            }
                            read as Clip
                        } catch (t: Throwable) {
                            Result.Failure(t)
                        }
                    }
                    // Labels 1 and 3 both resume after an insert, so both notify and return true.
                    1, 3 -> {
                        result.throwOnFailure()
                        AnalyticsLogger.logCreateClip(origin)
                        return true
                    }
                    2 -> {
                        latest = second as Clip?
                        loaded = try {
                            result.throwOnFailure()
                            result.value as Clip
                        } catch (t: Throwable) {
                            Result.Failure(t)
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A failed read is logged and then produces no clip, so the result is false.
                if ((loaded as? Result.Failure)?.exception != null) {
                    Logging.logger.error()
                }
                val clip = (if (loaded is Result.Failure) null else loaded) as Clip?
                if (clip == null) {
                    return false
                }
                // An image whose imageHash equals that of the latest image clip is not stored
                // again.
                if (latest != null && latest.isImage && latest.imageHash == clip.imageHash) {
                    Logging.logger.debug()
                    return false
                }
                first = null
                second = null
                label = 3
                if (ClipDao.insert(dao, arrayOf(clip), this) === suspended) {
                    return suspended
                }
                AnalyticsLogger.logCreateClip(origin)
                return true
            }

            // can't compile: ax, bp6, rr6, fn0/tsd and qm5 (a renamed library's change manager and channel) stand nowhere, and no served library holds them in this shape
            // 6 -> {
                // val key = captured as b23
                // val resumedAt = label.toInt()
                // if (resumedAt !in 0..3) {
                    // pa0.i("call to 'resume' before 'invoke' with coroutine")
                    // return null
                // }
                // val collector: oq2
                // val manager: ax
                // val changes: fn0
                // var current: Any?
                // if (resumedAt == 0) {
                    // mfd.b(result)
                    // collector = second as oq2
                    // manager = ax()
                    // // manager.a is set before the loop because the cleanup below expects it to be
                    // // non-null.
                    // manager.a = bp6()
                    // changes = tsd.a(1, 6, null)
                    // current = null
                // } else {
                    // current = first
                    // changes = fourth as fn0
                    // manager = third as ax
                    // collector = second as oq2
                // }
                // try {
                    // var step = 0
                    // if (resumedAt == 0) {
                        // // The first value is emitted unconditionally, before waiting on changes.
                        // current = manager.B(changes, key)
                        // second = collector
                        // third = manager
                        // fourth = changes
                        // first = current
                        // label = 1
                        // if (collector.emit(current, this) === suspended) {
                            // return suspended
                        // }
                    // } else {
                        // mfd.b(result)
                        // if (resumedAt == 2) {
                            // step = 1
                        // }
                    // }
                    // // Emit the value again only when it changed since the last emission.
                    // while (true) {
                        // if (step == 0) {
                            // second = collector
                            // third = manager
                            // fourth = changes
                            // first = current
                            // label = 2
                            // if (changes.f(this) === suspended) {
                                // return suspended
                            // }
                        // }
                        // val next = manager.B(changes, key)
                        // // The comparison uses equals, so an equal value is not emitted again.
                        // // current advances only after the emit completes.
                        // if (next != current) {
                            // second = collector
                            // third = manager
                            // fourth = changes
                            // first = next
                            // label = 3
                            // if (collector.emit(next, this) === suspended) {
                                // return suspended
                            // }
                            // current = next
                        // }
                        // step = 0
                    // }
                // } catch (e: Throwable) {
                    // // This loop has no normal exit. On any throw, including cancellation, changes
                    // // is removed through manager.a, manager.a is disposed and then cleared, and
                    // // the throw continues. A null manager.a is reported through qm5.b and then
                    // // fails at !!.
                    // val registered = manager.a as rr6?
                    // registered?.e(changes)
                    // val disposing = manager.a as rr6?
                    // if (disposing == null) {
                        // qm5.b("Called dispose on a manager that has been disposed of")
                    // }
                    // disposing!!.c()
                    // manager.a = null
                    // throw e
                // }
            // }

            0, 1, 3, 4, 6 -> throw IllegalStateException("Task $kind is not built")
            else -> {
                val repository = third as ClipRepository
                val bodyState = second as MutableState<*>
                val titleState = captured as MutableState<*>
                val entry = first as Clip
                // This body finishes the activity held in fourth only after the insert or update
                // task has completed.
                val resumedAt = label.toInt()
                if (resumedAt == 0) {
                    result.throwOnFailure()
                    // An empty title saves nothing and leaves the activity open.
                    if ((titleState.value as String).length == 0) {
                        return unit
                    }
                    // A new entry has no title yet and is inserted; otherwise it is updated.
                    if (entry.title.length == 0) {
                        // The branch was chosen from the entry's stored title before it is
                        // overwritten here from titleState.
                        entry.title = titleState.value as String
                        entry.content = bodyState.value as String
                        label = 1
                        if (Coroutines.withContext(Dispatchers.IO, EntryRepositoryTask(repository, entry, null, 0.toByte()), this) === suspended) {
                            return suspended
                        }
                    } else {
                        entry.title = titleState.value as String
                        entry.content = bodyState.value as String
                        label = 2
                        if (Coroutines.withContext(Dispatchers.IO, EntryRepositoryTask(repository, entry, null, 2.toByte()), this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (resumedAt != 1 && resumedAt != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                }
                (fourth as Activity).finish()
                return unit
            }
        }
    }
}
