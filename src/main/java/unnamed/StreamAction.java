/*
 * Maps its stored command byte to one call on a StreamWriter's target: 0 flushes, 1 commits, 2
 * finishes, and any other byte resets.
 */
package unnamed;

public final class StreamAction implements Action {
    public final byte command;

    public StreamAction(byte b) {
        this.command = b;
    }

    @Override
    public final void apply(StreamWriter streamWriter) {
        switch (command) {
            case 0:
                streamWriter.target.flush();
                return;
            case 1:
                streamWriter.target.commit();
                return;
            case 2:
                streamWriter.target.finish();
                return;
            // Every byte outside 0 to 2, including negative ones, resets the target.
            default:
                streamWriter.target.reset();
                return;
        }
    }
}
