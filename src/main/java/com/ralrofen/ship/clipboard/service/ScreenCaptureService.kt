/*
 * Runs one capture per start command, inside onStartCommand. It first goes foreground with a
 * media-projection notification, then calls ScreenProjection.capture with the permission result
 * carried in the intent. The frame is published to SessionRegistryHolder's registry, which the
 * starter of the session also holds, and only while that session is still current and CAPTURING.
 * Every path ends by leaving the foreground and stopping for this startId.
 */
package com.ralrofen.ship.clipboard.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Rect
import android.os.IBinder
import com.ralrofen.ship.clipboard.R
import unnamed.CaptureFailure
import unnamed.ScreenProjection
import unnamed.SessionEntry
import unnamed.SessionRegistryHolder
import unnamed.SessionStatus

/**
 * Captures the screen for a screen OCR session (a media projection foreground service): the frame
 * goes to the session registry as CAPTURED, or the session is marked failed.
 */
class ScreenCaptureService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)
        // Creating a channel that already exists only updates it, so this can run on every start.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.screen_ocr), NotificationManager.IMPORTANCE_LOW))
        val notification = Notification.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(getString(R.string.screen_ocr_capturing))
            .build()
        // The media-projection foreground type must be in place before the projection token from
        // the intent is used.
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        // A null intent gives request id 0. intent!! below then throws, and the catch marks id 0
        // as failed.
        val requestId = intent?.getLongExtra(EXTRA_REQUEST_ID, 0L) ?: 0L
        val registry = SessionRegistryHolder.INSTANCE
        try {
            val frame = ScreenProjection.capture(
                this,
                intent!!.getIntExtra(EXTRA_SOURCE, 0),
                intent.getParcelableExtra(EXTRA_CAPTURE_INTENT, Intent::class.java),
                intent.getParcelableExtra(EXTRA_VIEW_RECT, Rect::class.java),
            )
            // The check and the write share the registry's lock, so they act as one step for any
            // other code that locks it too.
            synchronized(registry) {
                val current = registry.current()
                // A stale result is dropped. If request 6 finishes while session 7 is current, or
                // while 6 is no longer CAPTURING, nothing is written and the frame is discarded.
                if (current.id == requestId && current.status == SessionStatus.CAPTURING) {
                    registry.sessions.value = SessionEntry(requestId, SessionStatus.CAPTURED, frame, null, 8)
                }
            }
        } catch (e: Exception) {
            // Any exception from the capture, a missing extra or the registry write ends here and
            // reports UNAVAILABLE for this request id.
            registry.markFailed(requestId, CaptureFailure.UNAVAILABLE)
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        // stopSelf(startId) stops only if no newer start command has arrived in the meantime.
        stopSelf(startId)
        // A killed capture is not re-run with a null intent.
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL = "screen_capture"
        private const val NOTIFICATION_ID = 15
        /**
         * createIntent writes these keys and onStartCommand reads them back, so both sides must
         * use the same constants.
         */
        private const val EXTRA_REQUEST_ID = "requestId"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_CAPTURE_INTENT = "captureIntent"
        private const val EXTRA_VIEW_RECT = "viewRectOnScreen"

        /** source is the capture permission's result code, captureIntent its data. */
        fun createIntent(context: Context, requestId: Long, source: Int, captureIntent: Intent, viewRectOnScreen: Rect): Intent =
            Intent(context, ScreenCaptureService::class.java)
                .putExtra(EXTRA_REQUEST_ID, requestId)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_CAPTURE_INTENT, captureIntent)
                .putExtra(EXTRA_VIEW_RECT, viewRectOnScreen)
    }
}
