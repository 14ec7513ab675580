package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.fragment.SafeBoxFragment
import unnamed.BaseActivity
import unnamed.ToolbarHost

/**
 * The safe box: the host of SafeBoxFragment. The page is added only once the biometric prompt
 * succeeds; a failed or cancelled prompt leaves the screen empty.
 */
class SafeBoxActivity : BaseActivity(), ToolbarHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.safeBoxContainer })
        if (savedInstanceState != null) return
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                supportFragmentManager.beginTransaction().replace(R.id.safeBoxContainer, SafeBoxFragment()).commit()
            }
        })
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.safe_box))
                .setSubtitle(getString(R.string.safe_box_prompt_subtitle))
                .setNegativeButtonText(getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()
        )
    }

    override fun setToolbar(toolbar: Toolbar) = setSupportActionBar(toolbar)

    override fun getToolbarActionBar(): ActionBar? = supportActionBar

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
