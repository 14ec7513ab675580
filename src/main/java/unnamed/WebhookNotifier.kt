package unnamed

import com.ralrofen.ship.clipboard.ClipApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

object WebhookNotifier {
    /**
     * The flags start false and change only through setEnabled, so nothing is sent until it has
     * been called in this process.
     */
    private val slackEnabled = MutableStateFlow(false)
    val slackEnabledFlow = slackEnabled.asStateFlow()
    private val discordEnabled = MutableStateFlow(false)
    val discordEnabledFlow = discordEnabled.asStateFlow()

    private val slackWebhookUrl = MutableStateFlow("")
    val slackWebhookUrlFlow = slackWebhookUrl.asStateFlow()
    private val discordWebhookUrl = MutableStateFlow("")
    val discordWebhookUrlFlow = discordWebhookUrl.asStateFlow()

    private val sender = WebhookSender(28)

    fun setEnabled(
        brandStyle: IntegrationType,
        enable: Boolean
    ) {
        when (brandStyle) {
            IntegrationType.SLACK -> {
                slackEnabled.value = enable
                // The in-memory flag is set before the preference is written, so collectors see
                // the change even if the write is slow.
                Prefs.putBoolean(ClipApplication.appContext(), "key_switch_slack", enable)
            }
            IntegrationType.DISCORD -> {
                discordEnabled.value = enable
                Prefs.putBoolean(ClipApplication.appContext(), "key_switch_discord", enable)
            }
        }
    }

    // Falls back to the stored URL when the in-memory value is empty.
    fun getWebhookUrl(iconStyle: IntegrationType): String {
        return when (iconStyle) {
            IntegrationType.SLACK -> slackWebhookUrl.value.ifEmpty {
                Prefs.getString(ClipApplication.appContext(), "webhook_url_slack", "", "integrations") ?: ""
            }
            IntegrationType.DISCORD -> discordWebhookUrl.value.ifEmpty {
                Prefs.getString(ClipApplication.appContext(), "webhook_url_discord", "", "integrations") ?: ""
            }
        }
    }

    suspend fun sendMessage(
        key: String
    ) {
        // Returns without sending anything until ClipSettings reports its flow is initialized.
        if (!ClipSettings.isFlowInitialized()) return
        withContext(Dispatchers.IO, rj(2, null, 1))
        // Each integration is checked on its own, so the same key can go to both. An enabled
        // integration with an empty URL still passes that URL on.
        if (slackEnabled.value) {
            Analytics.logEvent("send_msg_slack")
            val url = getWebhookUrl(IntegrationType.SLACK)
            sender.send(IntegrationType.SLACK, key, url)
        }
        if (discordEnabled.value) {
            Analytics.logEvent("send_msg_discord")
            val url = getWebhookUrl(IntegrationType.DISCORD)
            sender.send(IntegrationType.DISCORD, key, url)
        }
    }
}
