/*
 * Defines a message class on ov8 with one shared default instance, registered with ov8 when the
 * class loads. Its machinery is reached through q, which maps an operation index to a marker byte,
 * a py8 field table, a new instance, a rib over the default, the default itself or a lazily built
 * shared kv8 parser. The other methods read the fields: three presence bits in flags_, a label, an
 * enabled switch, an item list and a size code.
 */
package unnamed;

public final class PanelConfig extends ov8 {
    private static final PanelConfig DEFAULT_INSTANCE = new PanelConfig();
    private static volatile gy8 PARSER = null;
    private int flags_;
    private String label_ = "";
    private boolean enabled_;
    private kw8 items_ = ly8.e;
    private int sizeCode_;

    static {
        ov8.m(PanelConfig.class, DEFAULT_INSTANCE);
    }

    public static PanelConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated message's internal operations by index.
    @Override
    public final Object q(int method) {
        // The index is shifted down by one, so method 1 yields the byte 1, method 3 the py8 and
        // method 7 the parser. Any other index, such as 2 or 8, reaches throw null, which raises
        // NullPointerException.
        int i = method - 1;
        if (i == 0) {
            return Byte.valueOf((byte) 1);
        }
        switch (i) {
            case 2: {
                Object[] objects = {"", "", qs8.d, "", "", ""};
                return new py8(DEFAULT_INSTANCE, "", objects);
            }
            case 0x3 /* 3 */:
                return new PanelConfig();
            case 0x4 /* 4 */:
                return new rib(DEFAULT_INSTANCE);
            case 0x5 /* 5 */:
                return DEFAULT_INSTANCE;
            case 0x6 /* 6 */: {
                gy8 parser;
                // Double-checked locking applies here: the volatile PARSER lets later calls skip
                // the lock, and the second check inside it keeps concurrent first callers from
                // each building their own kv8.
                if ((parser = PARSER) == null) {
                    synchronized (PanelConfig.class) {
                        if ((parser = PARSER) == null) {
                            parser = new kv8(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public final boolean hasFlagOne() {
        return (this.flags_ & 1) != 0;
    }

    public final boolean hasFlagTwo() {
        return (this.flags_ & 2) != 0;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasFlagFour() {
        return (this.flags_ & 4) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final kw8 getItems() {
        return this.items_;
    }

    public final int getItemCount() {
        return this.items_.size();
    }

    // Maps the stored code to its 1-based value; unknown codes give 1.
    public final int getSizeLevel() {
        int forNumber;
        switch (this.sizeCode_) {
            case 0:
                forNumber = 1;
                break;
            case 1:
                forNumber = 2;
                break;
            case 2:
                forNumber = 3;
                break;
            case 3:
                forNumber = 4;
                break;
            case 4:
                forNumber = 5;
                break;
            case 5:
                forNumber = 6;
                break;
            case 6:
                forNumber = 7;
                break;
            default:
                forNumber = 0;
                break;
        }
        // Code 3 gives 4, while code 0 and an unknown code such as 9 both return 1.
        return forNumber == 0 ? 1 : forNumber;
    }
}
