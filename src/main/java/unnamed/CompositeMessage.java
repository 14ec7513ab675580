/*
 * Lite protocol-buffer message class made up of many sub-message fields, two booleans and an int
 * code, tracked by a presence bit field. Its static initializer builds a shared default instance
 * and registers it with LiteMessage before any instance is used. The base class then calls
 * dispatch with small method numbers to get the schema description, new instances, builders and
 * the default.
 */
package unnamed;

public final class CompositeMessage extends LiteMessage {
    private static final CompositeMessage DEFAULT_INSTANCE;
    private int bitField;
    private int code;
    private ConfigMessage config;
    private OptionsMessage options;
    private MetadataMessage metadata;
    private StatusMessage status;
    private ValueMessage value;
    private InfoMessage info;
    private ContextMessage context;
    private DataMessage data;
    private EntryMessage entry;
    private RecordMessage firstRecord;
    private RecordMessage secondRecord;
    private RecordMessage thirdRecord;
    private boolean flag;
    private SettingsMessage settings;
    private boolean secondFlag;
    private StateMessage state;
    private ResultMessage result;
    /**
     * Starts at -1, which marks the cached value as not yet computed.
     */
    private int cachedValue = -1;

    static {
        // Registering the default in the static block ensures it exists as soon as the class
        // loads, before dispatch can return it.
        CompositeMessage compositeMessage = new CompositeMessage();
        DEFAULT_INSTANCE = compositeMessage;
        LiteMessage.registerDefault(CompositeMessage.class, compositeMessage);
    }

    @Override // unnamed.LiteMessage
    public final Object dispatch(int method, LiteMessage argument) {
        // Method numbers are 1-based, so subtracting 1 maps them to cases 0 to 5. Case 0 returns
        // byte 1, cases 3 and 4 create a fresh message and a builder tied to the default, case 5
        // returns the default, and case 1 or any unknown number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Schema description for the message: the default instance, an encoded info string
                // and an object array that includes an enum verifier used to check one enum field.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.verifier, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", ""});
            case 3:
                return new CompositeMessage();
            case 4:
                return new CompositeMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
