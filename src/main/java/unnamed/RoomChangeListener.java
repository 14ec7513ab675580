/*
 * Forwards row-change notifications to a sync callback chosen once in the constructor. Kind 0 gets
 * a WidgetSyncTask in mode 0; every other kind gets none, and its notifications are dropped.
 */
package unnamed;

/**
 * The change listener AppDatabase sets on Clip (kind 0) and Folder (kind 1). Clip rows go on to
 * WidgetSyncTask (mode 0: the cloud push of each clip and the widgets' refresh); folder rows are
 * not handed on.
 */
public final class RoomChangeListener implements RoomListener {
    public final byte kind;
    private final SyncChangeCallback sync;

    public RoomChangeListener(byte kind) {
        this.kind = kind;
        // Any kind other than 0, not only 1, leaves sync null, and the null checks below then turn
        // every notification into a no-op.
        this.sync = kind == 0 ? new WidgetSyncTask((byte) 0) : null;
    }

    @Override
    public void onUpdated(Object[] items) {
        if (sync != null) sync.onUpdated(items);
    }

    @Override
    public void onChanged(Object[] items) {
        if (sync != null) sync.onChanged(items);
    }

    @Override
    public void onDeleted(Object[] items) {
        if (sync != null) sync.onDeleted(items);
    }
}
