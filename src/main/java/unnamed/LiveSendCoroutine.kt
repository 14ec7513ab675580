/*
 * Sends one text message over a live session and can be used directly as a suspend lambda taking a
 * CoroutineScope. Kind 0 uses send, and any other kind uses sendTextRealtime.
 */
package unnamed

import com.google.firebase.ai.type.LiveSession
import kotlinx.coroutines.CoroutineScope

class LiveSendCoroutine(
    private val session: LiveSessionFuturesWrapper,
    private val message: String,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
            val liveSession: LiveSession = session.session

            if (kind == 0) {
                liveSession.send(message)
            } else {
                liveSession.sendTextRealtime(message)
            }
    }
}
