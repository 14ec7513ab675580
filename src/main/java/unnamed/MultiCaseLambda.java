/*
 * Two-argument function of a composer and changed flags that runs one of six UI calls, chosen by
 * caseId, and always returns Unit.INSTANCE. The five object fields hold that case's inputs, and
 * their meaning changes from case to case. The typed constructors fix caseId at 1 to 4 and put the
 * content in fifth. The general constructor takes caseId from its last argument. Cases 0, 1, 2 and
 * the default pass straight to a layout function. Cases 3 and 4 check the changed flags themselves
 * and skip their group when told to.
 */
package unnamed;

import android.content.Context;

import com.revenuecat.purchases.CustomerInfo;

import java.text.SimpleDateFormat;

public final class MultiCaseLambda implements BinaryOperation {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The trailing int is not stored, and caseId is fixed at 1.
     */
    public MultiCaseLambda(
            Content content,
            Modifier modifier,
            BinaryOperation operation,
            BinaryOperation effect,
            LongQuad quad,
            int unused) {
        this.caseId = 1;
        this.fifth = content;
        this.first = modifier;
        this.second = operation;
        this.third = effect;
        this.fourth = quad;
    }

    public MultiCaseLambda(
            BinaryOperation operation,
            BinaryOperation effect,
            Content content,
            BinaryOperation collector,
            BinaryOperation aggregator,
            int unused) {
        this.caseId = 2;
        this.first = operation;
        this.second = effect;
        this.fifth = content;
        this.third = collector;
        this.fourth = aggregator;
    }

    public MultiCaseLambda(
            Modifier modifier,
            ScopeHolder scopeHolder,
            Content content,
            Header header,
            Producer producer) {
        this.caseId = 3;
        this.first = modifier;
        this.second = scopeHolder;
        this.fifth = content;
        this.third = header;
        this.fourth = producer;
    }

    public MultiCaseLambda(
            Context context,
            Theme theme,
            String title,
            String subtitle,
            String action) {
        this.caseId = 4;
        this.first = context;
        this.second = theme;
        this.third = title;
        this.fourth = subtitle;
        this.fifth = action;
    }

    /**
     * Case 0 and any caseId above 4 can only come through this constructor. The int before caseId
     * is not stored.
     */
    public MultiCaseLambda(
            Object arg0,
            Object arg1,
            Object arg2,
            Object arg3,
            Supplier supplier,
            int unused,
            int caseId) {
        this.caseId = caseId;
        this.first = arg0;
        this.second = arg1;
        this.third = arg2;
        this.fourth = arg3;
        this.fifth = supplier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.caseId) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                ListState state = (ListState) this.second;
                Arrangement arrangement = (Arrangement) this.third;
                Alignment alignment = (Alignment) this.fourth;
                Content content = (Content) this.fifth;
                // The composer argument is cast to Composer, and the changed argument is ignored.
                // A fixed value goes through ChangedFlags.update in its place.
                ListLayouts.list(modifier,
                        state,
                        arrangement,
                        alignment,
                        content,
                        (Composer) composerObj,
                        ChangedFlags.update(196615));
                break;
            case 1:
                Content content1 = (Content) this.fifth;
                Modifier modifier1 = (Modifier) this.first;
                BinaryOperation operation = (BinaryOperation) this.second;
                BinaryOperation effect = (BinaryOperation) this.third;
                LongQuad quad = (LongQuad) this.fourth;
                SlotLayouts.layoutWithQuad(content1,
                        modifier1,
                        operation,
                        effect,
                        quad,
                        (Composer) composerObj,
                        ChangedFlags.update(221191));
                break;
            case 2:
                BinaryOperation operation1 = (BinaryOperation) this.first;
                BinaryOperation operation2 = (BinaryOperation) this.second;
                Content content2 = (Content) this.fifth;
                BinaryOperation collector = (BinaryOperation) this.third;
                BinaryOperation aggregator = (BinaryOperation) this.fourth;
                SlotLayouts.layoutWithSlots(operation1,
                        operation2,
                        content2,
                        collector,
                        aggregator,
                        (Composer) composerObj,
                        ChangedFlags.update(385));
                break;
            case 3:
                Modifier modifier3 = (Modifier) this.first;
                ScopeHolder scopeHolder = (ScopeHolder) this.second;
                Content content3 = (Content) this.fifth;
                Header header = (Header) this.third;
                Producer producer = (Producer) this.fourth;
                ComposerEngine composer = (ComposerEngine) composerObj;
                int value = (Integer) changedObj;
                // The low two bits of the changed value feed the skip decision. For example, 2
                // (binary 10) gives condition false with low bit 0, while 3 gives condition true
                // with low bit 1. shouldExecute decides from both.
                boolean condition = (value & 0x3) != 0x2;
                if (composer.shouldExecute(value & 0x1, condition)) {
                    // The Binding is made only while the remembered slot still holds
                    // Remembered.EMPTY. It is then stored so that later recompositions reuse the
                    // same instance.
                    Object cached = composer.rememberedValue();
                    if (cached == Remembered.EMPTY) {
                        cached = new Binding(scopeHolder, 9);
                        composer.updateRememberedValue(cached);
                    }

                    Modifier composedModifier = ModifierExtensions.composed(modifier3, (ClipStore) cached);
                    LayoutPolicy policy = Effects.rememberScope(LayoutAlignments.DEFAULT, true);

                    long compositionKey = composer.compositionKey;
                    // Long.hashCode folds the 64-bit key into an int as the high word XOR the low
                    // word. For example, a key of 0x100000002 gives 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(compositionKey);
                    Viewer viewer = composer.currentViewer();
                    Modifier finalModifier = ComposableKt.materialize(composer, composedModifier);
                    Content currentContent = content3;

                    Factory factory = NodeCompanion.Constructor;
                    // The node started here is created fresh while inserting and reused otherwise.
                    // It stays open until end(true), so the updates, the content and the header
                    // all run inside it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    // The scope policy, viewer, key hash, init step and modifier are applied to
                    // the current node in this order, before the content runs.
                    Updater.set(composer, NodeCompanion.SetScope, policy);
                    Updater.set(composer, NodeCompanion.SetViewer, viewer);
                    Updater.setInt(composer, keyHash, NodeCompanion.SetHash);
                    Updater.init(composer, NodeCompanion.SetEmpty);
                    Updater.set(composer, NodeCompanion.SetModifier, finalModifier);

                    currentContent.invoke(composer, 0);

                    header.apply(producer, composer, 6);

                    composer.end(true);
                } else {
                    // When shouldExecute declines, the whole group is skipped and no Binding or
                    // node work is done.
                    composer.skipToGroupEnd();
                }
                break;
            case 4:
                Context context = (Context) this.first;
                Theme theme = (Theme) this.second;
                String title = (String) this.third;
                String subtitle = (String) this.fourth;
                String action = (String) this.fifth;
                ComposerEngine composer1 = (ComposerEngine) composerObj;
                int value1 = (Integer) changedObj;
                boolean condition1 = (value1 & 0x3) != 0x2;
                if (composer1.shouldExecute(value1 & 0x1, condition1)) {
                    // The purchase content, built from the context, theme and three strings, is
                    // wrapped with a fixed key before it goes to the presenter. The other
                    // arguments are nulls, zeros and fixed flags.
                    FragmentScopes.present(null, null, null, null, null, 0,
                            0L, 0L, null,
                            CloseReasonParser.wrap(-1400157978,
                                    new PurchaseContent(context, theme, title, subtitle, action, 0),
                                    composer1),
                            composer1, 805306368, 511);
                } else {
                    composer1.skipToGroupEnd();
                }
                break;
            default:
                // Default case: a date format, a RevenueCat customer info, two ClipStore values
                // and a producer go to SubscriptionViews.details.
                SimpleDateFormat format = (SimpleDateFormat) this.first;
                CustomerInfo info = (CustomerInfo) this.second;
                ClipStore store1 = (ClipStore) this.third;
                ClipStore store2 = (ClipStore) this.fourth;
                Producer producerNested = (Producer) this.fifth;
                SubscriptionViews.details(format,
                        info,
                        store1,
                        store2,
                        producerNested,
                        (Composer) composerObj,
                        ChangedFlags.update(3073));
                break;
        }
        return Unit.INSTANCE;
    }
}
