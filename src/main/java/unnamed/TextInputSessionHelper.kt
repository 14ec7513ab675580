/*
 * Starts a text input session for an attached node unless the owner's context already resolves a
 * provider under sessionKey, in which case a precondition check runs instead. An unattached node
 * only logs a warning.
 */
package unnamed

object TextInputSessionHelper {
    val sessionKey = ContextKey { null }

    suspend fun establishSession(node: TextInputNode, request: TextInputRequest) {
        if (node.node.isAttached) {
            val textInputModifierNode = node.inputSession()

            val contextHolder = node.ownerNode().contextHolder
            val locallyInstalledHeadroomProvider =
                ContextResolver.execute(contextHolder, sessionKey)

            if (locallyInstalledHeadroomProvider == null) {
                startSession(textInputModifierNode, request)
            } else {
                Preconditions4.check()
            }
        } else {
            Logger2.warn("establishTextInputSession called from an unattached node")
        }
    }

    /**
     * The return type is Nothing, so startInputSession cannot return normally; it either runs
     * until cancelled or throws.
     */
    suspend fun startSession(service: TextInputService, request: TextInputRequest): Nothing {
        service.startInputSession(request)
    }
}
