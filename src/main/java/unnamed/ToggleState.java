package unnamed;

/** Three-state toggle value. */
public enum ToggleState {
    /**
     * Declaration order fixes ordinal(): AUTOMATIC 0, ENABLED 1, DISABLED 2.
     */
    AUTOMATIC,
    ENABLED,
    DISABLED
}
