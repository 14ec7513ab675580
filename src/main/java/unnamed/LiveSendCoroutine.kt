package unnamed

import com.google.firebase.ai.type.LiveSession

class LiveSendCoroutine(
    private val session: LiveSessionHolder,
    private val message: String,
    private val kind: Int
) {
    suspend fun run() {
            val liveSession: LiveSession = session.liveSession

            // Kind 0 sends through send; any other kind uses sendTextRealtime.
            if (kind == 0) {
                liveSession.send(message)
            } else {
                liveSession.sendTextRealtime(message)
            }
    }
}
