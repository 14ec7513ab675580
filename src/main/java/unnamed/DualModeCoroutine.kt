/*
 * Wraps a DataLoader: invoke loads for a flag and pairs the result or failure with that flag,
 * while get fetches from the store and caches it with its hash code.
 */
package unnamed

internal class DualModeCoroutine(
    private val owner: DataLoader,
    private val attempt: Int
) {
    suspend operator fun invoke(
        target: Boolean
    ) = runCatching {
        owner.load(target)
    }.map { result ->
        EventParam(result, target)
    }.getOrElse { e ->
        EventParam(
            LoadFailure(
                when {
                    // A failed load with a false target reports the stored attempt, while a true
                    // target draws a fresh code.
                    !target -> attempt
                    else -> owner.codeProvider().nextCode()
                },
                e
            ),
            target
        )
    }

    suspend operator fun get(
        index: Boolean
    ) = owner.store.value.fetch(FetchRequest(3, null)).let { value ->
        CachedValue(
            value,
            value.hashCode(),
            when {
                index -> owner.codeProvider().nextCode()
                else -> attempt
            }
        )
    }
}
