/*
 * Drains the incoming frame channel of a web socket session in one suspendable loop and routes
 * each frame by its type. invokeSuspend first restores locals from the spilled fields according to
 * label and maps that label to a local step. The loop then uses the steps in turn: step 0 waits on
 * the iterator, step 1 dispatches the received frame, step 2 handles fragments after the frame
 * size check, and step 3 records that a close frame was seen. Before each suspending call, spill
 * saves the locals and label records where to resume. When reading ends or fails, finish, fail or
 * consumeFailed close the ponger and the filtered channel, and close the session with a reason
 * when no close frame was seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the frames of a web socket session. Close frames are answered, pong frames go to the
 * pinger, ping frames to the ponger and all other frames to the filtered channel.
 */
class FrameReaderLoop(
    @JvmField val session: WebSocketSessionImpl,
    @JvmField val ponger: ReplyChannel,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Saved firstFrame holder, which keeps the first non-final fragment of a message while later
     * fragments arrive; during a pending close reply it holds the closeFramePresented holder
     * instead.
     */
    @JvmField var spilledFirstFrame: Serializable? = null
    /**
     * Saved frameBody holder with the bytes of the collected fragments; during a pending close
     * reply it holds the incoming channel instead.
     */
    @JvmField var spilledFrameBody: Any? = null
    /**
     * spilledCloseFlag, spilledIncoming and spilledIterator are read back when resuming at labels
     * 1 and 4 to 8.
     */
    @JvmField var spilledCloseFlag: BooleanRef? = null
    @JvmField var spilledSession: WebSocketSessionImpl? = null
    @JvmField var spilledPonger: MessageChannel? = null
    @JvmField var spilledIncoming: IncomingChannel? = null
    @JvmField var spilledIterator: IncomingIterator? = null
    /**
     * Set only before the frame size check (label 6), so that step 2 still has the frame being
     * checked; every other spill clears it.
     */
    @JvmField var spilledFrame: Frame? = null
    /**
     * Resume point: 1 is hasNext, 2 the close reply, 3 and 9 to 12 the session close in finish, 4
     * the pong sent to the pinger, 5 the ping sent to ponger, 6 the frame size check, and 7 and 8
     * the send of a whole or a joined frame to filtered.
     */
    @JvmField var label = 0
    /**
     * Holds the scope passed to create, and later whatever finish must hand back on resume: Unit
     * for label 3 and the pending error for label 12.
     */
    @JvmField var spilledScope: Any? = null

    /**
     * The value passed by invoke is kept as the scope, which the loop includes in its trace
     * message.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val loop = FrameReaderLoop(session, ponger, completion)
        loop.spilledScope = value
        return loop
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as FrameReaderLoop).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        lateinit var scope: CoroutineScope
        lateinit var firstFrame: ObjectRef
        lateinit var frameBody: ObjectRef
        lateinit var closeFramePresented: BooleanRef
        lateinit var incoming: IncomingChannel
        lateinit var iterator: IncomingIterator
        lateinit var frame: Frame
        // Answer of iterator.hasNext, taken either from the direct call or from result after a
        // resume.
        var hasNext: Any? = null
        // 0: ask for the next frame, 1: handle the answer, 2: after the size check, 3: close frame answered
        var step: Int
        // Label 0 starts fresh, labels 1 and 4 to 8 resume inside the loop, label 2 resumes after
        // the close reply, and labels 3 and 9 to 12 resume after the session close and only end
        // the block.
        when (label) {
            0 -> {
                result.getOrThrow()
                scope = spilledScope as CoroutineScope
                firstFrame = ObjectRef()
                frameBody = ObjectRef()
                closeFramePresented = BooleanRef()
                try {
                    // A ClosedSendException here ends through finish with state 10; any other
                    // error goes to fail, since there is no consumed channel to cancel yet.
                    incoming = session.rawSession.incoming()
                } catch (e: ClosedSendException) {
                    return finish(closeFramePresented, 10, null)
                } catch (e: Throwable) {
                    return fail(closeFramePresented, e)
                }
                try {
                    iterator = incoming.iterator()
                } catch (e: Throwable) {
                    return consumeFailed(incoming, closeFramePresented, e)
                }
                step = 0
            }
            // Every in-loop resume restores the same locals; only label 6 also needs the frame
            // that was being size-checked.
            1, 4, 5, 6, 7, 8 -> {
                iterator = spilledIterator as IncomingIterator
                incoming = spilledIncoming as IncomingChannel
                closeFramePresented = spilledCloseFlag as BooleanRef
                frameBody = spilledFrameBody as ObjectRef
                firstFrame = spilledFirstFrame as ObjectRef
                scope = spilledScope as CoroutineScope
                if (label == 6) {
                    frame = spilledFrame as Frame
                }
                try {
                    // For label 1 this is the hasNext answer; for the other labels it is the
                    // result of the finished send or check, and that value is not used.
                    hasNext = result.getOrThrow()
                } catch (e: Throwable) {
                    return consumeFailed(incoming, closeFramePresented, e)
                }
                // Example: resuming at label 5, after a ping was passed on, maps to step 0, so the
                // loop asks for the next frame.
                step = when (label) {
                    1 -> 1
                    6 -> 2
                    else -> 0
                }
            }
            2 -> {
                // The close reply saved incoming and the close flag in swapped fields, so they are
                // read back crosswise here; the iterator and scope are not needed after this
                // point.
                incoming = spilledFrameBody as IncomingChannel
                closeFramePresented = spilledFirstFrame as BooleanRef
                try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    return consumeFailed(incoming, closeFramePresented, e)
                }
                step = 3
            }
            3 -> {
                val value = spilledScope as Unit
                result.getOrThrow()
                return value
            }
            9, 10, 11 -> {
                result.getOrThrow()
                return Unit
            }
            12 -> {
                // finish was entered from the error path of fail with state 12; once the session
                // close is done, the saved error is rethrown.
                val error = spilledScope as Throwable
                result.getOrThrow()
                throw error
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            loop@ while (true) {
                when (step) {
                    0 -> {
                        // Saves the locals before suspending on hasNext, with the frame slot
                        // cleared.
                        spill(scope, firstFrame, frameBody, closeFramePresented, incoming, iterator, null)
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                        step = 1
                    }
                    1 -> {
                        // false means the channel ended without an error, so the loop is left for
                        // the cancel and finish below.
                        if (!(hasNext as Boolean)) {
                            break@loop
                        }
                        frame = iterator.next() as Frame
                        val received = frame
                        val logger = SessionDefaults.logger
                        if (LoggerUtils.isTraceEnabled(logger)) {
                            logger.trace("WebSocketSession($scope) receiving frame $received")
                        }
                        // A close frame is answered with its own reason, or with the normal close
                        // reason when none can be read, unless the outgoing side is already
                        // closed. In either case step 3 sets the flag and leaves the loop.
                        if (received is CloseFrame) {
                            if (!session.outgoing.isClosedForSend()) {
                                val outgoing = session.outgoing
                                var reason = FrameUtils.readReason(received)
                                if (reason == null) {
                                    reason = SessionDefaults.normalClose
                                }
                                val reply = CloseFrame(reason)
                                // Only the holders needed after the reply are saved, in reused
                                // fields, and the rest are cleared.
                                spilledScope = frameBody
                                spilledFirstFrame = closeFramePresented
                                spilledFrameBody = incoming
                                spilledCloseFlag = null
                                spilledSession = null
                                spilledPonger = null
                                spilledIncoming = null
                                spilledIterator = null
                                label = 2
                                if (outgoing.send(reply, this) === suspended) {
                                    return suspended
                                }
                            }
                            step = 3
                            continue@loop
                        }
                        if (received is PongFrame) {
                            // Without a pinger the pong is dropped and reading goes on.
                            val pinger = session.pinger as MessageChannel?
                            if (pinger != null) {
                                spill(scope, firstFrame, frameBody, closeFramePresented, incoming, iterator, null)
                                label = 4
                                if (pinger.send(received, this) === suspended) {
                                    return suspended
                                }
                            }
                            step = 0
                            continue@loop
                        }
                        // Each ping is sent to ponger, suspending at label 5 when the send cannot
                        // complete at once.
                        if (received is PingFrame) {
                            spill(scope, firstFrame, frameBody, closeFramePresented, incoming, iterator, null)
                            label = 5
                            if (ponger.send(received, this) === suspended) {
                                return suspended
                            }
                            step = 0
                            continue@loop
                        }
                        // Every frame that is not a close, pong or ping arrives here;
                        // checkFrameSize gets the bytes gathered so far, which may be null before
                        // the first fragment.
                        val body = frameBody.element as PacketBuilder?
                        spill(scope, firstFrame, frameBody, closeFramePresented, incoming, iterator, received)
                        label = 6
                        if (WebSocketSessionImpl.checkFrameSize(session, body, received, this) === suspended) {
                            return suspended
                        }
                        step = 2
                    }
                    2 -> {
                        val current = frame
                        // A non-final fragment is held back: the first one in firstFrame, its data
                        // in frameBody, until the final fragment joins them below.
                        if (!current.fin) {
                            // Example: with fragments A (not final), B (not final) and C (final),
                            // A is kept in firstFrame, the data of A and B goes into frameBody,
                            // and the data of C is appended below before the join.
                            if (firstFrame.element == null) firstFrame.element = current
                            if (frameBody.element == null) frameBody.element = PacketBuilder()
                            (frameBody.element as PacketBuilder).write(current.data.size, current.data)
                            step = 0
                            continue@loop
                        }
                        // A final frame with no earlier fragments is passed through every
                        // extension in order, each receiving the previous one's output, and is
                        // then sent to filtered.
                        if (firstFrame.element == null) {
                            val filtered = session.filtered
                            val extensions = session.extensions.iterator()
                            var processed = current
                            while (extensions.hasNext()) {
                                processed = (extensions.next() as WebSocketExtension<*>).processIncomingFrame(processed)
                            }
                            spill(scope, firstFrame, frameBody, closeFramePresented, incoming, iterator, null)
                            label = 7
                            if (filtered.send(processed, this) === suspended) {
                                return suspended
                            }
                            step = 0
                        } else {
                            val body = frameBody.element as PacketBuilder
                            val data = current.data
                            body.write(data.size, data)
                            // The joined frame takes the type of the first fragment; the type of
                            // the final fragment is not used.
                            val frameType = (firstFrame.element as Frame).frameType
                            val bytes = PacketUtils.readBytes(frameBody.element as PacketBuilder, -1)
                            // Joins the collected fragments into one frame of the first fragment's type
                            val defragmented = when (frameType.ordinal) {
                                0 -> TextFrame(FrameType.TEXT, bytes)
                                1 -> BinaryFrame(FrameType.BINARY, bytes)
                                2 -> CloseFrame(FrameType.CLOSE, bytes)
                                3 -> PingFrame(FrameType.PING, bytes)
                                4 -> PongFrame(FrameType.PONG, bytes)
                                else -> throw NoMatchingBranchException(8)
                            }
                            // Clearing firstFrame makes the next non-final fragment start a new
                            // message, while frameBody keeps the same builder object.
                            firstFrame.element = null
                            val filtered = session.filtered
                            val extensions = session.extensions.iterator()
                            var processed = defragmented
                            while (extensions.hasNext()) {
                                processed = (extensions.next() as WebSocketExtension<*>).processIncomingFrame(processed)
                            }
                            spill(scope, firstFrame, frameBody, closeFramePresented, incoming, iterator, null)
                            label = 8
                            if (filtered.send(processed, this) === suspended) {
                                return suspended
                            }
                            step = 0
                        }
                    }
                    else -> {
                        // Step 3: a close frame was seen, so finish will not add an abnormal
                        // close.
                        closeFramePresented.element = true
                        break@loop
                    }
                }
            }
        } catch (e: Throwable) {
            // Any error thrown inside the loop cancels the consumed channel with that error before
            // the session is shut down.
            return consumeFailed(incoming, closeFramePresented, e)
        }
        try {
            // Normal end of reading: the incoming channel is cancelled, then finish runs with
            // state 3 when a close frame was seen and with state 9 otherwise.
            incoming.cancel(null)
        } catch (e: ClosedSendException) {
            return finish(closeFramePresented, 10, null)
        } catch (e: Throwable) {
            return fail(closeFramePresented, e)
        }
        // With the flag set, finish only closes the two channels; the state and saved value matter
        // only when it has to close the session.
        return if (closeFramePresented.element) {
            finish(closeFramePresented, 3, Unit)
        } else {
            finish(closeFramePresented, 9, null)
        }
    }

    /**
     * Writes every local that a resume at label 1 or 4 to 8 reads back, plus session and ponger.
     */
    private fun spill(
        scope: CoroutineScope,
        firstFrame: ObjectRef,
        frameBody: ObjectRef,
        closeFramePresented: BooleanRef,
        incoming: IncomingChannel,
        iterator: IncomingIterator,
        frame: Frame?
    ) {
        spilledScope = scope
        spilledFirstFrame = firstFrame
        spilledFrameBody = frameBody
        spilledCloseFlag = closeFramePresented
        spilledSession = session
        spilledPonger = ponger
        spilledIncoming = incoming
        spilledIterator = iterator
        spilledFrame = frame
    }

    /** Closes the channels and, when no close frame was seen, closes the session abnormally. */
    private fun finish(closeFramePresented: BooleanRef, state: Int, saved: Any?): Any? {
        // The ponger and the filtered channel are closed on every exit, whether or not the session
        // still has to be closed.
        ponger.close(null)
        session.filtered.close(null)
        if (!closeFramePresented.element) {
            // 1006: closed abnormally
            val reason = CloseReason(1006.toShort(), "Connection was closed without close frame")
            // state becomes the label and saved the value for the resume branch if closing
            // suspends: states 3 and 9 to 11 return Unit, and state 12 rethrows the saved error.
            spilledScope = saved
            spilledFirstFrame = null
            spilledFrameBody = null
            spilledCloseFlag = null
            spilledSession = null
            spilledPonger = null
            spilledIncoming = null
            spilledIterator = null
            spilledFrame = null
            label = state
            if (SessionUtils.close(session, reason, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Closes the filtered channel with cause; if that throws, the new error is kept through finish
     * with state 12 and thrown once the session close is done.
     */
    private fun fail(closeFramePresented: BooleanRef, cause: Throwable): Any? {
        try {
            ponger.close(null)
            session.filtered.closeOrCancel(false, cause)
        } catch (error: Throwable) {
            if (finish(closeFramePresented, 12, error) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            throw error
        }
        return finish(closeFramePresented, 11, null)
    }

    /** Cancels the consumed channel with the cause, then handles the resulting error. */
    private fun consumeFailed(incoming: IncomingChannel, closeFramePresented: BooleanRef, cause: Throwable): Any? {
        // If cancelConsumed throws, its error replaces cause and decides which path follows.
        val error = try {
            ChannelUtils.cancelConsumed(incoming, cause)
            cause
        } catch (e: Throwable) {
            e
        }
        // A closed-send error counts as a normal end (state 10); any other error is passed to
        // fail.
        return if (error is ClosedSendException) {
            finish(closeFramePresented, 10, null)
        } else {
            fail(closeFramePresented, error)
        }
    }
}
