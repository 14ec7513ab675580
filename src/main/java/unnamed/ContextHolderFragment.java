/*
 * Component that holds a handler bound to the main looper, created lazily by ensureHandler. It
 * also builds three helpers, each constructed with this instance.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzcn;

public final class ContextHolderFragment extends BaseComponent {
    public zzcn handler;
    public boolean enabled = true;
    public final StateHelper stateHelper = new StateHelper(this);
    public final EventDetector detector = new EventDetector(this);
    public final TaskScheduler scheduler = new TaskScheduler(this);

    @Override
    public final boolean onInitialize() {
        // Always reports false.
        return false;
    }

    public final void ensureHandler() {
        // Runs the base initialization check before the handler is touched, so any failure
        // surfaces first.
        checkInitialized();
        // The handler is created at most once and then reused on later calls.
        if (this.handler == null) {
            this.handler = new zzcn(Looper.getMainLooper());
        }
    }

    public ContextHolderFragment(ComponentContext context) {
        super(context);
    }
}
