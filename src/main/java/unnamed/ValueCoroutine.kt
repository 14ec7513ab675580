package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the second animatable of [state] to [target], if it is present.
 */
fun animateSecondTo(state: DualAnimatableState, target: Float): suspend CoroutineScope.() -> Unit = {
    val animatable = state.secondAnimatable
    if (animatable != null) {
        // Returns a block to launch later; with no second animatable it does nothing.
        animatable.animateTo(
            target,
            if (state.useAlternateSpec) AlternateAnimationSpecs.spec else state.animationSpec,
        )
    }
}

/**
 * Animates the first animatable of [state] to [target], if it is present.
 */
fun animateFirstTo(state: DualAnimatableState, target: Float): suspend CoroutineScope.() -> Unit = {
    val animatable = state.firstAnimatable
    if (animatable != null) {
        // With no first animatable the block finishes without animating.
        animatable.animateTo(
            target,
            if (state.useAlternateSpec) AlternateAnimationSpecs.spec else state.animationSpec,
        )
    }
}

/**
 * Scrolls the node of [holder] vertically by the given delta and returns the consumed amount.
 */
fun scrollVertically(holder: SemanticsNodeHolder): suspend (Float) -> Float = { delta ->
    val config = holder.node.unmergedConfig
    val scrollByOffset = requireNotNull(config.getOrNull(SemanticsActions.ScrollByOffset))
    val scrollAxisRange = config[SemanticsProperties.VerticalScrollAxisRange]
    scrollByOffset(Offset(0f, delta)).y
}
