package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class ComposeDialogFragment extends tk1 {
    public ok2 contentProvider;
    public gh5 contentHost;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        Dialog dialog = this.x0;
        // Both window steps are skipped when there is no dialog or no window.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the composed content visible.
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
        Dialog dialog2 = this.x0;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE. Window.requestFeature must run before the
                // window content is set, so it is done here.
                window2.requestFeature(1);
            }
        }
        ComposeContainerView composeView = new ComposeContainerView(P());
        composeView.setContent(new et0(new qq6(this, composeView, 0), true, 917371067));
        return composeView;
    }
}
