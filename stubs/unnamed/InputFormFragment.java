// Stand-in for FirebaseUI's email input fragment (FirebaseUI over firebase-auth is not served): only the
// layout of its input field, whose error ClickHandler's case 0 clears.
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

public class InputFormFragment extends Fragment {
    public TextInputLayout inputLayout;
}
