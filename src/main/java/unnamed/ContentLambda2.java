package unnamed;

/**
 * Kind 0 renders the hint content directly. Any other kind wraps a kind-0 copy in a composable
 * created through bxd.c.
 */
public final class ContentLambda2 implements r23 {
    public final byte kind;
    public final gv6 state;
    public final boolean enabled;
    public final OnboardingGestureHint hint;

    public ContentLambda2(gv6 state, boolean enabled, OnboardingGestureHint hint, byte kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                w61 composer = (w61) obj;
                int changed = (Integer) obj2;
                // When the low two bits of changed equal 2, shouldRender is false. If N returns
                // false, Q() is called and nothing is drawn.
                boolean shouldRender = (changed & 3) != 2;
                p33 composerImpl = (p33) composer;
                if (composerImpl.N(changed & 1, shouldRender)) {
                    OnboardingGestureHint target = this.hint;
                    boolean invalid = composerImpl.h(target);
                    Object finishAction = composerImpl.K();
                    // The finish callback is kept in the composer slot. It is rebuilt only when
                    // the hint changed or the slot still holds v61.a, so recompositions reuse the
                    // same instance.
                    if (invalid || finishAction == v61.a) {
                        ba reference = new ba(0, target, OnboardingGestureHint.class, "finish", "finish()V", 0, (byte) 7);
                        composerImpl.g0(reference);
                        finishAction = reference;
                    }
                    n7d.b(this.state, this.enabled, (b23) (wx3) finishAction, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return sl7.a;
            }
            default: {
                w61 composer = (w61) obj;
                int changed = (Integer) obj2;
                boolean shouldRender = (changed & 3) != 2;
                p33 composerImpl = (p33) composer;
                if (composerImpl.N(changed & 1, shouldRender)) {
                    o61.a(null, false, bxd.c(33870439, new ContentLambda2(this.state, this.enabled, this.hint, (byte) 0), composerImpl), composerImpl, 384);
                } else {
                    composerImpl.Q();
                }
                return sl7.a;
            }
        }
    }
}
