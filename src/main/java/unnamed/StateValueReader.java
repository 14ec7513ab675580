/*
 * Exposes a state value only under key zo9.a. a reports whether the key is that one, and b runs a
 * check on k28.a before it reads holder.a.
 */
package unnamed;

public final class StateValueReader extends t4d {
    /**
     * Must be set before a or b is called; both call getClass on it first, so null fails there.
     */
    public ir4 holder;

    @Override
    public final boolean a(jr5 key) {
        this.holder.getClass();
        return key == zo9.a;
    }

    @Override
    public final Object b() {
        this.holder.getClass();
        jr5 expected = zo9.a;
        if (k28.a != expected) {
            pn3.b("Check failed.");
        }

        return this.holder.a.getValue();
    }
}
