package unnamed;

/** PLACEHOLDER (not committed): stands for the first-commit PaywallLauncher.java. */
public abstract class PaywallLauncher {
    public static boolean launchPaywall(BaseActivity activity, String source, PaywallPlacement placement, String expectedOffering, int flags) {
        return false;
    }
}
