/*
 * A protobuf-lite style message with count, level, mode and payload fields; dynamicMethod answers
 * the runtime's numbered requests.
 */
package unnamed;

public final class TextResponseMessage extends ProtoMessageBase {
    private static final TextResponseMessage DEFAULT_INSTANCE = new TextResponseMessage();
    private int count_;
    private int level_;
    private int mode_;
    private String payload_ = "";

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in source
        // order; this registers the shared instance with the runtime.
        ProtoMessageBase.registerDefaultInstance(TextResponseMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg0) {
        // The request codes start at 1. Once shifted, 0 returns 1 (initialized), 2 returns schema
        // info, 3 a new message, 4 a builder and 5 the shared default; all other codes return
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TextResponseMessage();
            case 4:
                return new TextResponseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
