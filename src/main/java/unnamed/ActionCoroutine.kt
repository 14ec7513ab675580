/*
 * Runs one of seven suspendable actions, chosen by kind, in the shape of a coroutine lambda.
 * create copies the captured fields into a fresh instance bound to a completion. invoke calls
 * create and then invokeSuspend with Unit. The started flag works as the resume point: the first
 * invokeSuspend call launches the work, and a later call, made on resume after a suspension, only
 * checks the result. Kinds 2 and 5 take their scope as the value passed to create, while the other
 * kinds carry all three objects from construction.
 */
package unnamed

import android.app.Activity
import android.content.Context

class ActionCoroutine : SuspendBlock, BinaryBlock {
    /**
     * False until the action has launched its suspending call; when invokeSuspend runs again with
     * it true, the call is a resumption and only the result is checked.
     */
    @JvmField
    var started = false

    /**
     * Selects the action in create, invoke and invokeSuspend; any value outside 0 to 5 is treated
     * as kind 6.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds the first captured object, or for kinds 2 and 5 the scope passed to create; it is a
     * var so that create can set it after construction.
     */
    @JvmField
    var target: Any? = null

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(target: Any?, primary: Any?, secondary: Any?, completion: CoroutineFrame?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves target null; used for kinds 2 and 5, whose create sets target to the scope value
     * afterwards.
     */
    constructor(primary: Any?, secondary: Any?, completion: CoroutineFrame?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kinds other than 2 and 5 ignore value and copy all three captured objects into the new
     * instance, so each run gets its own started flag.
     */
    override fun create(value: Any?, completion: CoroutineFrame): CoroutineFrame {
        val kind = this.kind
        val secondary = this.secondary
        val primary = this.primary
        when (kind.toInt()) {
            0 -> return ActionCoroutine(target as WorkSource, primary as WorkInput, secondary as ClipItem, completion, 0)
            1 -> return ActionCoroutine(target as List<*>, primary as ClipRepository, secondary as String, completion, 1)
            2 -> {
                val next = ActionCoroutine(primary as StateSource, secondary as StateSink, completion, 2)
                next.target = value
                return next
            }
            3 -> return ActionCoroutine(target as RecordStore, primary as RecordEntry, secondary as Context, completion, 3)
            4 -> return ActionCoroutine(target as GestureStep, primary as GestureInput, secondary as PointerSample, completion, 4)
            5 -> {
                val next = ActionCoroutine(primary as ListenerHost, secondary as Context, completion, 5)
                next.target = value
                return next
            }
            else -> return ActionCoroutine(target as StreamProvider, primary as StreamKey, secondary as ResultSink, completion, 6)
        }
    }

    /**
     * Kind 5 casts first to ChannelScope and every other kind to TaskScope; either way it becomes
     * create's value, and the fresh instance then starts from the beginning with Unit as its
     * result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val done = Unit
        return when (kind.toInt()) {
            5 -> (create(first as ChannelScope, second as CoroutineFrame) as ActionCoroutine).invokeSuspend(done)
            else -> (create(first as TaskScope, second as CoroutineFrame) as ActionCoroutine).invokeSuspend(done)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = Unit
        val secondary = this.secondary
        // A branch returns this marker when its call suspended, so the caller waits for the
        // resumption; otherwise Unit is returned.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val primary = this.primary
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val work = BackgroundWork(target as WorkSource, primary as WorkInput, secondary as ClipItem, null)
                    // started is set before the call so that, if the work suspends, the resumed
                    // call takes the started branch instead of launching the work a second time.
                    started = true
                    if (ContextSwitch.runIn(IoDispatcher.INSTANCE, work, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val clips = target as List<ClipItem>
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val tags = secondary as String
                    // Every clip gets the same tags before the update, so the repository receives
                    // items that are already tagged.
                    for (clip in clips) {
                        clip.setTags(tags)
                    }
                    val repository = primary as ClipRepository
                    val items = clips.toTypedArray()
                    val copy = items.copyOf()
                    started = true
                    if (repository.updateClips(copy, false, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = target as TaskScope
                    val source = primary as StateSource
                    // Values read from source through SourceReadBlock are collected into the
                    // StateSink, with the scope handed to the collector.
                    val stream = Streams.fromBlock(SourceReadBlock(source, 8))
                    val collector = ForwardingCollector(secondary as StateSink, scope, 7)
                    started = true
                    if (stream.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val store = target as RecordStore
                    val entry = primary as RecordEntry
                    started = true
                    val switched = ContextSwitch.runIn(IoDispatcher.INSTANCE, StoreWork(store, entry, null, 1), this)
                    // If runIn suspends, the method returns here, and the resumed call falls
                    // through to finish after the started branch.
                    if (switched === suspended) {
                        return suspended
                    }
                }
                // Reached both when the store work completed without suspending and on resume, so
                // the Activity is finished once, after that work; secondary must be an Activity or
                // the cast fails.
                val context = secondary as Context
                (context as Activity).finish()
                return outcome
            }
            4 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val template = target as GestureStep
                    val input = primary as GestureInput
                    val position = (secondary as PointerSample).position
                    started = true
                    // A fresh GestureStep copies the template's detector, scope and callback and
                    // receives this, then gets the input and pointer position before it runs.
                    val step = GestureStep(template.detector, template.scope, template.callback, this)
                    step.input = input
                    step.position = position
                    if (step.invokeSuspend(Unit) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                val host = primary as ListenerHost
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = target as ChannelScope
                    val consumer = SendingConsumer(channel, 3)
                    (host.registry as ListenerRegistry).register(secondary as Context, DirectRunner(1), consumer)
                    // The unregister block is built for the same host and consumer that were just
                    // registered, and awaitClose holds this coroutine on the channel with it.
                    val unregister = UnregisterBlock(host, consumer, 26)
                    started = true
                    if (Channels.awaitClose(channel, unregister, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val key = primary as StreamKey
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The stream is looked up by key, and the same key goes to the collector along
                    // with the ResultSink.
                    val stream = (target as StreamProvider).streamFor(key)
                    val collector = ForwardingCollector(secondary as ResultSink, key, 9)
                    started = true
                    if (stream.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
