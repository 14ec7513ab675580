package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

object WebhookNotifier {
    /**
     * The flags start false and change only through setEnabled or loadSettings, so nothing is
     * sent until one of them has been called in this process.
     */
    private val slackEnabled = MutableStateFlow(false)
    val slackEnabledFlow = slackEnabled.asStateFlow()
    private val discordEnabled = MutableStateFlow(false)
    val discordEnabledFlow = discordEnabled.asStateFlow()

    @JvmField val slackWebhookUrl = MutableStateFlow("")
    val slackWebhookUrlFlow = slackWebhookUrl.asStateFlow()
    @JvmField val discordWebhookUrl = MutableStateFlow("")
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
                SharedPrefsHelper.putValue(appContext(), "key_switch_slack", enable, 8)
            }
            IntegrationType.DISCORD -> {
                discordEnabled.value = enable
                SharedPrefsHelper.putValue(appContext(), "key_switch_discord", enable, 8)
            }
        }
    }

    // Falls back to the stored URL when the in-memory value is empty.
    fun getWebhookUrl(iconStyle: IntegrationType): String {
        return when (iconStyle) {
            IntegrationType.SLACK -> slackWebhookUrl.value.ifEmpty {
                SharedPrefsHelper.getString(appContext(), "webhook_url_slack", "", "integrations") ?: ""
            }
            IntegrationType.DISCORD -> discordWebhookUrl.value.ifEmpty {
                SharedPrefsHelper.getString(appContext(), "webhook_url_discord", "", "integrations") ?: ""
            }
        }
    }

    suspend fun sendMessage(
        key: String
    ) {
        // Returns without sending anything until ClipSettings reports its flow is initialized.
        if (!ClipSettings.isFlowInitialized()) return
        withContext(Dispatchers.IO) {
        // Each integration is checked on its own, so the same key can go to both. An enabled
        // integration with an empty URL still passes that URL on.
        if (slackEnabled.value) {
            AnalyticsLogger.logEvent("send_msg_slack")
            val url = getWebhookUrl(IntegrationType.SLACK)
            sender.send(IntegrationType.SLACK, key, url)
        }
        if (discordEnabled.value) {
            AnalyticsLogger.logEvent("send_msg_discord")
            val url = getWebhookUrl(IntegrationType.DISCORD)
            sender.send(IntegrationType.DISCORD, key, url)
        }
        }
    }

    /**
     * Saves a webhook URL (ClipTaskContinuation.saveWebhookUrl): the in-memory state is updated
     * before the value is stored under webhook_url_slack / webhook_url_discord in "integrations".
     */
    fun setWebhookUrl(type: IntegrationType, url: String) {
        when (type) {
            IntegrationType.SLACK -> {
                slackWebhookUrl.value = url
                SharedPrefsHelper.putValue(appContext(), "webhook_url_slack", url, 8)
            }
            IntegrationType.DISCORD -> {
                discordWebhookUrl.value = url
                SharedPrefsHelper.putValue(appContext(), "webhook_url_discord", url, 8)
            }
        }
    }

    /**
     * Copies the switches and URLs from the "integrations" preferences into the states
     * (SuspendWorker case 1). Missing switches read as false and missing URLs as "".
     */
    fun loadSettings(context: Context) {
        val prefs = context.getSharedPreferences("integrations", 0)
        slackEnabled.value = prefs.getBoolean("key_switch_slack", false)
        discordEnabled.value = prefs.getBoolean("key_switch_discord", false)
        slackWebhookUrl.value = prefs.getString("webhook_url_slack", "") ?: ""
        discordWebhookUrl.value = prefs.getString("webhook_url_discord", "") ?: ""
    }
}
