/*
 * Holds a label string and an optional Settings message, and registers one shared default instance
 * with GeneratedBase when the class loads. Static helpers parse into that instance, create
 * builders from it and return it. dispatch answers the base class's requests by mode tag, for
 * example with a new instance, a builder or a parser created on first use.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedBase {
    private int bitField0;
    private String label = "";
    private Settings settings;
    /* static fields */
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * volatile so that the double-checked creation in dispatch publishes a fully built parser.
     */
    private static volatile Parser PARSER;

    static {
        ConfigMessage2 message = new ConfigMessage2();
        DEFAULT_INSTANCE = message;
        GeneratedBase.registerDefaultInstance(ConfigMessage2.class, message);
    }

    public static ConfigMessage2 parseFrom(CodedInput input, SingletonHolder extensions) {
        return (ConfigMessage2) GeneratedBase.parsePartial(DEFAULT_INSTANCE, input, extensions);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Settings getSettings() {
        Settings settings = this.settings;
        // An unset field reads as Settings' default instance, so callers never get null.
        return settings == null ? Settings.getDefaultInstance() : settings;
    }

    public final void setLabel(String label) {
        // getClass() throws NullPointerException on a null argument before anything is stored.
        label.getClass();
        this.label = label;
    }

    public final void setSettings(Settings settings) {
        settings.getClass();
        this.settings = settings;
        // Bit 0 records that settings was set; the label has no presence bit.
        bitField0 |= 1;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final Object dispatch(int mode, GeneratedBase other) {
        switch (Errors.tagOf(mode)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (ConfigMessage2.class) {
                        if (PARSER == null) {
                            PARSER = new ParserWrapper(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }
}
