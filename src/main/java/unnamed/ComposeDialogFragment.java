/*
 * Dialog fragment whose whole content is a Compose view built in onCreateView. Before the view is
 * built, the dialog's window gets a transparent background and has its title feature dropped, so
 * only the composed content shows.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogFragment extends DialogFragment {
    public Function0 contentProvider;
    public PaywallManager contentHost;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException if the inflater is null; otherwise the inflater is not used.
        inflater.getClass();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE, and requestFeature must run before the
                // window's content is set or it throws.
                window2.requestFeature(1);
            }
        }
        ComposeView composeView = new ComposeView(requireContext());
        // The content lambda receives both this fragment and the new view, and the view becomes
        // the fragment's root.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(917371067, true, new TrialDialogContent(this, composeView, 0)));
        return composeView;
    }
}
