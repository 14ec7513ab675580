/*
 * Holds the clip flow page's views as final fields that the caller has already found. Unlike
 * FolderClipsBinding it looks nothing up, and getRoot returns the CoordinatorLayout at the top.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrofen.ship.clipboard.ui.view.HalloweenArtworkView;
import com.ralrofen.ship.clipboard.ui.view.ThemedNoDataLottieView;

/** The views of the clip flow page (layout fragment_clip_flow), as ClipFlowFragment looks them up. */
public final class FragmentClipFlowBinding implements ListBinding {
    public final CoordinatorLayout root;
    public final MaterialButton emptyHowToUse;
    public final MaterialButton emptyPaste;
    public final ScrollView emptyState;
    public final MaterialButton emptyWriteNote;
    public final FloatingActionButton fabCreate;
    public final LinearLayout folderTab;
    /**
     * The Halloween views sit beside the regular empty-state and toolbar views; this class only
     * holds them and never changes which set is visible.
     */
    public final HalloweenArtworkView halloweenEmptyDecoration;
    public final TextView halloweenEmptyHint;
    public final TextView halloweenEmptyTitle;
    public final AppCompatImageView halloweenToolbarDecoration;
    public final AppCompatImageView ivLogo;
    public final ThemedNoDataLottieView ivNoData;
    /**
     * A ViewStub stands in until it is inflated; inflate() swaps the stub out of the hierarchy, so
     * the inflated banner must be taken from its return value, not from these fields.
     */
    public final ViewStub onboardingBannerStub;
    public final ViewStub proBannerStub;
    public final RecyclerView recyclerView;
    /**
     * Spelled toolBar, unlike the toolbar field of FolderClipsBinding.
     */
    public final MaterialToolbar toolBar;

    /**
     * Parameters follow the field order, and several share a type (three MaterialButtons, two
     * TextViews, two AppCompatImageViews, two ViewStubs), so a swapped argument still compiles and
     * binds the wrong view.
     */
    public FragmentClipFlowBinding(CoordinatorLayout root, MaterialButton emptyHowToUse, MaterialButton emptyPaste,
                                   ScrollView emptyState, MaterialButton emptyWriteNote, FloatingActionButton fabCreate,
                                   LinearLayout folderTab, HalloweenArtworkView halloweenEmptyDecoration,
                                   TextView halloweenEmptyHint, TextView halloweenEmptyTitle,
                                   AppCompatImageView halloweenToolbarDecoration, AppCompatImageView ivLogo,
                                   ThemedNoDataLottieView ivNoData, ViewStub onboardingBannerStub, ViewStub proBannerStub,
                                   RecyclerView recyclerView, MaterialToolbar toolBar) {
        // Stores references only; the binding sets no listener, text or visibility on any view.
        this.root = root;
        this.emptyHowToUse = emptyHowToUse;
        this.emptyPaste = emptyPaste;
        this.emptyState = emptyState;
        this.emptyWriteNote = emptyWriteNote;
        this.fabCreate = fabCreate;
        this.folderTab = folderTab;
        this.halloweenEmptyDecoration = halloweenEmptyDecoration;
        this.halloweenEmptyHint = halloweenEmptyHint;
        this.halloweenEmptyTitle = halloweenEmptyTitle;
        this.halloweenToolbarDecoration = halloweenToolbarDecoration;
        this.ivLogo = ivLogo;
        this.ivNoData = ivNoData;
        this.onboardingBannerStub = onboardingBannerStub;
        this.proBannerStub = proBannerStub;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
