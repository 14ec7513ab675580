/*
 * Stores the arguments of one LayoutContent.render call and replays them when invoked as a
 * two-argument callback with a ComposeScope and an Integer. The render gets the stored flags with
 * bit 0 set, passed through MessagesKt.updateFlags, and the mask narrowed to a byte.
 */
package unnamed;

public final class LayoutRunner implements r23 {
    public final ModifierRef owner;
    public final ContentConfig config;
    public final ContentHolder holder;
    public final DisplayOptions options;
    public final int left;
    public final int top;
    public final ExtraStyle extraA;
    public final ExtraContent extraB;
    public final int flags;
    public final byte mask;

    public LayoutRunner(ModifierRef owner, ContentConfig config, ContentHolder holder, DisplayOptions options, int left, int top, ExtraStyle extraA, ExtraContent extraB, int flags, int mask) {
        this.owner = owner;
        this.config = config;
        this.holder = holder;
        this.options = options;
        this.left = left;
        this.top = top;
        this.extraA = extraA;
        this.extraB = extraB;
        this.flags = flags;
        // Only the low 8 bits of the int mask are kept: 0x1FF becomes 0xFF, which is -1 as a byte.
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        ((Integer) changed).getClass();
        // Bit 0 is set before updateFlags, so flags 6 becomes 7; the Integer argument is checked
        // by the cast only.
        int updatedFlags = MessagesKt.updateFlags(this.flags | 1);
        LayoutContent.render(this.owner, this.config, this.holder, this.options, this.left, this.top, this.extraA, this.extraB, scope, updatedFlags, this.mask);
        return sl7.a;
    }
}
