/*
 * Lite protocol-buffer message holding an optional sub-message plus status, count and type values.
 * Enum-like values are stored as raw wire numbers but exposed through getters and setters that
 * shift them by 2, keeping 1 as the result for unrecognized numbers. The base class reaches
 * schema, instances, builders and the parser through dispatchMethod, and the parser is created
 * lazily once per class.
 */
package unnamed;

public final class EventRecord extends ShadedLiteMessage {
    /**
     * Volatile so that the double-checked initialization in dispatchMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile MessageParser PARSER;
    private static final EventRecord DEFAULT_INSTANCE;
    /**
     * Presence bits; bit 0 records that the sub-message was set explicitly.
     */
    private int bitField0;
    private EventDetail subMessage;
    private int status;
    private int count;
    private int type;

    static {
        EventRecord eventRecord = new EventRecord();
        DEFAULT_INSTANCE = eventRecord;
        ShadedLiteMessage.registerDefaultInstance(EventRecord.class, eventRecord);
    }

    public static EventRecordBuilder newBuilder() {
        return (EventRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final EventDetail getSubMessage() {
        EventDetail eventDetail = this.subMessage;
        // An unset sub-message reads as the shared default instance instead of null, so callers
        // can chain getters safely.
        return eventDetail == null ? EventDetail.getDefaultInstance() : eventDetail;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setSubMessage(EventDetail subMessage) {
        this.subMessage = subMessage;
        // Setting the bit makes hasSubMessage report true even if a message equal to the default
        // is stored.
        this.bitField0 |= 1;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getStatus() {
        int status = this.status;
        // Maps stored wire numbers 0, 1, 2 and 3 to 2, 3, 4 and 5; for example a stored 2 reads
        // back as 4.
        int result = 2;
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status != 3) {
                        result = 0;
                    } else {
                        result = 5;
                    }
                } else {
                    result = 4;
                }
            } else {
                result = 3;
            }
        }
        // Any stored number outside 0 to 3, such as 7, is reported as 1, the value for
        // unrecognized numbers.
        if (result == 0) {
            return 1;
        }
        return result;
    }

    public final int getType() {
        int mapped = EventTypeMapper.fromNumber(this.type);
        // Like getStatus, a mapped value of 0 is reported as 1.
        return mapped == 0 ? 1 : mapped;
    }

    public final void setStatus(int status) {
        // Value 1 represents an unrecognized number and cannot be written back, so it is rejected
        // before storing.
        if (status == 1) {
            ProtoErrors.rejectUnrecognized();
            throw null;
        }
        // Inverse of getStatus: setStatus(4) stores 2, which getStatus turns back into 4.
        this.status = status - 2;
    }

    public final void setType(int type) {
        if (type == 1) {
            ProtoErrors.rejectUnrecognized();
            throw null;
        }
        // Same offset as setStatus, so setType(5) stores 3.
        this.type = type - 2;
    }

    @Override // unnamed.ShadedLiteMessage
    public final Object dispatchMethod(int method, ShadedLiteMessage argument) {
        switch (CommonUtils.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new ShadedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new EventRecord();
            case 4:
                return new EventRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unsynchronized read skips the lock once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (EventRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final boolean hasSubMessage() {
        // True only after setSubMessage has run, whatever value was passed.
        return (this.bitField0 & 1) != 0;
    }
}
