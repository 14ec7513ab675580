package unnamed;

import android.view.View;

/** A tap on a folder tab chooses that folder. */
public final class FolderTabClickListener implements View.OnClickListener {
    public final ClipFlowFragment fragment;
    public final Folder folder;

    public FolderTabClickListener(ClipFlowFragment fragment, Folder folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        fragment.selectFolder(folder, false);
    }
}
