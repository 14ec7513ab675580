package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralrofen.ship.clipboard.R

/*
 * The onboarding sheet's content (OnboardingSheetFragment's StepContentBlock). The tree holds no body for
 * it, and OnboardingUi's pieces are Material 3 internals that no served package here has, so it is written
 * plainly: the wizard's three steps (welcome, permissions with their state, the steps run by FunctionReferenceInvoker cases 19 to 21, the toggles by ActionDispatcher cases 8 and 9) with skip, next
 * and finish; the guide shows what the app does and closes.
 */
class StepContentBlock(
    val fragment: OnboardingSheetFragment,
    val mode: OnboardingMode,
    val startStep: Int,
    val kind: Byte
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = { OnboardingSteps(this) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
fun OnboardingSteps(content: StepContentBlock) {
    val text = TextStyle(color = colorResource(R.color.app_on_surface), fontSize = 15.sp)
    val button = text.copy(color = colorResource(R.color.app_on_primary))
    val state by content.fragment.stepController.uiState.collectAsState()
    val ui = state as OnboardingUiState
    val step = remember { mutableIntStateOf(content.startStep) }
    val helper = content.fragment.stepController
    Column(
        Modifier.fillMaxWidth().background(colorResource(R.color.drawer_background)).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        @Composable
        fun Action(label: Int, onClick: () -> Unit) = BasicText(stringResource(label),
            Modifier.background(colorResource(R.color.app_primary)).clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 8.dp), style = button)

        @Composable
        fun StepRow(label: Int, done: Boolean, onClick: () -> Unit) = Row(Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            BasicText(stringResource(label), Modifier.weight(1f), style = text)
            if (done) BasicText(stringResource(R.string.onboarding_step_on), style = text)
            else Action(R.string.onboarding_banner_turn_on, onClick)
        }

        if (content.mode == OnboardingMode.GUIDE) {
            BasicText(stringResource(R.string.onboarding_guide_title), style = text.copy(fontSize = 20.sp))
            BasicText(stringResource(R.string.onboarding_guide_text), style = text)
            Action(R.string.onboarding_close) { content.fragment.dismiss() }
            return@Column
        }
        when (step.intValue) {
            0 -> {
                BasicText(stringResource(R.string.onboarding_wizard_title), style = text.copy(fontSize = 20.sp))
                BasicText(stringResource(R.string.onboarding_guide_text), style = text)
            }
            1 -> {
                BasicText(stringResource(R.string.onboarding_permissions_title), style = text.copy(fontSize = 20.sp))
                StepRow(R.string.onboarding_step_accessibility, ui.accessibilityEnabled) {
                    FunctionReferenceInvoker(0, helper, RecentClipsTileHelper::class.java, "requestAccessibility", "requestAccessibility()V", 0, 20).invoke()
                }
                StepRow(R.string.onboarding_step_overlay, ui.overlayAllowed) {
                    FunctionReferenceInvoker(0, helper, RecentClipsTileHelper::class.java, "requestOverlay", "requestOverlay()V", 0, 19).invoke()
                }
                StepRow(R.string.onboarding_tile_title, ui.tileAdded) {
                    FunctionReferenceInvoker(0, helper, RecentClipsTileHelper::class.java, "requestAddTile", "requestAddTile()V", 0, 21).invoke()
                }
            }
            else -> {
                BasicText(stringResource(R.string.onboarding_settings_title), style = text.copy(fontSize = 20.sp))
                StepRow(R.string.onboarding_step_notification, ui.notificationShown) {
                    ActionDispatcher(1, helper, RecentClipsTileHelper::class.java, "onNotificationToggled", "onNotificationToggled(Z)V", 0, 8).invoke(true)
                }
                StepRow(R.string.onboarding_step_auto_paste, ui.autoPasteEnabled) {
                    ActionDispatcher(1, helper, RecentClipsTileHelper::class.java, "onAutoPasteToggled", "onAutoPasteToggled(Z)V", 0, 9).invoke(true)
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            BasicText(stringResource(R.string.onboarding_skip),
                Modifier.clickable { content.fragment.finishOnboarding(false) }.padding(8.dp), style = text)
            if (step.intValue < 2) Action(R.string.onboarding_next) { step.intValue++ }
            else Action(R.string.onboarding_finish) { content.fragment.finishOnboarding(true) }
        }
    }
}
