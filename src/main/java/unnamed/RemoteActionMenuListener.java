package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionMenuListener implements MenuItem.OnMenuItemClickListener {

    public final RemoteAction action;

    public RemoteActionMenuListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        RemoteActionSender.send(action);
        // Returning true marks the click as handled, so no further menu handling runs.
        return true;
    }
}
