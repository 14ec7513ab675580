package unnamed;

import androidx.compose.ui.platform.ComposeView;

/**
 * Variant 0 renders a ButtonSurface whose content is a variant-1 copy of this lambda with the same
 * view, index and owner.
 */
public final class ComposeContentLambda implements r23 {
    public final byte variant;
    public final ComposeView view;
    public final int index;
    public final ClipFlowFragment owner;

    public ComposeContentLambda(ComposeView view, int n, ClipFlowFragment clipFlowFragment, byte by) {
        this.variant = by;
        this.view = view;
        this.index = n;
        this.owner = clipFlowFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte by = this.variant;
        sl7 unit = sl7.a;
        ClipFlowFragment clipFlowFragment = this.owner;
        int n = this.index;
        ComposeView composeView = this.view;
        int n2 = (Integer) object2;
        switch (by) {
            case 0: {
                // Together with the low bit of n2, this decides whether the body runs or the
                // composer's Q() is called instead.
                boolean bl2 = (n2 & 3) != 2;
                p33 composer = (p33) object;
                if (composer.N(n2 & 1, bl2)) {
                    // The nested lambda is stored with its variant byte set to 1, so the content
                    // goes through the default branch.
                    ButtonSurface.render(null, false, bxd.c(1999606694, new ComposeContentLambda(composeView, n, clipFlowFragment, (byte) 1), composer), composer, 384);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                boolean bl2 = (n2 & 3) != 2;
                p33 composer = (p33) object;
                if (composer.N(n2 & 1, bl2)) {
                    boolean viewChanged = composer.h(composeView);
                    Object object3 = composer.K();
                    n82 empty = v61.a;
                    // The TaskRunner is rebuilt only when the view changed or the slot holds the
                    // empty marker; otherwise the stored one is reused.
                    if (viewChanged || object3 == empty) {
                        object3 = new TaskRunner(composeView, (byte) 11);
                        composer.g0(object3);
                    }
                    // Both callbacks below depend on viewCallback, so it must be obtained first.
                    b23 viewCallback = (b23) object3;
                    // The non-short-circuit | makes every comparison call run, even when an
                    // earlier one is already true.
                    boolean firstChanged = composer.d(n) | composer.f(viewCallback) | composer.h(clipFlowFragment);
                    Object object4 = composer.K();
                    if (firstChanged || object4 == empty) {
                        object4 = new ComposeBlockWrapper(viewCallback, n, clipFlowFragment, (byte) 0);
                        composer.g0(object4);
                    }
                    b23 firstCallback = (b23) object4;
                    // Unlike the first callback, this one is not rebuilt when only the fragment
                    // changes.
                    boolean secondChanged = composer.d(n) | composer.f(viewCallback);
                    Object object5 = composer.K();
                    if (secondChanged || object5 == empty) {
                        object5 = new ComposeBlockSetter((byte) 0, n, viewCallback);
                        composer.g0(object5);
                    }
                    ComposeDispatch.dispatch(firstCallback, (b23) object5, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
