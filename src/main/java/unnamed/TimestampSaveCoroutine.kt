package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/**
 * Saves [clips] in a single call. Each clip gets its content hash refreshed and,
 * if [captureTimestamp] is set, the current time as its timestamp.
 *
 * @param clips the clips to save
 * @param captureTimestamp whether to stamp the clips with the current time
 */
suspend fun ClipViewModel.saveClipsWithTimestamp(
    clips: Array<Clip>,
    captureTimestamp: Boolean
): Unit {
    // Read once so every clip in the batch gets the same timestamp.
    val now = System.currentTimeMillis()
    repository.updateAndNotify(
        *clips
            .map {
                // apply changes the caller's clip objects in place before they are saved.
                it.apply {
                    if (captureTimestamp) setTimestamp(now)
                    // Runs after any timestamp change, so the hash is computed from the updated
                    // clip.
                    refreshContentHash()
                }
            }
            .toTypedArray()
    )
}

/**
 * Sets the safe box flag of [clip] and saves it.
 */
suspend fun ClipViewModel.saveClipSafeBox(clip: Clip, safeBox: Boolean) {
    clip.setSafeBox(safeBox)
    repository.updateAndNotify(clip)
}

/**
 * Animates [animatable] to full scale when [active], otherwise to 80 %.
 */
suspend fun animateScale(
    animatable: Animatable<Float, AnimationVector1D>,
    active: Boolean,
    spec: AnimationSpec<Float>
) {
    animatable.animateTo(if (active) 1.0f else 0.8f, spec)
}
