package unnamed;

public interface ContextAvailableListener {

    /**
     * Receives the LifecycleContext once it becomes available.
     */
    void onContextAvailable(LifecycleContext context);
}
