// Stand-in for Firebase In-App Messaging's renamed auto-dismiss timer task (the display and the activity it shows in).
package unnamed;

import android.app.Activity;

public final class AutoDismissTask {
    public MessageDisplay display;
    public Activity activity;
}
