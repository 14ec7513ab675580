/*
 * A callback interface with one method for each kind of write, each given the affected rows as an
 * untyped array.
 */
package unnamed;

/** Told of clip rows that the clip DAO wrote: updated, changed or deleted. */
public interface RoomListener {
    void onUpdated(Object[] items);

    void onChanged(Object[] items);

    void onDeleted(Object[] items);
}
