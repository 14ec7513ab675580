/*
 * Returns the input minus the video-page share, plus the home amount. The page share only changes
 * what the video-page and home calls receive.
 */
package unnamed

class TimingCoroutine(val owner: TimingOwner) {
    suspend operator fun invoke(elapsedRealtime: PackedVelocity): PackedVelocity {
        val textifyPage = owner.dispatcher.textifyPage(elapsedRealtime)
        val elapsedRealtime2 = elapsedRealtime - textifyPage
        val textifyVideoPage = owner.textifyVideoPage(elapsedRealtime2)
        val countText = textifyVideoPage
        // This remainder is passed to textifyHome together with the video-page share.
        val elapsedRealtime3 = elapsedRealtime2 - countText
        val home = owner.dispatcher.textifyHome(elapsedRealtime3, countText)
        val elapsedRealtime4 = countText - home
        val schedule = elapsedRealtime - elapsedRealtime4
        return schedule
    }
}
