/*
 * A tap starts RecentClipsService. While that popup already runs, a further start reaches the
 * running instance, and onCreate does not run again.
 */
package com.ralrofen.ship.clipboard.service;

import android.content.Intent;
import android.service.quicksettings.TileService;

/**
 * The "Recent clips" quick-settings tile (RecentClipsTileHelper asks the system to add it): a tap
 * opens the recent-clips popup.
 */
public class RecentClipsTileService extends TileService {
    @Override
    public void onClick() {
        startService(new Intent(this, RecentClipsService.class));
    }
}
