/*
 * Lite message type whose single default instance is registered at class load. Its runtime
 * operations are dispatched through dynamicMethod by number.
 */
package unnamed;

public final class SettingsMessage3 extends LiteMessage {
    // Field names are looked up reflectively through the schema info
    private static final SettingsMessage3 zzb = new SettingsMessage3();
    private int zzd;
    private MessageList zze;
    private MessageList zzf;
    private int zzg;

    static {
        LiteMessage.registerDefaultInstance(SettingsMessage3.class, zzb);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Shifting by one maps 1 to the byte 1, 3 to the schema info, 4 to a new instance, 5 to a
        // builder and 6 to the default instance. The number 2 and any other number reach throw
        // null and fail with a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] numArgs = {"", "", "", "", ValueVerifier.INSTANCE};
                SettingsMessage3 defaultInstance = zzb;
                return new MessageSchemaInfo(defaultInstance, "", numArgs);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new MessageBuilder(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
