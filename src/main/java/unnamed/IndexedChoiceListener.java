/*
 * Handles a tap in the show-mode dialog: a newly chosen index goes to the presenter, and the
 * dialog closes either way.
 */
package unnamed;

import android.content.DialogInterface;

/** The shortcut show-mode choice: index 0 after the app is exited, 1 with the keyboard. */
public final class IndexedChoiceListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final int selected;
    public final ShortcutSettingsPresenter presenter;

    public IndexedChoiceListener(byte kind, int selected, ShortcutSettingsPresenter presenter) {
        this.kind = kind;
        this.selected = selected;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Tapping the entry already selected changes nothing; index 1 maps to KEYBOARD and every
        // other index to AFTER_APP_EXIT.
        if (which != selected) {
            presenter.setShowMode(which == 1 ? FloatingWindowShowMode.KEYBOARD : FloatingWindowShowMode.AFTER_APP_EXIT);
        }
        dialog.dismiss();
    }
}
