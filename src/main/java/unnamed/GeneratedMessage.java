/*
 * Protobuf-lite style message with fields for names, sizes, flags, floats, repeated lists and
 * nested messages. dynamicMethod dispatches on a method number. It reports or records the memoized
 * initialization byte, supplies schema info to the runtime, creates new instances and parsers, and
 * returns the shared default instance. That default instance is built and registered in the static
 * block when the class loads.
 */
package unnamed;

public final class GeneratedMessage extends LiteMessageBase {

    /**
     * Starts at 2. The default branch of dynamicMethod overwrites it with 1 when metadata is
     * non-null and with 0 when it is null.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoList unknownFields = ProtoArrayList.EMPTY;
    private int bitField0;
    private int ratio_;
    private String name_ = "";
    private int enabled_;
    private int width_;
    /**
     * The three list fields start out sharing the same empty list as unknownFields, because each
     * initializer copies the field above it.
     */
    private ProtoList bytes_one_ = unknownFields;
    private ProtoList bytes_two_ = bytes_one_;
    private ProtoList bytes_three_ = bytes_two_;
    private int index_;
    private int depth_;
    private PayloadMessage payload_;
    private boolean locked_;
    private int count_;
    private int height_;
    private float float_one_;
    private float float_two_;
    private boolean flag_one_;
    private String title_ = "";
    private boolean flag_two_;
    private NestedMessage item_one_;
    private boolean visible_;
    private float float_three_;
    private HolderMessage holder_;
    private NestedMessage item_two_;
    private NestedMessage item_three_;

    @Override
    public final Object dynamicMethod(int method, LiteMessage metadata) {
        // Cases are offset by one, so method 1 hits case 0 and method 6 hits case 5; method 2 and
        // any number outside 1 to 6 fall to the default branch.
        switch (method - 1) {
            case 0: {
                return memoizedIsInitialized;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "", "", EntryMessage.class, "", "", "", "", "", ItemMessage.class, "", "", "",
                        RecordMessage.class, "", "", ElementMessage.class, "", "", "", "", "", "", "", "", "",
                        "", "", ValueVerifier.DEFAULT, "", "", ""
                };
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new GeneratedMessage();
            }
            case 4: {
                return new InstanceParser(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // This branch records the result and returns null instead of a value.
                memoizedIsInitialized = metadata == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }

    private static final GeneratedMessage DEFAULT_INSTANCE;
    static {
        GeneratedMessage defaultInstance = new GeneratedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration makes the default instance findable by class through LiteMessage.
        LiteMessage.registerDefaultInstance(GeneratedMessage.class, defaultInstance);
    }
}
