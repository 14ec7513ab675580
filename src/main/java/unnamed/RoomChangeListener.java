package unnamed;

/**
 * The change listener AppDatabase sets on Clip (kind 0) and Folder (kind 1). In the app it hands
 * written rows to the cloud sync and widgets (WidgetSyncTask in the tree, which is not built yet);
 * until that is joined here, it passes nothing on.
 */
public final class RoomChangeListener implements RoomListener {
    public final byte kind;

    public RoomChangeListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onUpdated(Object[] items) {
    }

    @Override
    public void onChanged(Object[] items) {
    }

    @Override
    public void onDeleted(Object[] items) {
    }
}
