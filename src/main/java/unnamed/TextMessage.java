/*
 * Message type with one string field, text, on qvc. The default instance is registered at class
 * load, and v answers the base class's dispatch requests.
 */
package unnamed;

public final class TextMessage extends qvc {
    private static final TextMessage DEFAULT_INSTANCE;
    private static volatile axc PARSER = null;
    private String text = "";

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        qvc.t(TextMessage.class, textMessage);
    }

    @Override
    public final Object v(int methodToDispatch, qvc arg) {
        // Same dispatch as LabelMessage, except case 4 builds a yt9 builder; unknown selectors
        // throw NullPointerException.
        switch (ch1.A(methodToDispatch)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {""};
                return new exc(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextMessage();
            case 4:
                return new yt9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is made once under the class lock, and the volatile field makes it
                // visible to other threads.
                axc axcParser = PARSER;
                if (axcParser == null) {
                    synchronized (TextMessage.class) {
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
}
