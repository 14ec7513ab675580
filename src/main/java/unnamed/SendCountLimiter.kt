/*
 * Caps how many requests one instance may push through the client's send pipeline, and cancels the
 * previous call before each new send.
 */
package unnamed

import kotlinx.coroutines.cancel

/**
 * Sends requests through the client's send pipeline, at most 20 times.
 */
class SendCountLimiter (
    private val client: HttpClient
) : Sender {
    private var sendCount: Int = 0
    private var lastCall: HttpClientCall? = null

    override suspend fun send(request: HttpRequestBuilder): Any? {
        // The prior call is cancelled even when the limit check below then throws.
        lastCall?.cancel(null)
        if (sendCount >= 20) {
            throw ClientException(
                "Max send count 20 exceeded. Consider increasing the property maxSendCount if more is required.",
                4
            )
        }
        // The count rises before execution, so a send that fails still uses up an allowed slot.
        sendCount++
        return client.sendPipeline.execute(request, request.body).let { response ->
            if (response is HttpClientCall)
                // Only an HttpClientCall result is kept for cancelling on the next send. Any other
                // result raises IllegalStateException.
                response.also { lastCall = it }
            else
                error("Failed to execute send pipeline. Expected [HttpClientCall], but received $response")
        }
    }
}
