/*
 * Sends requests through the client's send pipeline, cancelling the previous call before each new
 * send and refusing more than twenty sends per instance.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.SendCountExceedException
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.cancel

internal class HttpSendLimiter(
    private val client: HttpClient
) : Sender {
    private var sendCount = 0
    private var lastCall: HttpClientCall? = null

    override suspend fun execute(context: HttpRequestBuilder): HttpClientCall {
        lastCall?.cancel(null)

        // The counter is never reset, so the twenty-send limit covers this object's whole
        // lifetime.
        if (sendCount >= 20) {
            throw SendCountExceedException(
                "Max send count ${20} exceeded. Consider increasing the property maxSendCount if more is required."
            )
        }

        sendCount++
        val result = client.sendPipeline.execute(context, context.body)

        // A pipeline result that is not a call fails with an error naming what was received.
        val call = result as? HttpClientCall
            ?: error("Failed to execute send pipeline. Expected [HttpClientCall], but received $result")
        lastCall = call
        return call
    }
}
