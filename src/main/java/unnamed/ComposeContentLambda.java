/*
 * A Compose content lambda with two variants, chosen by a byte. Variant 0 renders ButtonSurface,
 * whose content is this same class again with variant 1 and the same view, index and owner.
 * Variant 1 remembers three callbacks (a TaskRunner over the view, a ComposeBlockWrapper and a
 * ComposeBlockSetter) and passes the last two to ComposeDispatch.dispatch. Both variants read the
 * second argument as an int flag word and call skipToGroupEnd when the composer is skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 renders the button, and any other value builds and
     * dispatches the remembered callbacks.
     */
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
        Unit unit = Unit.INSTANCE;
        ClipFlowFragment clipFlowFragment = this.owner;
        int n = this.index;
        ComposeView composeView = this.view;
        int n2 = (Integer) object2;
        switch (by) {
            case 0: {
                // Together with the low bit of n2, this decides whether the body runs or the
                // composer's skipToGroupEnd() is called instead.
                boolean bl2 = (n2 & 3) != 2;
                Composer composer = (Composer) object;
                if (bl2 || !composer.getSkipping()) {
                    ButtonSurface.render(null, false, (Function2) ComposableLambdaKt.composableLambda(composer, 1999606694, true, new ComposeContentLambda(composeView, n, clipFlowFragment, (byte) 1)), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Only (n2 & 3) == 2 allows a skip. For example, n2 = 6 gives 2, so the body is
                // skipped if the composer is skipping, while n2 = 7 gives 3 and the body always
                // runs.
                boolean bl2 = (n2 & 3) != 2;
                Composer composer = (Composer) object;
                if (bl2 || !composer.getSkipping()) {
                    boolean viewChanged = composer.changedInstance(composeView);
                    Object object3 = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new TaskRunner is stored when the view instance changed or nothing is
                    // remembered yet; otherwise the stored one is reused, which keeps the same
                    // callback object across recompositions.
                    if (viewChanged || object3 == empty) {
                        object3 = new TaskRunner(composeView, (byte) 11);
                        composer.updateRememberedValue(object3);
                    }
                    Function0 viewCallback = (Function0) object3;
                    // The non-short-circuit | makes sure all three changed calls run, even after
                    // one of them returns true.
                    boolean firstChanged = composer.changed(n) | composer.changed(viewCallback) | composer.changedInstance(clipFlowFragment);
                    Object object4 = composer.rememberedValue();
                    if (firstChanged || object4 == empty) {
                        object4 = new ComposeBlockWrapper(viewCallback, n, clipFlowFragment, (byte) 0);
                        composer.updateRememberedValue(object4);
                    }
                    Function0 firstCallback = (Function0) object4;
                    // The setter depends only on the index and the view callback, not on the owner
                    // fragment.
                    boolean secondChanged = composer.changed(n) | composer.changed(viewCallback);
                    Object object5 = composer.rememberedValue();
                    if (secondChanged || object5 == empty) {
                        object5 = new ComposeBlockSetter((byte) 0, n, viewCallback);
                        composer.updateRememberedValue(object5);
                    }
                    ComposeDispatch.dispatch(firstCallback, (Function0) object5, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
