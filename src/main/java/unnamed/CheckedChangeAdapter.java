/*
 * One listener class for several settings switches. The button is ignored; only the new state goes
 * to the row object, whose method is chosen by kind.
 */
package unnamed;

import android.widget.CompoundButton;

/** The settings switches whose change goes to a row object; kind picks the row's type. */
public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final byte kind;

    public CheckedChangeAdapter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kind 2 and any unlisted value fall to default. A target of the wrong type for its kind
        // throws ClassCastException.
        switch (kind) {
            case 0:
                ((TypedHolder) target).onCheckedChanged(isChecked);
                return;
            case 1:
                ((AutoPasteSetting) target).onCheckedChanged(isChecked);
                return;
            case 3:
                ((NotificationSetting) target).onCheckedChanged(isChecked);
                return;
            default:
                ((ShortcutSettingsPresenter) target).onWindowSwitchChanged(isChecked);
        }
    }
}
