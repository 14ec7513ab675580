package unnamed;

/**
 * Enum with constants for caused swiping data
 */
public enum SwipeAction {
    /**
     * Swipe came from a single item.
     */
    ItemSwiped,
    DetailAction,
    MultipleItems,
    // The list swipe setting (list_swipe_action) shares this enum: its stored id (the position in ALL)
    // and the label of the settings row (TypeDispatcher.getSwipeAction reads the id back).
    OFF(0, com.ralrofen.ship.clipboard.R.string.list_swipe_off),
    DELETE(1, com.ralrofen.ship.clipboard.R.string.list_swipe_delete),
    SWITCH_FOLDER(2, com.ralrofen.ship.clipboard.R.string.list_swipe_switch_folder);

    public static final SwipeAction[] ALL = {OFF, DELETE, SWITCH_FOLDER};

    public final int id;
    public final int swipeLabelRes;

    SwipeAction() {
        this(-1, 0);
    }

    SwipeAction(int id, int swipeLabelRes) {
        this.id = id;
        this.swipeLabelRes = swipeLabelRes;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
