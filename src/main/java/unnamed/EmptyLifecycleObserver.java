package unnamed;

/**
 * Observer whose attach and detach callbacks do nothing.
 */
public final class EmptyLifecycleObserver extends LifecycleObserverBase {

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

}
