/*
 * Chooses the animation spec for one segment of an enter/exit transition: variant 0 picks a fade
 * spec and any other variant picks a slide spec. The enter spec is used for PreEnter to Visible,
 * and the exit spec for Visible to PostExit. TransitionDefaults applies to any other segment or
 * when no transition is configured.
 */
package unnamed;

public final class StateSelector extends ArityLambda implements Callback3 {
    public final byte variant;
    public final EnterExitNode host;

    public StateSelector(EnterExitNode node, byte b) {
        super(1);
        this.variant = b;
        this.host = node;
    }

    @Override // unnamed.Callback3
    public final Object invoke(Object obj) {
        int i = this.variant;
        EnterExitPhase postExit = EnterExitPhase.PostExit;
        EnterExitPhase visible = EnterExitPhase.Visible;
        EnterExitPhase preEnter = EnterExitPhase.PreEnter;
        EnterExitNode node = this.host;
        switch (i) {
            case 0: {
                PhaseSegment segment = (PhaseSegment) obj;
                AnimSpec spec = null;
                if (segment.isTransitioningTo(preEnter, visible)) {
                    FadeTransition fade = ((EnterSpec) node.enter).data.fade;
                    if (fade != null) {
                        spec = fade.spec;
                    }
                } else if (segment.isTransitioningTo(visible, postExit)) {
                    FadeTransition fade2 = node.exit.data.fade;
                    if (fade2 != null) {
                        spec = fade2.spec;
                    }
                } else {
                    spec = TransitionDefaults.fadeSpec;
                }
                // This also covers a fade that exists but has a null spec, which falls back to the
                // default here.
                return spec == null ? TransitionDefaults.fadeSpec : spec;
            }
            default: {
                PhaseSegment segment2 = (PhaseSegment) obj;
                AnimSpec spec2;
                if (segment2.isTransitioningTo(preEnter, visible)) {
                    SlideTransition slide = ((EnterSpec) node.enter).data.slide;
                    // Unlike the fade branch, a present slide returns its own spec as it is, and
                    // no default is substituted afterwards.
                    spec2 = slide != null ? slide.spec : TransitionDefaults.slideSpec;
                } else if (segment2.isTransitioningTo(visible, postExit)) {
                    SlideTransition slide2 = node.exit.data.slide;
                    spec2 = slide2 != null ? slide2.spec : TransitionDefaults.slideSpec;
                } else {
                    spec2 = TransitionDefaults.slideSpec;
                }
                return spec2;
            }
        }
    }
}
