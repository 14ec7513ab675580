/*
 * Shared SimpleAction singleton whose perform does nothing.
 */
package unnamed;

public final class NoOpCallback implements SimpleAction {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void perform() {
    }
}
