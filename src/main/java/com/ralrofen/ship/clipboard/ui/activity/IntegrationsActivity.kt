/*
 * Loads WebhookNotifier's stored settings first. It then binds a switch, a URL field and a save
 * button for each IntegrationType, from three maps keyed by type. Switch changes go straight to
 * WebhookNotifier, with a pro check in front of turning one on. A URL is written only when its
 * save button is pressed, so text typed but not saved is lost on leaving.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.appbar.MaterialToolbar
import com.ralrofen.ship.clipboard.R
import unnamed.BaseActivity
import unnamed.ClipSettings
import unnamed.IntegrationType
import unnamed.PaywallLauncher
import unnamed.PaywallPlacement
import unnamed.WebhookNotifier

/**
 * The integrations screen: for Slack and Discord a switch (key_switch_slack / key_switch_discord)
 * and a webhook URL (webhook_url_slack / webhook_url_discord), all in the "integrations"
 * preferences that WebhookNotifier reads when it sends a clip. Integrations are a pro feature
 * (the settings row carries the pro badge, and losing the entitlement turns both switches off):
 * without pro, turning a switch on opens the paywall instead.
 */
class IntegrationsActivity : BaseActivity() {
    private lateinit var switches: Map<IntegrationType, CompoundButton>
    private lateinit var urls: Map<IntegrationType, EditText>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integrations)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.setting_integration)

        // Must run before the loop below, which reads the enabled flows' current values and the
        // stored URLs.
        WebhookNotifier.loadSettings(this)
        switches = mapOf(
            IntegrationType.SLACK to findViewById(R.id.slack_switch),
            IntegrationType.DISCORD to findViewById(R.id.discord_switch)
        )
        urls = mapOf(
            IntegrationType.SLACK to findViewById(R.id.slack_url),
            IntegrationType.DISCORD to findViewById(R.id.discord_url)
        )
        val saves = mapOf(
            IntegrationType.SLACK to findViewById<Button>(R.id.slack_save),
            IntegrationType.DISCORD to findViewById<Button>(R.id.discord_save)
        )
        // Every enum value is visited. A new IntegrationType fails to compile at the when until it
        // gets a branch, and getValue throws unless each map holds its views.
        for (type in IntegrationType.values()) {
            val enabled = when (type) {
                IntegrationType.SLACK -> WebhookNotifier.slackEnabledFlow.value
                IntegrationType.DISCORD -> WebhookNotifier.discordEnabledFlow.value
            }
            // isChecked is set before the listener is attached, so restoring the stored state
            // neither calls onSwitch nor opens the paywall.
            switches.getValue(type).isChecked = enabled
            switches.getValue(type).setOnCheckedChangeListener { button, checked -> onSwitch(type, button, checked) }
            urls.getValue(type).setText(WebhookNotifier.getWebhookUrl(type))
            saves.getValue(type).setOnClickListener { saveUrl(type) }
        }
    }

    private fun onSwitch(type: IntegrationType, button: CompoundButton, checked: Boolean) {
        if (checked && !ClipSettings.isProUser()) {
            // Unchecking fires the listener again with checked false, which stores the integration
            // as disabled before the paywall opens.
            button.isChecked = false
            PaywallLauncher.launchPaywall(this, "integration", PaywallPlacement.FEATURE_GATE, null, 4)
            return
        }
        // Only the turn-on direction is gated; turning an integration off never needs pro.
        WebhookNotifier.setEnabled(type, checked)
    }

    /** Stores the URL typed for the integration. */
    fun saveUrl(type: IntegrationType) {
        // The URL is stored as typed, including an empty string; nothing is trimmed or checked
        // here.
        val url = urls.getValue(type).text.toString()
        WebhookNotifier.setWebhookUrl(type, url)
        Toast.makeText(this, R.string.integration_saved, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
