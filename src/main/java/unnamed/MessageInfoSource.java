/*
 * Supplies message info for classes, depending on a factory type. b accepts only m43 subclasses,
 * and only for type 0, which DEFAULT_INSTANCE uses. a answers type 0 requests and throws for every
 * other type.
 */
package unnamed;

public final class MessageInfoSource implements vo4 {
    public static final MessageInfoSource DEFAULT_INSTANCE = new MessageInfoSource((byte) 0);
    public final byte factoryType;

    public MessageInfoSource(byte factoryType) {
        this.factoryType = factoryType;
    }

    @Override
    public final yu5 a(Class cls) {
        // Any factory type other than 0 throws here, so callers should check b first, which
        // returns false for those types.
        switch (this.factoryType) {
            case 0:
                if (m43.class.isAssignableFrom(cls)) {
                    try {
                        // Calls k(3) on the object that m43.l returns for the class. Any exception
                        // goes to failWithCause with the class name, and null is returned if that
                        // call comes back.
                        return (yu5) m43.l(cls.asSubclass(m43.class)).k(3);
                    } catch (Exception e) {
                        Logger3.failWithCause("Unable to get message info for ".concat(cls.getName()), e);
                        return null;
                    }
                }
                Logger3.fail("Unsupported message type: ".concat(cls.getName()));
                return null;
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean b(Class cls) {
        switch (this.factoryType) {
            case 0:
                return m43.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
