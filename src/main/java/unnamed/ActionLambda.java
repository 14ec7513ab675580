/*
 * Captures the arguments for one cm9.a call and replays them whenever this r23 callback is invoked
 * with a w61 composer as its first argument, returning sl7.a as the result.
 */
package unnamed;

public final class ActionLambda implements r23 {
    public final int primaryIndex;
    public final int secondaryIndex;
    public final boolean enabled;
    public final r23 content;
    public final b23 onAction;
    public final o51 style;
    public final int changedFlags;

    public ActionLambda(int primaryIndex, int secondaryIndex, boolean enabled, r23 content, b23 onAction, o51 style, int changedFlags) {
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
        this.enabled = enabled;
        this.content = content;
        this.onAction = onAction;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w61 composer = (w61) obj;
        ((Integer) obj2).getClass();
        // Forces the lowest bit of the stored flags on before oed.a transforms them, so a stored
        // value of 4 is passed in as 5.
        int flags = oed.a(this.changedFlags | 1);
        cm9.a(this.primaryIndex, this.secondaryIndex, this.enabled, this.content, this.onAction, this.style, composer, flags);
        return sl7.a;
    }
}
