/*
 * Handles a pick in the opacity list. The chosen index selects both the stored value and its
 * label, so values and labels must be parallel arrays of equal length.
 */
package unnamed;

import android.content.DialogInterface;

/** The shortcut opacity choice: stores the fraction under "floating_window_alpha" and shows its label. */
public final class AlphaChoiceListener implements DialogInterface.OnClickListener {
    public final float[] values;
    public final ShortcutSettingsPresenter presenter;
    public final String[] labels;

    public AlphaChoiceListener(float[] values, ShortcutSettingsPresenter presenter, String[] labels) {
        this.values = values;
        this.presenter = presenter;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The value is written before the label and the restart; if labels is shorter than values,
        // the value is stored and then ArrayIndexOutOfBoundsException is thrown.
        SharedPrefsHelper.putValue(presenter.activity, "floating_window_alpha", values[which], 24);
        presenter.alphaText.setText(labels[which]);
        presenter.restartShortcut();
        dialog.dismiss();
    }
}
