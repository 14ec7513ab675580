package unnamed;

/** A clip DAO listener whose deleted rows arrive as removed rows (WidgetSyncTask). */
public abstract class SyncChangeCallback implements RoomListener {
    public abstract void onRemoved(Object[] items);

    @Override
    public void onDeleted(Object[] items) {
        onRemoved(items);
    }
}
