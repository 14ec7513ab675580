/*
 * Checks one device condition, chosen by kind, and reports a priority fixed for that instance.
 * isSatisfiedBy reads the combined tracked state. isNotMet judges a single reported value: a
 * Boolean for kinds 0, 1 and 4 or above, and a NetworkStatus for kinds 2 and 3.
 */
package unnamed;

import android.os.Build;

public final class NetworkConstraint extends ConstraintBase {

    public final int kind;
    public final int priority;

    /**
     * This constructor always builds kind 1 with priority 5.
     */
    public NetworkConstraint(Base context) {
        super(context);
        kind = 1;
        context.getClass();
        priority = 5;
    }

    public NetworkConstraint(Parent context, int kind) {
        super(context);
        this.kind = kind;
        context.getClass();
        // Here priority depends only on kind: 2 or 3 give 7, 4 gives 9, and any other kind gives
        // 6. So a kind 1 built here has priority 6, unlike the other constructor's 5.
        switch (kind) {
            case 2: // fall through
            case 3: priority = 7; break;
            case 4: priority = 9; break;
            default: priority = 6; break;
        }
    }

    @Override
    public final boolean isSatisfiedBy(ConstraintsWork state) {
        boolean result;
        state.getClass();
        switch (kind) {
            case 0:
                result = state.state.charging;
                break;
            case 1:
                result = state.state.roaming;
                break;
            case 2:
                result = state.state.type == NetworkMode.CONNECTED;
                break;
            // Kind 3 accepts an unmetered network, and from API 30 on also a temporarily unmetered
            // one. Below API 30, a temporarily unmetered network fails.
            case 3: {
                NetworkMode type = state.state.type;
                result = type == NetworkMode.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30
                            && type == NetworkMode.TEMPORARILY_UNMETERED);
                break;
            }
            default:
                result = state.state.full;
                break;
        }
        return result;
    }

    @Override
    public final int getPriority() {
        int result;
        switch (kind) {
            case 0: result = priority; break;
            case 1: result = priority; break;
            case 2: result = priority; break;
            case 3: result = priority; break;
            default: result = priority; break;
        }
        return result;
    }

    @Override
    public final boolean isNotMet(Object value) {
        boolean z;
        switch (kind) {
            case 0:
                z = (Boolean) value;
                break;
            case 1:
                z = (Boolean) value;
                break;
            case 2: {
                NetworkStatus constraints = (NetworkStatus) value;
                constraints.getClass();
                // Not met when disconnected. From API 26 on, an unvalidated network
                // also fails the check.
                return !constraints.connected
                        || (Build.VERSION.SDK_INT >= 26
                            && !constraints.validated);
            }
            // Kind 3 fails if the network is disconnected, metered or roaming; only connected,
            // unmetered and not roaming passes.
            case 3: {
                NetworkStatus constraints = (NetworkStatus) value;
                constraints.getClass();
                return !constraints.connected
                        || constraints.metered
                        || constraints.roaming;
            }
            default:
                z = (Boolean) value;
                break;
        }
        // For Boolean kinds the constraint is not met exactly when the reported flag is false. A
        // null value fails unboxing with NullPointerException.
        return !z;
    }
}
