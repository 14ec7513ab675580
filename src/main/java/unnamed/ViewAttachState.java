/*
 * Three view attach states; Uninitialized comes first, so its ordinal is 0.
 */
package unnamed;

public enum ViewAttachState {
    Uninitialized,
    Detached,
    Attached
}
