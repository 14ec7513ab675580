/*
 * Writes a fixed list of clips to the repository, and notifies listeners unless mode is 0.
 */
package unnamed

class ClipListUpdater(
    private val repository: ClipRepository,
    private val clips: List<Clip>,
    private val mode: Int
) {
    suspend fun update() {
        repository.updateClips(clips = clips.toTypedArray(), notifyListeners = mode != 0)
    }
}
