/*
 * Provides the trial offer dialog's Compose content and its watch-ad action. invoke forwards the
 * Compose call into body, which draws TrialDialog with this object, so the dialog's texts can
 * reach both the fragment and watchAd. watchAd starts the ad coroutine first and only then checks
 * whether an ad is loaded.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pro trial dialog's content (ComposeDialogFragment, tag TrialDialogFragment; the tree holds no body for
 * it, so it is written plainly): the offer, "Watch ad", which runs the rewarded ad of its host (the paywall
 * manager) through ClipTaskCoroutine's case 23 and says so when none is loaded, and "Not now", which closes it.
 * Only the ad's reward would start the trial.
 */
class TrialDialogContent(val fragment: ComposeDialogFragment, val view: ComposeView, val kind: Int) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = { TrialDialog(this) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)

    /** ClipTaskCoroutine's case 23: the rewarded ad's reward and close are set, then it is shown or loaded. */
    fun watchAd() {
        val ads = fragment.contentHost
        // The coroutine runs in the fragment's lifecycle scope and is cancelled when that scope
        // ends. launch returns at once, so the check below does not wait for the coroutine.
        fragment.lifecycleScope.launch { (ClipTaskCoroutine(fragment, view, null, 23) as suspend (CoroutineScope) -> Unit)(this) }
        // loadedAd is read at the moment of the tap. With no ad loaded, the toast shows while the
        // launched case 23 still runs.
        if (ads.loadedAd == null) {
            Toast.makeText(view.context, R.string.trial_dialog_no_ad, Toast.LENGTH_SHORT).show()
        }
    }
}

@Composable
fun TrialDialog(content: TrialDialogContent) {
    // A single base style is defined here; each text copies it and changes only its size or
    // colour.
    val text = TextStyle(color = colorResource(R.color.app_on_surface), fontSize = 14.sp)
    Column(Modifier.background(colorResource(R.color.app_surface)).padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        BasicText(stringResource(R.string.trial_dialog_title), style = text.copy(fontSize = 20.sp))
        BasicText(stringResource(R.string.trial_dialog_message), style = text)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Reuses the pro banner's dismiss label. Tapping it only closes the dialog, with no ad
            // or trial step.
            BasicText(stringResource(R.string.pro_banner_dismiss), Modifier.clickable { content.fragment.dismiss() }.padding(8.dp),
                style = text.copy(color = colorResource(R.color.tertiary_text)))
            // background comes before clickable and padding, so both the colour and the tap area
            // cover the padded space.
            BasicText(stringResource(R.string.trial_dialog_watch_ad), Modifier.background(colorResource(R.color.app_primary))
                .clickable { content.watchAd() }.padding(horizontal = 12.dp, vertical = 8.dp),
                style = text.copy(color = colorResource(R.color.app_on_primary)))
        }
    }
}
