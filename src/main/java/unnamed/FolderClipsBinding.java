/*
 * Inflates the folder clip list layout and finds its toolbar, list and empty-state text once, in
 * the private constructor, so callers reach every view through fields instead of repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrofen.ship.clipboard.R;

/** The views of a folder's clip list (layout fragment_folder_clips), as FolderClipsFragment uses them. */
public final class FolderClipsBinding implements ListBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private FolderClipsBinding(CoordinatorLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyView = root.findViewById(R.id.emptyView);
    }

    public static FolderClipsBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // The layout's root must be a CoordinatorLayout or the cast throws; passing false leaves
        // the tree unattached, with the container only supplying its layout params.
        return new FolderClipsBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_folder_clips, container, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
