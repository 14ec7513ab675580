/*
 * Holds autofill and default action lists; resetActions only appends DIVIDER to the autofill list.
 */
package unnamed;

public final class OnboardingActions {
    public final ActionList autofillActions = new ActionList();
    public final ActionList defaultActions = new ActionList();

    public final void resetActions() {
        autofillActions.add(ActionDefaults.DIVIDER);
    }
}
