/*
 * Captures the arguments for one StyledContent.render call so it can be replayed as a two-argument
 * callback. Invoking it with a ComposeScope and an Integer re-renders using the stored owner,
 * modifier, policy, five long values and mask. The flags go through MessagesKt.updateFlags with
 * bit 0 set.
 */
package unnamed;

public final class ComposeInvoker implements r23 {
    public final ContentModel owner;
    public final ModifierRef modifier;
    public final ContentStyle policy;
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final int flags;
    public final short mask;

    public ComposeInvoker(ContentModel owner, ModifierRef modifier, ContentStyle policy, long first, long second, long third, long fourth, long fifth, int flags, int mask) {
        this.owner = owner;
        this.modifier = modifier;
        this.policy = policy;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
        this.mask = (short) mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        ((Integer) changed).getClass();
        // Bit 0 is forced on before updateFlags, so flags 4 becomes 5; the changed argument is
        // only cast-checked and its value is not used.
        int updatedFlags = MessagesKt.updateFlags(this.flags | 1);
        // The mask was narrowed to a short in the constructor, so only its low 16 bits reach
        // render.
        StyledContent.render(this.owner, this.modifier, this.policy, this.first, this.second, this.third, this.fourth, this.fifth, scope, updatedFlags, this.mask);
        return sl7.a;
    }
}
