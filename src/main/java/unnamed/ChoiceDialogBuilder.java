/*
 * Adds nothing to AlertDialogBuilder: the constructor only forwards the context and theme.
 */
package unnamed;

import android.content.Context;

/** The same dialog builder under the name the choice rows use. */
public final class ChoiceDialogBuilder extends AlertDialogBuilder {
    public ChoiceDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
