/*
 * When the activity's context becomes available, installs the activity's delegate, calls the
 * saved-state registry's a with the "androidx:appcompat" key, then attaches the delegate, in that
 * order.
 */
package unnamed;

public final class ActivitySavedStateListener implements ContextAvailableListener {

    public final DelegateActivity activity;

    public ActivitySavedStateListener(DelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(LifecycleContext context) {
        DelegateActivity delegateActivity = activity;
        ActivityDelegate fullyDrawnReporter = delegateActivity.getActivityDelegate();
        fullyDrawnReporter.install();

        String key = "androidx:appcompat";
        delegateActivity.getSavedStateRegistry().a(key);

        fullyDrawnReporter.attach();
    }
}
