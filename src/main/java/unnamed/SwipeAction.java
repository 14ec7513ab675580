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
    // The list swipe setting (list_swipe_action) shares this enum; its stored id is the position
    // in ALL.
    OFF,
    DELETE,
    SWITCH_FOLDER;

    public static final SwipeAction[] ALL = {OFF, DELETE, SWITCH_FOLDER};

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
