/*
 * One listener class for several views. The kind given at construction picks the branch, and a
 * kind with no case does nothing.
 */
package unnamed;

import android.view.View;

import com.ralrofen.ship.clipboard.ui.activity.MainActivity;

/**
 * Clicks on the clip flow page. 0 (write a note) and 2 (the add button) open a new clip; 3 (the
 * toolbar's navigation icon) opens the drawer; 5 (paste) saves what the clipboard holds as a clip.
 * 1 (how to use) and 4 (the logo) open the onboarding guide sheet.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClipFlowFragment fragment;
    public final byte kind;

    public ClickListener(ClipFlowFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
            case 2:
                fragment.openNewClip();
                return;
            case 3:
                // The drawer opens only when the host is a MainActivity; otherwise the tap is
                // dropped.
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).openDrawer();
                }
                return;
            case 1:
            case 4:
                // requireActivity throws if the fragment is detached. Kind 1 reports "empty_state"
                // and kind 4 reports "logo" as the source, and the banners are refreshed when the
                // sheet calls back.
                CrashlyticsHelper.showOnboardingSheet(fragment.requireActivity().getSupportFragmentManager(), OnboardingMode.GUIDE,
                        kind == 1 ? "empty_state" : "logo", 0, () -> {
                            fragment.refreshBanners();
                            return kotlin.Unit.INSTANCE;
                        });
                return;
            case 5:
                // Launched in the fragment's lifecycleScope, so the paste is cancelled if the
                // fragment is destroyed before it finishes.
                Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        new PasteClipBlock(fragment), 3);
                return;
            default:
                return;
        }
    }
}
