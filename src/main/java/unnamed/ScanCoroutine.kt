/*
 * Runs queries for one fixed query string: one returns the first visible match and throws if none
 * exist, the other queries all clips and logs a scan-sourced creation.
 */
package unnamed

class ScanCoroutine(
    val repository: MessageRepository,
    val query: String,
) {
    suspend fun queryFirst(): Any {
        return repository.dao
            .queryVisibleClips(query, listOf(0))
            .first()
    }

    suspend fun scanAndCount() {
        repository.queryAllClips(query)
        Analytics.logCreateClip(ClipSource.Scan)
    }
}
