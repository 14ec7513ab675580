/*
 * Two-argument callback that calls ViewUtilsKt.a with its captured content function, layout info,
 * body function and mask, plus the composer it receives, and returns sl7.a.
 */
package unnamed;

public final class ComposeLambdaWrapper implements r23 {
    public final Callback3 contentFunction;
    public final ModifierRef layoutInfo;
    public final Callback3 bodyFunction;
    public final int flags;
    public final int mask;

    public ComposeLambdaWrapper(Callback3 contentFunction, ModifierRef layoutInfo, Callback3 bodyFunction, int flags, int mask) {
        this.contentFunction = contentFunction;
        this.layoutInfo = layoutInfo;
        this.bodyFunction = bodyFunction;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored flags before MessagesKt.a sees them; for example,
        // flags 6 become 7.
        int changedFlags = MessagesKt.a(this.flags | 1);
        ViewUtilsKt.a(this.contentFunction, this.layoutInfo, this.bodyFunction, composer, changedFlags, this.mask);
        return sl7.a;
    }
}
