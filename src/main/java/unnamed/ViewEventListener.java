/*
 * Every callback is an empty no-op, so subclasses override only the fragment events they need.
 */
package unnamed;

import android.view.View;

public abstract class ViewEventListener {
    public void onViewBound(androidx.fragment.app.FragmentManager host, androidx.fragment.app.Fragment owner, View view) {
    }

    public void onStart(androidx.fragment.app.Fragment owner) {
    }

    public void onStop(androidx.fragment.app.Fragment owner) {
    }

    public void onAttach(androidx.fragment.app.FragmentManager host, androidx.fragment.app.Fragment owner) {
    }
}
