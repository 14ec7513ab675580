// Stand-in for a renamed FirebaseUI Auth screen that switches its fragments (firebase-ui-auth, not served).
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentHost {
    void showFragment(Fragment fragment, String tag, boolean withTransition, boolean addToBackStack);
}
