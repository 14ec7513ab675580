/*
 * Holds a message with two optional sub-messages, settings and details, and tracks which were set
 * in a bit field. One default instance is registered with MessageBase when the class loads. That
 * instance is the prototype for builders, for parsing and for the dispatch in dynamicMethod. The
 * getters fall back to each sub-message's default instance when a field was never set.
 */
package unnamed;

public final class ConfigMessage extends MessageBase {
    private static volatile MessageParser parser;
    private Details details;
    /**
     * setSettings sets bit 1 and setDetails sets bit 2. Neither setter clears a bit, so passing
     * null still marks the field present.
     */
    private int presenceBits;
    private Settings2 settings;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already built when it is
        // registered.
        MessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage parseFrom(CodedInput codedInput, ExtensionLookup extensionLookup) throws InvalidDataException {
        return (ConfigMessage) MessageBase.parsePartialFrom(DEFAULT_INSTANCE, codedInput, extensionLookup);
    }

    public static void setSettings(ConfigMessage message, Settings2 settings) {
        message.settings = settings;
        message.presenceBits |= 1;
    }

    public static void setDetails(ConfigMessage message, Details details) {
        message.details = details;
        message.presenceBits |= 2;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request code i is 1-based: it indexes methodOrdinals at i - 1, and the mapped
        // ordinal picks the branch.
        switch (ConfigMessageSwitchMap.methodOrdinals[i - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser2 = parser;
                if (parser2 == null) {
                    // The volatile field is read again under the class lock, so only one parser is
                    // created even when threads race.
                    synchronized (ConfigMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultMessageParser();
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return (byte) 1;
            default:
                // Any other ordinal throws a NullPointerException.
                throw null;
        }
    }

    public final Settings2 getSettings() {
        Settings2 settings2 = this.settings;
        // Never returns null: an unset field yields the shared default Settings2.
        return settings2 == null ? Settings2.getDefaultInstance() : settings2;
    }

    public final Details getDetails() {
        Details details = this.details;
        return details == null ? Details.getDefaultInstance() : details;
    }
}
