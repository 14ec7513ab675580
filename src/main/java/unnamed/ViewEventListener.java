package unnamed;

import android.view.View;

/**
 * Every hook is a no-op by default. Subclasses override only the events they need.
 */
public abstract class ViewEventListener {
    public void onViewBound(Host host, Owner owner, View view) {
    }

    public void onStart(Owner owner) {
    }

    public void onStop(Owner owner) {
    }

    public void onAttach(Host host, Owner owner) {
    }
}
