/*
 * Message type on vl8 with a bit field, a content type and a timestamp; its default instance is
 * registered with vl8 at class load.
 */
package unnamed;

public final class ProtoMessage2 extends vl8 {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private int contentType_;
    private long timestamp_;

    static {
        ProtoMessage2 instance = new ProtoMessage2();
        DEFAULT_INSTANCE = instance;
        vl8.d(ProtoMessage2.class, instance);
    }

    @Override
    public final Object i(int methodToDispatch, vl8 arg) {
        // Subtracting one maps 1 to the byte 1, 3 to a schema, 4 to a new instance, 5 to a
        // builder, and 6 to the default; anything else gives null.
        switch (methodToDispatch - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", fe8.z, ""};
                return new tm8(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new pn8(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
