/*
 * Pokes the placed home-screen widgets of one AppWidgetProvider class, after looking up their ids
 * through AppWidgetManager. update() sends the provider the standard update broadcast. refresh()
 * tells their collection view to fetch its rows again.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ralrofen.ship.clipboard.R;

/** Redraws or reloads the placed widgets of one provider class. */
public final class WidgetUpdater {
    private WidgetUpdater() {}

    /** Redraws each placed widget of the provider, as the system's update broadcast does (its onUpdate). */
    public static void update(Context context, AppWidgetManager manager, Class<?> provider) {
        // Gives an empty array when none is placed; the broadcast is sent anyway.
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
        context.sendBroadcast(new Intent(context, provider)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    /** Makes each placed widget of the provider reload its clip rows. */
    public static void refresh(Context context, AppWidgetManager manager, Class<?> provider) {
        // Only the view with id clip_list_view is notified, so its RemoteViewsFactory reloads
        // through onDataSetChanged while other views keep what they show.
        manager.notifyAppWidgetViewDataChanged(manager.getAppWidgetIds(new ComponentName(context, provider)), R.id.clip_list_view);
    }
}
