// Stand-in for Firebase In-App Messaging's renamed display: the message shown, its callbacks and its view.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class MessageDisplay {
    public Object currentMessage;
    public MessageCallbacks callbacks;
    /** The view of the message being shown, if any. */
    public View messageView;

    /** Takes the shown message view off the activity's window. */
    public void removeMessage(Activity activity) {
        View view = this.messageView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        this.messageView = null;
    }
}
