/*
 * Abstract callback base for receiving event masks and text written at a given position.
 */
package unnamed;

public abstract class TextEventHandler {
    public abstract void onEvent(f20 eventMask);
    public abstract void writeText(int position, CharSequence text);
}
