package unnamed

internal class HttpSendLimiter(
    private val client: HttpClient
) : HttpSendInterceptor {
    private var sendCount = 0
    private var lastCall: HttpClientCall? = null

    override suspend fun send(context: HttpRequestBuilder): HttpClientCall {
        // Cancels the previous call before sending again, so only the latest response stays open.
        lastCall?.cancel(null)

        // At most 20 sends per instance, because the count is never reset.
        if (sendCount >= 20) {
            throw SendLimitException(
                "Max send count ${20} exceeded. Consider increasing the property maxSendCount if more is required.",
                4
            )
        }

        sendCount++
        val result = client.sendPipeline.execute(context, context.body)

        val call = result as? HttpClientCall
            ?: error("Failed to execute send pipeline. Expected [HttpClientCall], but received $result")
        lastCall = call
        return call
    }
}
