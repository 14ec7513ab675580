/*
 * Holds one constant marker; the private constructor prevents any instance.
 */
package unnamed;

/** The action OnboardingActions.resetActions appends: a divider. */
public final class ActionDefaults {
    public static final Object DIVIDER = "divider";

    private ActionDefaults() {
    }
}
