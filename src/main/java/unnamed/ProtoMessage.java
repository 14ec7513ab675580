/*
 * Message class with three int fields and one bm8 field that starts as sm8.d. A single default
 * instance is created and registered with vl8.d when the class loads, and the dispatch method
 * hands it out.
 */
package unnamed;

public final class ProtoMessage extends vl8 {
    private static final ProtoMessage defaultInstance;
    // Field names are kept as declared: the message info resolves them by name.
    private int zbd;
    private int zbf;
    private int zbg;
    private bm8 zbe = sm8.d;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        defaultInstance = protoMessage;
        vl8.d(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object i(int i, vl8 message) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new tm8(defaultInstance, "", new Object[]{"", "", oi8.class, "", fe8.m, "", fe8.l});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ei8(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
