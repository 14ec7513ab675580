/*
 * Shows a screen OCR session's state. One coroutine, created with argument 0, runs while the
 * screen is started. Another, with argument 1, starts capture after the permission result and
 * whenever the window regains focus. render turns each OcrState into UI: it asks for the capture
 * permission once, shows the recognised text in a dialog once, reports a failure and ends the
 * session, or closes on FINISHED.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.app.AlertDialog
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.launch
import unnamed.MessageRepository
import unnamed.OcrSessionViewModel
import unnamed.OcrState
import unnamed.OcrStep
import unnamed.ScreenOcrCaptureCoroutine

/**
 * The screen OCR session's screen (translucent over what is captured): asks for the screen capture
 * permission, starts the capture once it has the focus again, and shows the recognised text to save.
 */
class ScreenOcrActivity : ComponentActivity() {
    /**
     * Scoped to this activity, so the session survives configuration changes; it is created on
     * first use.
     */
    val viewModel: OcrSessionViewModel by lazy { ViewModelProvider(this)[OcrSessionViewModel::class.java] }
    /**
     * Keeps a repeated PERMISSION state from opening a second system dialog. It is not saved, so a
     * recreated screen may ask again.
     */
    private var permissionAsked = false
    private var preview: AlertDialog? = null

    /**
     * Registered as a field initialiser, before the activity starts, as the result API requires.
     * Only an OK result with data goes on to capture; a refusal or a missing intent ends the
     * session as unsuccessful.
     */
    private val permission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            viewModel.resumeIntent = result.data
            viewModel.resumeFlags = result.resultCode
            startCapture()
        } else {
            viewModel.finishSession(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Restarted each time the screen reaches STARTED and cancelled each time it stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) { ScreenOcrCaptureCoroutine(this@ScreenOcrActivity, 0).run() }
        }
    }

    // The capture starts once the screen has the focus again after the permission dialog; the
    // coroutine claims the session under its lock, so only one of these calls starts it.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) startCapture()
    }

    private fun startCapture() {
        // Runs in lifecycleScope without repeatOnLifecycle, so unlike the coroutine in onCreate it
        // keeps running until the screen is destroyed.
        lifecycleScope.launch { ScreenOcrCaptureCoroutine(this@ScreenOcrActivity, 1).run() }
    }

    fun render(state: OcrState) {
        when (state.step) {
            OcrStep.PERMISSION -> if (!permissionAsked) {
                permissionAsked = true
                permission.launch((getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent())
            }
            // Shown once per screen instance because the field is never cleared. Later PREVIEW
            // states leave the first dialog, with its first text, as it is.
            OcrStep.PREVIEW -> if (preview == null) {
                // Only the positive button saves; cancelling by back or an outside tap saves
                // nothing and calls checkSessionPermission instead.
                preview = AlertDialog.Builder(this)
                    .setTitle(R.string.screen_ocr)
                    .setMessage(state.text)
                    .setPositiveButton(R.string.screen_ocr_save) { _, _ ->
                        viewModel.saveCapture(true, ViewModelProvider(this)[MessageRepository::class.java])
                    }
                    .setOnCancelListener { viewModel.checkSessionPermission() }
                    .show()
            }
            OcrStep.FAILED -> {
                Toast.makeText(this, state.message!!, Toast.LENGTH_SHORT).show()
                viewModel.finishSession(false)
            }
            // FINISHED is the only state that closes the activity; steps not listed here render
            // nothing.
            OcrStep.FINISHED -> finish()
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val stableFlags = 0
    }
}
