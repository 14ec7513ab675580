/*
 * Holds a privacy context and pairs it with a product id origin that is always
 * IdOrigin.EVENT_OVERRIDE. Equality, hashing and the string form combine the context with that
 * fixed origin, so two instances of this class match exactly when their contexts are equal.
 */
package unnamed;

public final class ComplianceDataValue extends ComplianceInfo {
    public final PrivacyContextInfo privacyContext;

    public ComplianceDataValue(PrivacyContextInfo privacyContext) {
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ComplianceInfo) {
                PrivacyContextInfo otherContext = ((ComplianceDataValue) obj).privacyContext;
                if (this.privacyContext.equals(otherContext)) {
                    IdOrigin origin = IdOrigin.EVENT_OVERRIDE;
                    if (origin.equals(origin)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the context hash with the constant 1000003 before folding in the fixed origin's
        // hash, so equal contexts always give equal hashes.
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ IdOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + IdOrigin.EVENT_OVERRIDE + "}";
    }
}
