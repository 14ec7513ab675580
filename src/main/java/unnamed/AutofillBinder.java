/*
 * Prepares a HostView for autofill. The constructor looks up the platform AutofillManager through
 * the view's context, marks the view important for autofill and captures its AutofillId. The view,
 * node tree, manager and id are kept as final fields.
 */
package unnamed;

import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

public final class AutofillBinder implements AutofillHandler {

    public final HostView view;

    public final AutofillManager autofillManager;
    public final AutofillNodeTree autofillTree;

    public final AutofillId autofillId;

    public AutofillBinder(HostView view, AutofillNodeTree autofillTree) {
        AutofillId orCreateAutofillId;
        this.view = view;
        this.autofillTree = autofillTree;
        AutofillManager autofillManager = view.getContext().getSystemService(AutofillManager.class);
        // A missing AutofillManager service stops construction through IllegalStateHelper, so no
        // instance exists with a null manager.
        if (autofillManager == null) {
            IllegalStateHelper.throwIllegalState("Autofill service could not be located.");
            throw null;
        }
        this.autofillManager = autofillManager;
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
        AutofillIdHolder typedOrNull = AutofillSupport.autofillIdOf(view);
        if (typedOrNull == null) {
            orCreateAutofillId = null;
        } else {
            orCreateAutofillId = (AutofillId) typedOrNull.value;
        }
        // A null holder and a holder whose value is null both end here and fail with "Required
        // value was null.".
        if (orCreateAutofillId == null) {
            throw Strings.error("Required value was null.");
        }
        this.autofillId = orCreateAutofillId;
    }
}
