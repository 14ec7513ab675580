/*
 * Handles a click on a folder: after logging the click, it either launches a background action
 * over the current folders or opens the folder screen, and it does neither when enabled is true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralrofen.ship.clipboard.ui.activity.FolderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class FolderClickAction implements Function1<Object, Object> {
    public final boolean enabled;
    public final List folders;
    public final CoroutineScope scope;
    public final Context context;
    public final ClipViewModel repository;
    public final Folder folder;
    public final List folderList;

    @Override
    public final Object invoke(Object clicked) {
        ((Folder) clicked).getClass();

        AnalyticsLogger.logEvent("folder_click");

        if (!enabled) {
            // A non-empty folders list sends the work to a coroutine on scope instead of starting
            // FolderActivity.
            if (!folders.isEmpty()) {

                Coroutines.launch(scope, null, null, new SuspendAction(folders, repository, context, folder, null, 11), 3);

            } else {
                Intent intent = new Intent(context, FolderActivity.class);
                intent.putExtra("folder", folder);
                // The extra needs an ArrayList, so folderList is copied into one whatever List
                // type it is.
                intent.putParcelableArrayListExtra("folderList", new ArrayList(folderList));
                context.startActivity(intent);
            }

        }

        return Unit.INSTANCE;
    }

    public FolderClickAction(boolean z, List list, CoroutineScope launchScope, Context context,
            ClipViewModel clipViewModel, Folder folder, List list2) {
        this.enabled = z;
        this.folders = list;
        this.scope = launchScope;
        this.context = context;
        this.repository = clipViewModel;
        this.folder = folder;
        this.folderList = list2;
    }
}
