// Stand-in for FirebaseUI Auth's TroubleSigningInFragment (firebase-ui-auth, not served): the "trouble signing
// in" page, which reads the e-mail from its "extra_email" argument.
package unnamed;

import androidx.fragment.app.Fragment;

public class TroubleSigningInFragment extends Fragment {
}
