/*
 * Adapts a platform AutofillValue to AutofillInput, returning its toggle state or text only when
 * the value holds that type, and null otherwise.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillValueWrapper implements AutofillInput {

    public final AutofillValue value;

    public AutofillValueWrapper(AutofillValue value) {
        super();
        this.value = value;
    }

    public Boolean getToggleState() {
        return this.value.isToggle() ? this.value.getToggleValue() : null;
    }

    public CharSequence getTextOrNull() {
        return this.value.isText() ? this.value.getTextValue() : null;
    }
}
