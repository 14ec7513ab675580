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
    MultipleItems
}
