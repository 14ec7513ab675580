/*
 * Hosts a composable content lambda kept in a state holder and runs it inside a restart group on
 * each composition pass. setContent stores the lambda and sets hasContent, which is what allows a
 * composition to be created on attach; if the view is already attached, it creates the composition
 * at once.
 */
package unnamed;

import android.content.Context;

public final class ComposeContainerView extends AbstractComposeView {
    public boolean hasContent;
    public final MutableStateHolder contentState = CursorUtils.createState(null);

    public ComposeContainerView(Context context) {
        super(context, null, 0);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override // unnamed.AbstractComposeView
    public final void Content(Composer composer, int i) {
        int i2;
        ItemSource2 itemSource2 = (ItemSource2) composer;
        itemSource2.startRestartGroup(420213850);
        // When bits 1–2 of i are clear, the caller did not say whether this view changed, so the
        // composer is asked: 4 marks changed and 2 marks unchanged.
        if ((i & 6) == 0) {
            i2 = (itemSource2.changed(this) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // A low-bit value of 2 means unchanged, which allows skipping. shouldExecute makes the
        // final decision, and skipped passes jump to the group end.
        if (itemSource2.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            BinaryOperation binaryOperation = (BinaryOperation) this.contentState.getValue();
            // A null lambda still opens an empty replaceable group, under a different key from the
            // non-null case, so the group structure stays balanced.
            if (binaryOperation == null) {
                itemSource2.startReplaceableGroup(-1238823553);
            } else {
                itemSource2.startReplaceableGroup(98585282);
                binaryOperation.invoke(itemSource2, 0);
            }
            itemSource2.endReplaceableGroup(false);
        } else {
            itemSource2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = itemSource2.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a block built from this view and the incoming flags so the scope can rerun
            // Content later.
            endRestartGroup.block = new ComposeContentLambda(this, i, 0);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeContainerView.class.getName();
    }

    @Override // unnamed.AbstractComposeView
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        // Before the first setContent call, attaching to a window creates no composition.
        return this.hasContent;
    }

    public final void setContent(BinaryOperation binaryOperation) {
        this.hasContent = true;
        this.contentState.setValue(binaryOperation);
        if (isAttachedToWindow()) {
            createComposition();
        }
    }
}
