/*
 * Builds the suspend lambda that feeds a clip count flow into a collector. Each invoke makes a new
 * instance with the same owner and mode, stores the collector and data on it, and runs
 * invokeSuspend once. The body casts the data to the type its mode expects and builds a flow from
 * the owner's repository. It then clears the stored fields, sets resumed and passes the flow to
 * collectFlow, returning COROUTINE_SUSPENDED whenever collection suspends.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspend lambda with two variants chosen by [mode]: 0 forwards the repository query built from a
// CountRequest, any other value forwards the count of clips whose content hash is not in the given list.
class ClipCountFlow : SuspendLambdaBase, ComposeFunction3 {
    /**
     * Shared by every instance that invoke creates, it gives both modes their repository.
     */
    val owner: CoroutineContextHolder
    var collector: FlowCollector2? = null
    val mode: Byte
    var pendingData: Any? = null
    /**
     * Set just before collectFlow, so a resume after suspension only checks the result and does
     * not build the flow again.
     */
    var resumed = false

    /**
     * The body never runs on this instance, so the collector and data of one call are never shared
     * with another.
     */
    override fun invoke(receiver: FlowCollector2, data: Any?, completion: Continuation2): Any? {
        return when (mode) {
            0.toByte() -> {
                val create = ClipCountFlow(completion, owner, 0.toByte())
                create.collector = receiver
                create.pendingData = data
                create.invokeSuspend(Unit)
            }

            else -> {
                // Any non-zero mode becomes 1 in the new instance.
                val create = ClipCountFlow(completion, owner, 1.toByte())
                create.collector = receiver
                create.pendingData = data
                create.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (mode) {
            0.toByte() -> {
                val currentCollector: FlowCollector2? = this.collector
                val d = this.pendingData
                // On resumption the stored fields are already null, so only the failure check runs
                // and Unit is returned.
                if (resumed) {
                    if (resumed) {
                        throwOnFailure(result)
                    } else {
                        warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    throwOnFailure(result)
                    // Data of any other type throws ClassCastException here, before the repository
                    // is queried.
                    val query = d as CountRequest
                    val source: Any? = owner.repository.queryFlow(
                        0,
                        if (query.visibleOnly) CollectionUtils.singleton(
                            1
                        ) else CollectionUtils.of(0, 1),
                        query.query,
                        query.flags,
                        query.tags,
                        query.extra
                    )
                    // The collector is still held in a local, so clearing these fields does not
                    // affect the collection that follows.
                    this.collector = null
                    this.pendingData = null
                    this.resumed = true
                    if (collectFlow(currentCollector, source, this) === suspended) {
                        return suspended
                    }
                }
            }

            else -> {
                val currentCollector: FlowCollector2? = this.collector
                val initialFriendListStatus = this.pendingData
                if (resumed) {
                    if (resumed) {
                        throwOnFailure(result)
                    } else {
                        warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    throwOnFailure(result)
                    val clipHashList = initialFriendListStatus as List<String?>
                    // An empty list takes the separate handler instead, since no placeholders
                    // would leave "NOT IN ()".
                    val needIgnore = clipHashList.isNotEmpty()

                    val needIgnoreFlow = if (needIgnore) {
                        val sql = buildString {
                            append("SELECT COUNT(*) FROM clip WHERE state=0 AND safeBox = 0 AND contentHash NOT IN (")
                            // Placeholders match the list size, e.g. three hashes give three,
                            // matched by the three values passed to CountQueryCallable.
                            appendPlaceholders(clipHashList.size, this)
                            append(")")
                        }
                        createFlow(
                            owner.repository.database,
                            false,
                            arrayOf("clip"),
                            CountQueryCallable(sql, clipHashList, 1.toByte())
                        )
                    } else {
                        createFlow(owner.repository.database, false, arrayOf("clip"), ClipQueryHandler(18.toByte()))
                    }
                    this.collector = null
                    this.pendingData = null
                    this.resumed = true
                    // When this suspends, the coroutine later re-enters invokeSuspend with resumed
                    // set to true.
                    if (collectFlow(currentCollector, needIgnoreFlow, this) === suspended) {
                        return suspended
                    }
                }
            }
        }
        return Unit
    }

    /**
     * The arity 3 passed to the base matches invoke's three parameters.
     */
    constructor(completion: Continuation2?, owner: CoroutineContextHolder, mode: Byte) : super(
        3,
        completion
    ) {
        this.owner = owner
        this.mode = mode
    }
}
