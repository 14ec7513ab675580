package unnamed

import androidx.compose.runtime.Composer

/*
 * The agent sheet's Compose content (goal, plan review, progress, result). Its composable body is
 * not part of this build: composables need the Compose compiler plugin, which the build does not
 * run. The content keeps what it is given and draws nothing, so the sheet shows empty.
 */
class AgentSheetContent(
    val fragment: AgentSheetFragment,
    val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}
