/*
 * Message type with fourteen private fields, a shared default instance registered with vl8 when
 * the class loads, and a builder factory. Its i() method answers numbered requests from the base
 * class. It can return a byte flag, a schema built over the default instance, a fresh instance, a
 * builder, or the default instance itself.
 */
package unnamed;

public final class SettingsMessage2 extends vl8 {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private boolean zbh;
    private boolean zbi;
    private boolean zbn;
    private boolean zbo;
    private km8 zbd;
    private String zbe;
    private String zbf;
    private String zbg;
    private String zbj;
    private String zbk;
    private String zbl;
    private bm8 zbm;
    private String zbp;
    private bm8 zbq;

    /**
     * Static setter that writes zbe directly on the given message.
     */
    public static void setName(SettingsMessage2 settingsMessage2, String str) {
        settingsMessage2.zbe = str;
    }

    static {
        // The default instance must exist before vl8.d registers it, and newBuilder and i() both
        // read it.
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        vl8.d(SettingsMessage2.class, settingsMessage2);
    }

    public SettingsMessage2() {
        this.zbd = km8.b;
        this.zbe = "";
        this.zbf = "";
        this.zbg = "";
        this.zbj = "";
        this.zbk = "";
        this.zbl = "";
        // zbq starts as the same list object as zbm, so both share sm8.d until one is replaced.
        bm8 emptyList = sm8.d;
        this.zbm = emptyList;
        this.zbp = "";
        this.zbq = this.zbm;
    }

    public static jj8 newBuilder() {
        // Casts whatever k() returns on the default instance to jj8.
        return (jj8) DEFAULT_INSTANCE.k();
    }

    @Override
    public final Object i(int method, vl8 arg) {
        // method counts from 1, so method 1 maps to case 0; values below 1 or above 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The fifteen-slot array is passed with the default instance to build tm8; slot 1
                // holds kj8.a.
                Object[] objArr = new Object[15];
                objArr[0] = "";
                objArr[1] = kj8.a;
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = "";
                objArr[7] = "";
                objArr[8] = "";
                objArr[9] = "";
                objArr[10] = "";
                objArr[11] = "";
                objArr[12] = "";
                objArr[13] = "";
                objArr[14] = "";
                return new tm8(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new jj8(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
