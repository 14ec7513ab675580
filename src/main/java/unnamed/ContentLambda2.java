package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders the hint content directly. Any other kind wraps a kind-0 copy in a composable
 * created through ComposableLambdaKt.composableLambda.
 */
public final class ContentLambda2 implements Function2 {
    public final byte kind;
    public final GestureHint state;
    public final boolean enabled;
    public final OnboardingGestureHint hint;

    public ContentLambda2(GestureHint state, boolean enabled, OnboardingGestureHint hint, byte kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the low two bits of changed equal 2, shouldRender is false. If the composer is
                // also skipping, skipToGroupEnd() is called and nothing is drawn.
                boolean shouldRender = (changed & 3) != 2;
                Composer composerImpl = composer;
                if (shouldRender || !composerImpl.getSkipping()) {
                    OnboardingGestureHint target = this.hint;
                    boolean invalid = composerImpl.changedInstance(target);
                    Object finishAction = composerImpl.rememberedValue();
                    // The finish callback is kept in the composer slot. It is rebuilt only when
                    // the hint changed or the slot still holds the empty marker, so recompositions reuse the
                    // same instance.
                    if (invalid || finishAction == Composer.Companion.getEmpty()) {
                        Function0 reference = () -> { target.reset(); return Unit.INSTANCE; };
                        composerImpl.updateRememberedValue(reference);
                        finishAction = reference;
                    }
                    BannerContentsKt.GestureHintBanner(this.state, this.enabled, (Function0) finishAction, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldRender = (changed & 3) != 2;
                Composer composerImpl = composer;
                if (shouldRender || !composerImpl.getSkipping()) {
                    ButtonSurface.render(null, false, (Function2) ComposableLambdaKt.composableLambda(composerImpl, 33870439, true, new ContentLambda2(this.state, this.enabled, this.hint, (byte) 0)), composerImpl, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
