package unnamed;

/** The account operation the settings screen is running. */
public enum OperationState {
    IDLE,
    VERIFYING,
    DELETING,
    DONE,
    FAILED
}
