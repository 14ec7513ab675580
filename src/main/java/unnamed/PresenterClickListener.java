/*
 * Applies a size picked from a list dialog: it saves the size under floating_window_size, shows it
 * in the presenter's label, restarts the shortcut and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** The shortcut size choice: stores the chosen size as shown and restarts the shortcut. */
public final class PresenterClickListener implements DialogInterface.OnClickListener {
    public final ShortcutSettingsPresenter presenter;
    public final byte kind;

    public PresenterClickListener(ShortcutSettingsPresenter presenter, byte kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's index, so SIZE_NAMES must be in the dialog's order; e.g.
        // which 1 stores and shows SIZE_NAMES[1].
        String size = FloatingWindowUtils.SIZE_NAMES[which];
        SharedPrefsHelper.putValue(presenter.activity, "floating_window_size", size, 24);
        presenter.sizeText.setText(size);
        // Runs after the preference is written, so a restart that reads it sees the new size.
        presenter.restartShortcut();
        dialog.dismiss();
    }
}
