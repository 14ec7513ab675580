/*
 * Lite protocol-buffer message with one repeated field of ItemMessage entries. As with the other
 * lite messages, a default instance is registered when the class loads and dispatch serves schema,
 * instances, builders and the default by method number.
 */
package unnamed;

public final class ItemListMessage extends LiteMessage {
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, so a fresh message has no items without allocating one.
     */
    private ProtoList items = ProtoLists.EMPTY;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        LiteMessage.registerDefault(ItemListMessage.class, itemListMessage);
    }

    @Override // unnamed.LiteMessage
    public final Object dispatch(int method, LiteMessage argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The object array names ItemMessage.class as the element type of the repeated
                // items field.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ItemMessage.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
