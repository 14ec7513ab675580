// Stand-in for a renamed FirebaseUI Auth e-mail sign-in fragment (firebase-ui-auth, not served): the screen
// hosting it (host).
package unnamed;

import androidx.fragment.app.Fragment;

public class SignInFragment extends Fragment {
    public FragmentHost host;
}
