// TEMPORARY PLACEHOLDER (not the first-commit file): stands for src/main/java/unnamed/ClipDetailActionListener.java,
// which is written against another version of the clip screen's binding. Only the form ClipActivity
// calls (run(activity, action)) with the save (5), favourite (6) and delete (11) actions.
package unnamed;

import android.view.View;

import com.ralrofen.ship.clipboard.ui.activity.ClipActivity;

public final class ClipDetailActionListener implements View.OnClickListener {
    public final byte action;
    public final ClipActivity activity;

    public ClipDetailActionListener(ClipActivity clipActivity, byte action) {
        this.action = action;
        this.activity = clipActivity;
    }

    public static void run(ClipActivity activity, int action) {
        new ClipDetailActionListener(activity, (byte) action).onClick(null);
    }

    @Override
    public void onClick(View view) {
        ClipDetailActionListenerPlaceholder.onClick(activity, action);
    }
}
