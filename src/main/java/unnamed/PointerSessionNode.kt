/*
 * Turns main-pass pointer events into paired start and end interactions emitted on a stream,
 * keeping at most one open session. ensureSession and endSession emit while suspended.
 * cancelSession uses tryEmit, so it can run from the non-suspending reset and detach callbacks.
 */
package unnamed

import kotlinx.coroutines.launch

class PointerSessionNode : ModifierNode(), PointerInputNode {
    /**
     * This must be assigned before the first event with action type 4, because that event's emit
     * is the first access.
     */
    lateinit var sessionProvider: Stream

    var session: InteractionStart? = null

    suspend fun ensureSession() {
        if (session == null) {
            val newSession = InteractionStart()
            sessionProvider.emit(newSession)
            session = newSession
        }
    }

    suspend fun endSession() {
        session?.let {
            sessionProvider.emit(InteractionEnd(it))
            session = null
        }
    }

    fun cancelSession() {
        session?.let {
            sessionProvider.tryEmit(InteractionEnd(it))
            session = null
        }
    }

    override fun onPointerEvent(
        pointerEvent: TouchEventInfo,
        pass: PointerSource,
        bounds: Long
    ) {
        if (pass != PointerSource.Main) return

        when (pointerEvent.actionType) {
            // Only action types 4 and 5 are handled. Each one launches its own coroutine, so its
            // emit may finish after this method returns.
            4 -> coroutineScope.launch { ensureSession() }
            5 -> coroutineScope.launch { endSession() }
        }
    }

    override fun onReset() = cancelSession()

    override fun onDetach() = cancelSession()
}
