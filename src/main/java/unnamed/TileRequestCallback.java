/*
 * Handles the system's answer to a request to add a quick settings tile. An added or already-added
 * result is remembered in preferences, and the tile helper refreshes either way.
 */
package unnamed;

import android.app.Activity;
import android.app.StatusBarManager;

import java.util.function.Consumer;

/** The system's answer to the onboarding sheet's "add the tile" request: an added tile is stored as added. */
public final class TileRequestCallback implements Consumer<Integer> {
    public final Activity activity;
    public final RecentClipsTileHelper helper;
    public final byte kind;

    public TileRequestCallback(Activity activity, RecentClipsTileHelper helper, byte kind) {
        this.activity = activity;
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void accept(Integer result) {
        if (result == StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ADDED
                || result == StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ALREADY_ADDED) {
            SharedPrefsHelper.putValue(activity, "recent_clips_tile_added", true, 24);
        }
        // This runs for every result, including a refusal, so the helper's state always follows
        // the latest answer.
        helper.refreshState();
    }
}
