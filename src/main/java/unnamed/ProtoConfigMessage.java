/*
 * Protocol-buffer lite message with a presence bit field, a repeated int list and three strings. A
 * shared default instance is created and registered when the class loads. newBuilder and
 * dynamicMethod hand out builders, fresh instances, the default instance, schema info and a
 * parser, all based on that default.
 */
package unnamed;

public final class ProtoConfigMessage extends LiteMessage {

    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit 0 is set when firstString is assigned through setFirstString.
     */
    private int bitField;
    private ProtoList intValues;
    private String firstString;
    private String secondString;
    private String thirdString;

    static {
        ProtoConfigMessage protoConfigMessage = new ProtoConfigMessage();
        DEFAULT_INSTANCE = protoConfigMessage;
        LiteMessage.registerDefaultInstance(ProtoConfigMessage.class, protoConfigMessage);
    }

    public ProtoConfigMessage() {
        // Starts with the shared empty int list, which addIntValue replaces before the first add.
        this.intValues = IntArrayList.EMPTY;
        this.firstString = "";
        this.secondString = "";
        this.thirdString = "";
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setFirstString(String value) {
        // A null value throws here before any field changes.
        value.getClass();
        this.firstString = value;
        this.bitField |= 1;
    }

    public final void addIntValue(int intValue) {
        ProtoList values = this.intValues;
        // Copy on write: a list that is not mutable, such as the shared empty one, is copied into
        // a new mutable list stored on this message before adding.
        if (!((AbstractProtoList) values).isMutable) {
            values = LiteMessage.mutableCopy(values);
            this.intValues = values;
        }
        ((IntArrayList) values).addInt(intValue);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // Ordinal 0 returns 1 as the initialized flag, 2 builds the schema info, 3 a new message,
        // 4 a builder, 5 the default instance and 6 the parser; ordinal 1 and any other value end
        // in throw null.
        int method = Errors.ordinal(i);
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method == 4) {
                        return new ProtoConfigBuilder(DEFAULT_INSTANCE);
                    }
                    if (method == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (method == 6) {
                        MessageParser parser = PARSER;
                        // Double-checked creation: PARSER is volatile and rechecked under the
                        // class lock, so only one parser is stored even when threads race.
                        if (parser == null) {
                            synchronized (ProtoConfigMessage.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    throw null;
                }
                return new ProtoConfigMessage();
            }
            Object[] objArr = {"", "", ValueVerifiers.INT_VALUE, "", "", ""};
            ProtoConfigMessage protoConfigMessage = DEFAULT_INSTANCE;
            return new MessageInfo(protoConfigMessage, "", objArr);
        }
        return (byte) 1;
    }
}
