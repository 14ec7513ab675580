package unnamed;

/** The receiver of FunctionReferenceInvoker's case 4, the paywall config loader (the case reads Remote Config). */
public final class PaywallConfigProvider {
    public static final PaywallConfigProvider INSTANCE = new PaywallConfigProvider();

    private PaywallConfigProvider() {
    }
}
