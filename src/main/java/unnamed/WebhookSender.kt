/*
 * Sends one JSON message to a Slack or Discord incoming webhook over HttpURLConnection and returns
 * the HTTP status. A caller can tell three outcomes apart: success (2xx), an error status, and a
 * failure to send (-1).
 */
package unnamed

import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts a message to a webhook URL: Slack's incoming webhooks take {"text": ...}, Discord's
 * {"content": ...}, both as JSON. timeoutSeconds bounds the connect and the read. A failed post
 * (no network, a bad or empty URL, an error status) is logged and dropped; nothing is retried.
 */
class WebhookSender(private val timeoutSeconds: Int) {
    /** Blocks while posting; callers run it off the main thread. Returns the HTTP status, or -1. */
    fun send(type: IntegrationType, message: String, url: String): Int {
        val body = JSONObject()
        // The when covers each IntegrationType, so the body always holds exactly one field, with
        // the message escaped by JSONObject.
        when (type) {
            IntegrationType.SLACK -> body.put("text", message)
            IntegrationType.DISCORD -> body.put("content", message)
        }
        // Malformed URLs and IO failures, from openConnection on, all reach the catch below, so
        // send never throws.
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                // Seconds become milliseconds, so 10 gives 10000 ms each for connect and read; 0
                // means no timeout in HttpURLConnection.
                connection.connectTimeout = timeoutSeconds * 1000
                connection.readTimeout = timeoutSeconds * 1000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                // Reading responseCode waits for the answer; a non-2xx status is still returned
                // after the warning.
                val status = connection.responseCode
                if (status !in 200..299) Log.w("WebhookSender", "$type webhook answered $status")
                status
            } finally {
                // Runs on the success path and the throwing path, so the connection is released
                // even when writing or reading the status fails.
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.w("WebhookSender", "$type webhook failed", e)
            -1
        }
    }
}
