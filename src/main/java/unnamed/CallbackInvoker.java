/*
 * Single callback whose behaviour is fixed by mode: mode 0 emits a ValueHolder's value to the
 * EventSink with UpdateKind.NONE, and any other mode converts a Source, sends the result, then
 * releases the source. invoke returns UnitValue.INSTANCE in every mode.
 */
package unnamed;

public final class CallbackInvoker implements ClipStore {

    public final int mode;

    public final EventSink target;

    public CallbackInvoker(EventSink channel, int i) {
        this.mode = i;
        this.target = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        EventSink channel = this.target;
        switch (this.mode) {
            case 0:
                channel.emit(((ValueHolder) obj).value, UpdateKind.NONE);
                return unit;
            case 1: {
                Source source = (Source) obj;
                channel.send(CursorUtils.convertSource(source, false));
                source.release();
                return unit;
            }
            default: {
                Source source = (Source) obj;
                channel.send(CursorUtils.convertSource(source, false));
                source.release();
                return unit;
            }
        }
    }
}
