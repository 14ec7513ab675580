/*
 * Handles change, update and removal callbacks for a batch of items, and mode picks the item kind.
 * Mode 0 takes Clip arrays and logs each clip under the CloudSync and ImageSync tags. It passes
 * each clip to ImageSyncManager, then refreshes the three home-screen widget sizes if an app
 * context is set. Any other mode takes KeyProvider arrays, logs each item and passes it to
 * ItemSyncManager, with no widget refresh.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.ralrofen.ship.clipboard.widget.WidgetProvider;

import java.util.Objects;

public final class WidgetSyncTask extends SyncChangeCallback {
    public final byte mode;

    public WidgetSyncTask(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object[] items) {
        // The items array must match the mode's element type, or the array cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                for (Clip clip : (Clip[]) items) {
                    MultiWrapper wrapper = LogHub.wrapper;
                    wrapper.setTag("CloudSync");
                    clip.getId();
                    clip.getContentType();
                    // The image hash is fetched only when the content hash has length 0; none of
                    // these getter results are kept.
                    if (clip.getContentHash().length() == 0) {
                        clip.getImageHash();
                    }

                    MultiWrapper.logDebug();
                    ImageSyncManager manager = ImageSyncManager.INSTANCE;
                    // The state is read between the two log blocks, and any state other than 1
                    // counts as not synced.
                    boolean notSynced = clip.getState() != 1;
                    wrapper.setTag("ImageSync");
                    clip.getId();
                    clip.getContentType();
                    if (clip.getContentHash().length() == 0) {
                        clip.getImageHash();
                    }

                    MultiWrapper.logDebug();
                    // An image clip that is not synced goes to syncImage with true; any other
                    // clip, such as a text clip or an image already in state 1, is only saved.
                    if (clip.isImage() && notSynced) {
                        manager.syncImage(clip, true);
                    } else {
                        manager.save(clip);
                    }
                }

                // The widgets are refreshed once after the whole batch, even for an empty array,
                // and not at all when no app context has been stored.
                Context context = AppContextHolder.context;
                if (context == null) {
                    return;
                }

                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                widgetManager.getClass();
                // The three widget sizes are refreshed in the order 4x3, 4x2, 2x2.
                WidgetUpdater.refresh(context, widgetManager, WidgetProvider.Widget4x3Provider.class);
                WidgetUpdater.refresh(context, widgetManager, WidgetProvider.Widget4x2Provider.class);
                WidgetUpdater.refresh(context, widgetManager, WidgetProvider.Widget2x2Provider.class);
                return;
            default:
                // Other modes log each item with an empty argument array and save it; no widget
                // refresh follows.
                for (KeyProvider item : (KeyProvider[]) items) {
                    MultiWrapper wrapper = LogHub.wrapper;
                    // Objects.toString accepts a null item, giving the text "null"; its result is
                    // discarded.
                    Objects.toString(item);
                    Object[] args = new Object[0];
                    wrapper.getClass();
                    MultiWrapper.logDebug(args);
                    ItemSyncManager.INSTANCE.save(item);
                }
        }
    }

    @Override
    public final void onUpdated(Object[] items) {
        switch (this.mode) {
            case 0:
                // Updates use the same logging as changes but never read the clip state.
                for (Clip clip : (Clip[]) items) {
                    MultiWrapper wrapper = LogHub.wrapper;
                    wrapper.setTag("CloudSync");
                    clip.getId();
                    clip.getContentType();
                    if (clip.getContentHash().length() == 0) {
                        clip.getImageHash();
                    }

                    MultiWrapper.logDebug();
                    ImageSyncManager manager = ImageSyncManager.INSTANCE;
                    wrapper.setTag("ImageSync");
                    clip.getId();
                    clip.getContentType();
                    if (clip.getContentHash().length() == 0) {
                        clip.getImageHash();
                    }

                    MultiWrapper.logDebug();
                    // Non-image clips are updated; image clips go to syncImage with false whatever
                    // their state.
                    if (!clip.isImage()) {
                        manager.update(clip);
                    } else {
                        manager.syncImage(clip, false);
                    }
                }

                // The post-batch widget refresh here matches onChanged and is skipped when there
                // is no context.
                Context context = AppContextHolder.context;
                if (context == null) {
                    return;
                }

                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                widgetManager.getClass();
                WidgetUpdater.refresh(context, widgetManager, WidgetProvider.Widget4x3Provider.class);
                WidgetUpdater.refresh(context, widgetManager, WidgetProvider.Widget4x2Provider.class);
                WidgetUpdater.refresh(context, widgetManager, WidgetProvider.Widget2x2Provider.class);
                return;
            default:
                for (KeyProvider item : (KeyProvider[]) items) {
                    MultiWrapper wrapper = LogHub.wrapper;
                    Objects.toString(item);
                    Object[] args = new Object[0];
                    wrapper.getClass();
                    MultiWrapper.logDebug(args);
                    ItemSyncManager.INSTANCE.update(item);
                }
        }
    }

    @Override
    public final void onRemoved(Object[] items) {
        switch (this.mode) {
            case 0:
                // Removal logs each clip with an empty argument array instead of the tagged
                // blocks, then deletes it through ImageSyncManager.
                for (Clip clip : (Clip[]) items) {
                    MultiWrapper wrapper = LogHub.wrapper;
                    Objects.toString(clip);
                    Object[] args = new Object[0];
                    wrapper.getClass();
                    MultiWrapper.logDebug(args);
                    ImageSyncManager.INSTANCE.delete(clip);
                }

                Context context = AppContextHolder.context;
                if (context == null) {
                    return;
                }

                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                widgetManager.getClass();
                WidgetUpdater.refresh(context, widgetManager, WidgetProvider.Widget4x3Provider.class);
                WidgetUpdater.refresh(context, widgetManager, WidgetProvider.Widget4x2Provider.class);
                WidgetUpdater.refresh(context, widgetManager, WidgetProvider.Widget2x2Provider.class);
                return;
            default:
                // KeyProvider items are deleted one at a time through ItemSyncManager.
                for (KeyProvider item : (KeyProvider[]) items) {
                    MultiWrapper wrapper = LogHub.wrapper;
                    Objects.toString(item);
                    Object[] args = new Object[0];
                    wrapper.getClass();
                    MultiWrapper.logDebug(args);
                    ItemSyncManager.INSTANCE.delete(item);
                }
        }
    }
}
