/*
 * Function2 that defers one call. The constructor captures three o51 values, spec and the two long
 * bounds. invoke casts its first argument to Context2 and passes everything captured, plus that
 * Context2 and oed.a(1), to ind.a, then returns Unit.a.
 */
package unnamed;

public final class ScrollAnimationFunction implements Function2 {

    public final ia7 spec;
    public final long lowerBound;
    public final long upperBound;
    public final o51 scope;
    public final o51 state;
    public final o51 decay;

    public ScrollAnimationFunction(o51 scope, o51 state, o51 decay,
                                   ia7 spec, long lowerBound, long upperBound, int flags) {
        this.scope = scope;
        this.state = state;
        this.decay = decay;
        this.spec = spec;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final Object invoke(Object majorA, Object majorB) {
        Context2 composer = (Context2) majorA;
        ((Integer)majorB).intValue();
        int clampedFlags = oed.a(1);
        ind.a(scope, state, decay, spec, lowerBound, upperBound, composer, clampedFlags);
        return Unit.a;
    }
}
