/*
 * Holds a single text string and registers one shared default instance with GeneratedBase when the
 * class loads. dispatch answers the base class by mode tag: tag 0 yields 1, and the others yield a
 * new instance, a DefaultBuilder, the default instance, or a parser created on first use.
 */
package unnamed;

public final class StringMessage extends GeneratedBase {
    private String text = "";
    /* static fields */
    private static final StringMessage DEFAULT_INSTANCE;
    /**
     * volatile so that the double-checked locking in dispatch sees a fully built parser.
     */
    private static volatile Parser parser;

    static {
        StringMessage message = new StringMessage();
        DEFAULT_INSTANCE = message;
        GeneratedBase.registerDefaultInstance(StringMessage.class, message);
    }

    @Override
    public final Object dispatch(int mode, GeneratedBase other) {
        switch (Errors.tagOf(mode)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new StringMessage();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (parser == null) {
                    synchronized (StringMessage.class) {
                        if (parser == null) {
                            parser = new ParserWrapper(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                // Any other tag throws NullPointerException.
                throw null;
        }
    }
}
