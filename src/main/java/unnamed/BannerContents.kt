/*
 * Compose content for three banners, plus small function objects that connect their buttons.
 * OnboardingBannerContent is itself a (Composer, Int) -> Unit and renders OnboardingBanner inside
 * ButtonSurface. ProValueBanner takes its actions as plain lambdas, such as those
 * ComposeBlockWrapper and ComposeBlockSetter supply. GestureHintBanner reports its end through
 * onFinish. All three share one row shape: a message weighted to fill the space, then tappable
 * texts sized to their content.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralrofen.ship.clipboard.R

/*
 * The clip flow page's Compose banners. The pro value banner runs through the first commit's
 * ComposeContentLambda, which hands ComposeDispatch.dispatch the two callbacks below, and the
 * gesture hint through its ContentLambda2; the tree holds no body for the banners themselves, nor
 * for the onboarding banner's content, so they are written here plainly.
 */
/**
 * The onboarding banner: on a fresh install, what the app still needs (the accessibility service,
 * else the notification), a button to the accessibility settings when that is what it needs, and a
 * dismiss that keeps it away (the flag ClipFlowFragment reads) and hides it (DispatchFunction kind 14).
 */
class OnboardingBannerContent(
    val needsAccessibility: Boolean,
    val fragment: ClipFlowFragment,
    val context: Context,
    val view: ComposeView,
    val kind: Byte
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = { ButtonSurface.render(null, false) { OnboardingBanner(this) } }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
fun OnboardingBanner(content: OnboardingBannerContent) {
    val text = TextStyle(color = colorResource(R.color.app_on_surface), fontSize = 14.sp)
    Row(
        Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // needsAccessibility decides both the message and whether the turn-on button appears. When
        // it is false, the notification message shows with no button.
        val message = if (content.needsAccessibility) R.string.onboarding_banner_accessibility else R.string.onboarding_banner_notification
        // weight(1f) gives the message only the width left after the unweighted action texts are
        // measured, so a long message wraps instead of pushing them off the row.
        BasicText(stringResource(message), Modifier.weight(1f), style = text)
        if (content.needsAccessibility) {
            BasicText(stringResource(R.string.onboarding_banner_turn_on), Modifier.background(colorResource(R.color.app_primary))
                .clickable { PermissionUtils.requestPermission(content.context) }.padding(horizontal = 12.dp, vertical = 6.dp),
                style = text.copy(color = colorResource(R.color.app_on_primary)))
        }
        // Each tap builds a new DispatchFunction from the banner's context and view and runs it at
        // once; the banner keeps no Compose state of its own for hiding.
        BasicText(stringResource(R.string.pro_banner_dismiss), Modifier.clickable { DispatchFunction(content.context, content.view, 14).invoke() }.padding(6.dp),
            style = text.copy(color = colorResource(R.color.tertiary_text)))
    }
}

/** The surface the banner contents sit on. */
object ButtonSurface {
    @JvmStatic
    @Composable
    fun render(modifier: Modifier?, flag: Boolean, content: @Composable () -> Unit) {
        // A null modifier starts from the empty Modifier. fillMaxWidth and the drawer background
        // are appended after the caller's modifier, so they apply in every case.
        Box((modifier ?: Modifier).fillMaxWidth().background(colorResource(R.color.drawer_background))) { content() }
    }
}

/** The pro banner's upgrade: opens the paywall and hides the banner through its dismiss callback. */
class ComposeBlockWrapper(
    val dismiss: () -> Unit,
    val count: Int,
    val fragment: ClipFlowFragment,
    val kind: Byte
) : () -> Unit {
    override fun invoke() {
        // A detached fragment (null activity) or a host that is not a BaseActivity returns early,
        // so the paywall does not open and the banner is not dismissed.
        val host = fragment.activity as? BaseActivity ?: return
        PaywallLauncher.launchPaywall(host, "pro_value_banner", PaywallPlacement.MANUAL_UPGRADE, null, 12)
        dismiss()
    }
}

/** The pro banner's dismiss. */
class ComposeBlockSetter(val kind: Byte, val count: Int, val dismiss: () -> Unit) : () -> Unit {
    override fun invoke() = dismiss()
}

@Composable
fun ProValueBanner(onUpgrade: () -> Unit, onDismiss: () -> Unit) {
    val text = TextStyle(color = colorResource(R.color.app_on_surface), fontSize = 14.sp)
    Row(
        Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicText(stringResource(R.string.pro_banner_text), Modifier.weight(1f), style = text)
        // background comes before clickable and padding in the chain, so the colored area and the
        // touch target both include the 12 by 6 dp padding around the label.
        BasicText(stringResource(R.string.setting_upgrade_button), Modifier.background(colorResource(R.color.app_primary))
            .clickable(onClick = onUpgrade).padding(horizontal = 12.dp, vertical = 6.dp),
            style = text.copy(color = colorResource(R.color.app_on_primary)))
        BasicText(stringResource(R.string.pro_banner_dismiss), Modifier.clickable(onClick = onDismiss).padding(6.dp),
            style = text.copy(color = colorResource(R.color.tertiary_text)))
    }
}

/** The gesture hint on the starter clip: what to try, and "Got it", which ends the hint. */
@Composable
fun GestureHintBanner(hint: GestureHint, isSwipeDelete: Boolean, onFinish: () -> Unit) {
    val text = TextStyle(color = colorResource(R.color.app_on_surface), fontSize = 14.sp)
    Row(
        Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only SWIPE varies. When isSwipeDelete is false it shows the switch-folder text;
        // otherwise, and for every other hint, the hint's own title is used.
        val title = if (hint == GestureHint.SWIPE && !isSwipeDelete) R.string.hint_swipe_switch_folder else hint.title
        BasicText(stringResource(title), Modifier.weight(1f), style = text)
        BasicText(stringResource(R.string.hint_got_it), Modifier.clickable(onClick = onFinish).padding(6.dp),
            style = text.copy(color = colorResource(R.color.app_primary)))
    }
}
