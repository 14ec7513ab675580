/*
 * A plain mutable holder; both fields stay null until something sets them.
 */
package unnamed;

/** The title and message an AlertDialogBuilder applies when it creates its dialog. */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
}
