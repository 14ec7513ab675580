/*
 * Shows clipboard history entries in a wider three-row home screen widget and puts a tapped entry
 * back on the system clipboard. For each widget id, onUpdate creates the views, makes the title
 * open MainActivity and passes the views to loadAndUpdateWidget on an IO coroutine. updateViews
 * writes up to three entries into rows, attaches a copy broadcast carrying each entry's text and
 * pushes the views, and onReceive handles that broadcast by setting the clipboard and showing a
 * toast.
 */
package com.ralrofen.ship.clipboard.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import yj.ClipEntry

class ClipboardWidget4x2Provider : AppWidgetProvider() {

    companion object {
        /**
         * The copy intents carry this action and onReceive matches on it, so changing it in only
         * one place leaves taps doing nothing.
         */
        private const val COPY_ACTION = "com.ralrofen.ship.clipboard.widget.4x2.COPY_CLIP"

        @JvmStatic
        fun updateViews(
            provider: ClipboardWidget4x2Provider,
            context: Context,
            views: RemoteViews,
            history: List<ClipEntry>,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            // Each entry holds the item, content and copy button view ids of one row
            val clipViewIds = listOf(
                Triple(R.id.clip_item_1, R.id.clip_content_1, R.id.copy_button_1),
                Triple(R.id.clip_item_2, R.id.clip_content_2, R.id.copy_button_2),
                Triple(R.id.clip_item_3, R.id.clip_content_3, R.id.copy_button_3)
            )

            // An empty history hides every row and shows the empty message in their place.
            if (history.isEmpty()) {
                views.setViewVisibility(R.id.empty_message, android.view.View.VISIBLE)
                clipViewIds.forEach { ids ->
                    views.setViewVisibility(ids.first, android.view.View.GONE)
                }
            } else {
                views.setViewVisibility(R.id.empty_message, android.view.View.GONE)
                // Row i shows history[i] while i is below the history size; a one-entry history
                // shows row 1 and hides rows 2 and 3, and a longer history is cut to three.
                clipViewIds.forEachIndexed { index, ids ->
                    if (index < history.size) {
                        val clip = history[index]
                        views.setViewVisibility(ids.first, android.view.View.VISIBLE)
                        views.setTextViewText(ids.second, clip.content)

                        val copyIntent = Intent(context, ClipboardWidget4x2Provider::class.java).apply {
                            action = COPY_ACTION
                            putExtra("clip_content", clip.content)
                        }
                        // Extras are not part of PendingIntent matching, so the request code keeps
                        // rows apart; with one shared code, FLAG_UPDATE_CURRENT would overwrite
                        // earlier rows' text. Content hashing to 50 at index 2 gives 50 + 2 + 4000
                        // = 4052, and Int overflow wraps harmlessly.
                        val copyPendingIntent = PendingIntent.getBroadcast(
                            context,
                            clip.content.hashCode() + index + 4000,
                            copyIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        // The same broadcast is set on the button and on the row container, so
                        // either tap copies the entry.
                        views.setOnClickPendingIntent(ids.third, copyPendingIntent)
                        views.setOnClickPendingIntent(ids.first, copyPendingIntent)
                    } else {
                        views.setViewVisibility(ids.first, android.view.View.GONE)
                    }
                }
            }

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_clip_layout_4x2)

            val titleIntent = Intent(context, MainActivity::class.java)
            val titlePendingIntent = PendingIntent.getActivity(
                context, 0, titleIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.widget_title, titlePendingIntent)

            // The coroutine outlives this onUpdate call; each widget id receives a fresh views
            // object with its title click already attached.
            CoroutineScope(Dispatchers.IO).launch {
                loadAndUpdateWidget(
                    appWidgetId,
                    2,
                    appWidgetManager,
                    this@ClipboardWidget4x2Provider,
                    context,
                    views
                )
            }
        }
    }

    override fun onEnabled(context: Context) {}
    override fun onDisabled(context: Context) {}

    override fun onReceive(context: Context, intent: Intent) {
        // Lets the base class route the standard widget broadcasts, such as updates to onUpdate,
        // before checking for a copy tap.
        super.onReceive(context, intent)
        if (intent.action == COPY_ACTION) {
            val clipContent = intent.getStringExtra("clip_content")
            // Without the text extra nothing is copied and no toast is shown.
            if (clipContent != null) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val clip = android.content.ClipData.newPlainText("clipboard_widget_4x2", clipContent)
                clipboard.setPrimaryClip(clip)
                android.widget.Toast.makeText(
                    context,
                    context.getString(R.string.item_copy_toast),
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
