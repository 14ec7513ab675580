/*
 * Copies each clip's id into a long array, in list order, and opens the folder list with it. A
 * null context starts nothing, and an empty list still opens the screen with an empty array. Clips
 * with ids 5 and 9 give [5, 9].
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralrofen.ship.clipboard.ui.activity.FolderListActivity;

import java.util.List;

/** Opens the folder list; with clips given, to move them (their ids in "clip_ids"). */
public final class FolderListLauncher {
    private FolderListLauncher() {
    }

    public static void start(Context context, List<Clip> clips) {
        if (context == null) {
            return;
        }
        long[] ids = new long[clips.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = clips.get(i).getId();
        }
        context.startActivity(new Intent(context, FolderListActivity.class).putExtra("clip_ids", ids));
    }
}
