/*
 * Keeps a single AppCompatEditText, given at construction, in a public final field.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextHolder {

    public final AppCompatEditText editText;

    public EditTextHolder(AppCompatEditText editText) {
        this.editText = editText;
    }
}
