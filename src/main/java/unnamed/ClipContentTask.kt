/*
 * Holds one clip and, when run, passes only its content string to WebhookNotifier.sendMessage,
 * returning what that call returns.
 */
package unnamed

/** Hands a copied text clip on (ClipCopyContinuation's calendar copy): its text goes to the webhooks that are on. */
class ClipContentTask(private val clip: ClipItem) {
    suspend fun run() = WebhookNotifier.sendMessage(clip.content)
}
