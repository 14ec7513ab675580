/*
 * Message type with a single string field, label, built on qvc. A shared default instance is
 * registered with qvc at class load, and parseFrom and newBuilder both go through it.
 */
package unnamed;

public final class LabelMessage extends qvc {
    private static final LabelMessage DEFAULT_INSTANCE;
    private static volatile axc PARSER = null;
    private String label = "";

    static {
        LabelMessage labelMessage = new LabelMessage();
        DEFAULT_INSTANCE = labelMessage;
        qvc.t(LabelMessage.class, labelMessage);
    }

    public static LabelMessage parseFrom(zuc input, fvc extensionRegistry) {
        return (LabelMessage) qvc.m(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static rnc newBuilder() {
        return (rnc) DEFAULT_INSTANCE.q();
    }

    public static LabelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setLabel(String label) {
        // Rejects null: getClass throws NullPointerException before the field changes.
        label.getClass();
        this.label = label;
    }

    @Override
    public final Object v(int methodToDispatch, qvc arg) {
        // After ch1.A: 0 gives the byte 1, 2 a schema over the one field, 3 a new instance, 4 a
        // builder, 5 the default, and 6 the parser. Anything else throws NullPointerException.
        switch (ch1.A(methodToDispatch)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {""};
                return new exc(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LabelMessage();
            case 4:
                return new rnc(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field and the class lock give every thread
                // the same single parser.
                axc axcParser = PARSER;
                if (axcParser == null) {
                    synchronized (LabelMessage.class) {
                        axcParser = PARSER;
                        if (axcParser == null) {
                            axcParser = new pvc(DEFAULT_INSTANCE);
                            PARSER = axcParser;
                        }
                    }
                }
                return axcParser;
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return this.label;
    }
}
