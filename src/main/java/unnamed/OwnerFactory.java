package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner of a list screen's view model: 0 the activity (the main view model is shared by the
 * activity and its pages), 1 the fragment itself.
 */
public final class OwnerFactory implements Function0<Object> {
    public final Fragment fragment;
    public final byte kind;

    public OwnerFactory(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? fragment.requireActivity() : fragment;
    }
}
