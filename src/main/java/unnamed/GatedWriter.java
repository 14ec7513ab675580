package unnamed;

public final class GatedWriter extends TextComposer {
    public final boolean enabled;

    public GatedWriter(TextWriter writer, boolean enabled) {
        super(writer);
        this.enabled = enabled;
    }

    /**
     * When disabled, this skips the parent's printQuoted and writes str unchanged.
     */
    @Override
    public final void printQuoted(String str) {
        if (enabled) {
            super.printQuoted(str);
        } else {
            ((TextWriter) writer).write(str);
        }
    }
}
